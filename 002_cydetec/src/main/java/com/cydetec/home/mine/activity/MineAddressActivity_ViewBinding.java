/*
 * Looks up the RecyclerView with id rv_recycler inside source and stores it in
 * MineAddressActivity's rvRecycler field. unbind clears that field and the target, and throws if
 * it is called twice.
 */
package com.cydetec.home.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

/**
 * Binds the state tabs of MineAddressActivity. unbind undoes this.
 */
public class MineAddressActivity_ViewBinding<T extends MineAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRecycler = null;

    this.target = null;
  }
}

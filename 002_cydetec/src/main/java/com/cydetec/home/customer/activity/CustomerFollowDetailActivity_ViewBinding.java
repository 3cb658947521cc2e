/*
 * Wires the title bar, follow-time text, list and progress layout fields of
 * CustomerFollowDetailActivity to views found by id under a source view, and clears them again on
 * unbind. The constructor runs first. unbind nulls each field and then drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.cydetec.home.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class CustomerFollowDetailActivity_ViewBinding<T extends CustomerFollowDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerFollowDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // class there, fails when the binding is constructed.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);
    target.mTvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'mTvFollowTime'", TextView.class);
    target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvFollowTime = null;
    target.mRvRecycler = null;
    target.mProgressLayout = null;

    this.target = null;
  }
}

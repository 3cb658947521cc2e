/*
 * Finds ItemHolder's title text, menu icon and red-point view under the row root and assigns them
 * to its fields. unbind nulls the three fields and throws if it is called a second time.
 */
package com.cydetec.home.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class MineMenuAdapter$ItemHolder_ViewBinding<T extends MineMenuAdapter.ItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineMenuAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.menuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'menuTitle'", TextView.class);
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.iv_menu_img, "field 'menuImg'", ImageView.class);
    // Looked up as a plain View, since only its visibility is changed.
    target.redPoint = Utils.findRequiredView(source, R.id.v_red_point, "field 'redPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuTitle = null;
    target.menuImg = null;
    target.redPoint = null;

    this.target = null;
  }
}

/*
 * Fills the four view fields of CustomerTrailDaiKanAdapter.MyViewHolder by looking up each id in
 * the source view, and nulls them again on unbind. The constructor must run before the holder's
 * fields are read; findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.cydetec.home.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class CustomerTrailDaiKanAdapter$MyViewHolder_ViewBinding<T extends CustomerTrailDaiKanAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerTrailDaiKanAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'mTvHouseDesc'", TextView.class);
    target.mTvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'mTvHousePrice'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHouseName = null;
    target.mTvHouseDesc = null;
    target.mTvHousePrice = null;
    target.mIvIcon = null;

    this.target = null;
  }
}

/*
 * Fills CustomerTrailHolder's ten view fields by looking up each id in the row view, and clears
 * them on unbind. The ids match the holder's @BindView annotations one for one. Construction must
 * come before the holder's fields are read, and unbind may be called only once.
 */
package com.cydetec.home.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class CustomerTrailHolder_ViewBinding<T extends CustomerTrailHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerTrailHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another class,
    // rather than leaving a null field for later.
    target.mIvDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvDot'", ImageView.class);
    target.mIvLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvSeeHouseMore = Utils.findRequiredViewAsType(source, R.id.tv_see_house_more, "field 'mTvSeeHouseMore'", TextView.class);
    target.mRvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    target.mLlTrailContent = Utils.findRequiredViewAsType(source, R.id.ll_trail_content, "field 'mLlTrailContent'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target reference is cleared at the end, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvDot = null;
    target.mIvLine = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvSeeHouseMore = null;
    target.mRvTime = null;
    target.mTvContent = null;
    target.mRvRecycler = null;
    target.mLlTrailContent = null;
    target.mLlNoData = null;

    // Dropping the reference ends this binding's hold on the holder and marks the bindings as
    // cleared for the check above.
    this.target = null;
  }
}

/*
 * Connects each view field of a CustomerListViewHolder to the view with the matching id in a
 * customer row, and releases them again. All fifteen lookups happen in the constructor, so a row
 * layout missing any id fails at construction. unbind nulls the same fields, drops the target and
 * throws if called again.
 */
package com.cydetec.home.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class CustomerListViewHolder_ViewBinding<T extends CustomerListViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  @UiThread
  public CustomerListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted description names the field in the error raised when its id is absent. The three
    // divider fields use findRequiredView and stay plain View; the rest are cast to their declared
    // class.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvBuyHouseType = Utils.findRequiredViewAsType(source, R.id.tv_buy_house_type, "field 'mTvBuyHouseType'", TextView.class);
    target.mTvCustomerContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'mTvCustomerContent'", TextView.class);
    target.mTvCustomerStepName = Utils.findRequiredViewAsType(source, R.id.tv_customer_step_name, "field 'mTvCustomerStepName'", TextView.class);
    target.mTvCustomerStep = Utils.findRequiredViewAsType(source, R.id.tv_customer_step, "field 'mTvCustomerStep'", TextView.class);
    target.mLlBrokerInfo = Utils.findRequiredViewAsType(source, R.id.ll_broker_info, "field 'mLlBrokerInfo'", LinearLayout.class);
    target.mLlLiveIn = Utils.findRequiredViewAsType(source, R.id.ll_live_in, "field 'mLlLiveIn'", LinearLayout.class);
    target.mTvCustomerGrade = Utils.findRequiredViewAsType(source, R.id.tv_customer_grade, "field 'mTvCustomerGrade'", TextView.class);
    target.mTvLiveInContent = Utils.findRequiredViewAsType(source, R.id.tv_live_in_content, "field 'mTvLiveInContent'", TextView.class);
    target.mTvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'mTvBrokerName'", TextView.class);
    target.mIvBrokerIcon = Utils.findRequiredViewAsType(source, R.id.iv_broker_icon, "field 'mIvBrokerIcon'", ImageView.class);
    target.mLlCustomerGrade = Utils.findRequiredViewAsType(source, R.id.ll_customer_grade, "field 'mLlCustomerGrade'", LinearLayout.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the row views be collected while the holder object lives on, for
    // example in a view tag.
    target.mTvCustomerName = null;
    target.mTvBuyHouseType = null;
    target.mTvCustomerContent = null;
    target.mTvCustomerStepName = null;
    target.mTvCustomerStep = null;
    target.mLlBrokerInfo = null;
    target.mLlLiveIn = null;
    target.mTvCustomerGrade = null;
    target.mTvLiveInContent = null;
    target.mTvBrokerName = null;
    target.mIvBrokerIcon = null;
    target.mLlCustomerGrade = null;
    target.mViewDivider = null;
    target.mViewDividerTop = null;
    target.mViewDividerBottom = null;

    // Marks the binding as released for the check above.
    this.target = null;
  }
}

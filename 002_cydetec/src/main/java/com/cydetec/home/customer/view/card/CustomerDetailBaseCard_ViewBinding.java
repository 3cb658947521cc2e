/*
 * Connects a CustomerDetailBaseCard's view fields to the views in its layout and clears them
 * again. The constructor looks up each of the twelve ids in the source view and writes the result
 * straight into the target's fields, which works because those fields are package-private in the
 * same package. unbind reverses this and marks the binding as spent, so each instance binds once
 * and unbinds once.
 */
package com.cydetec.home.customer.view.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class CustomerDetailBaseCard_ViewBinding<T extends CustomerDetailBaseCard> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerDetailBaseCard_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, naming the field, if an id is missing from the layout or
    // has a different view type. A layout change therefore breaks at bind time, not later in
    // bindData.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDelegateType = Utils.findRequiredViewAsType(source, R.id.tv_delegate_type, "field 'mTvDelegateType'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvCustomerId = Utils.findRequiredViewAsType(source, R.id.tv_customer_id, "field 'mTvCustomerId'", TextView.class);
    target.mTvCustomerIdContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_id_content, "field 'mTvCustomerIdContent'", TextView.class);
    target.mTvDelegateTime = Utils.findRequiredViewAsType(source, R.id.tv_delegate_time, "field 'mTvDelegateTime'", TextView.class);
    target.mTvDelegateTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_delegate_time_content, "field 'mTvDelegateTimeContent'", TextView.class);
    target.mTvPreMaintain = Utils.findRequiredViewAsType(source, R.id.tv_pre_maintain, "field 'mTvPreMaintain'", TextView.class);
    target.mTvPreMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_maintain_time, "field 'mTvPreMaintainTime'", TextView.class);
    target.mTvCustomerGrade = Utils.findRequiredViewAsType(source, R.id.tv_customer_grade, "field 'mTvCustomerGrade'", TextView.class);
    target.mLlCustomerGrade = Utils.findRequiredViewAsType(source, R.id.ll_customer_grade, "field 'mLlCustomerGrade'", LinearLayout.class);
    target.mTvSeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_see_info, "field 'mTvSeeInfo'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the card object itself lives on.
    target.mTvName = null;
    target.mTvDelegateType = null;
    target.mLlName = null;
    target.mTvCustomerId = null;
    target.mTvCustomerIdContent = null;
    target.mTvDelegateTime = null;
    target.mTvDelegateTimeContent = null;
    target.mTvPreMaintain = null;
    target.mTvPreMaintainTime = null;
    target.mTvCustomerGrade = null;
    target.mLlCustomerGrade = null;
    target.mTvSeeInfo = null;

    // Cleared last so the null check above catches any repeated call.
    this.target = null;
  }
}

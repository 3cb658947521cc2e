/*
 * Binds every @BindView field of CustomerShowInfoActivity to the view with the matching id inside
 * the source view, and releases them all on unbind. The activity's fillView and click handling
 * depend on these fields being set before any data arrives. After unbind they are null again, and
 * the binding refuses a second unbind.
 */
package com.cydetec.home.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.common.view.SelectItemLayout;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class CustomerShowInfoActivity_ViewBinding<T extends CustomerShowInfoActivity> implements Unbinder {
  /**
   * Set only between construction and unbind. It is null afterwards, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public CustomerShowInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes construction fail.
    // The layout must therefore contain every id listed here, including the rent and buy sections
    // that fillView may later hide.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    // The et_ ids are bound as TextView, which an EditText also satisfies. The activity only calls
    // setText on them.
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", TextView.class);
    target.mTvCustomerTel = Utils.findRequiredViewAsType(source, R.id.tv_customer_tel, "field 'mTvCustomerTel'", TextView.class);
    target.mEtCustomerTel = Utils.findRequiredViewAsType(source, R.id.et_customer_tel, "field 'mEtCustomerTel'", TextView.class);
    target.mTvCustomerDelegate = Utils.findRequiredViewAsType(source, R.id.tv_customer_delegate, "field 'mTvCustomerDelegate'", TextView.class);
    // The rows named sil_ and eil_ are all cast to SelectItemLayout, so the layout must declare
    // them with that class for setRightText to be reachable.
    target.mSilBuyHouseType = Utils.findRequiredViewAsType(source, R.id.sil_buy_house_type, "field 'mSilBuyHouseType'", SelectItemLayout.class);
    target.mSilHeartPrice = Utils.findRequiredViewAsType(source, R.id.sil_heart_price, "field 'mSilHeartPrice'", SelectItemLayout.class);
    target.mSilWilling = Utils.findRequiredViewAsType(source, R.id.sil_willing, "field 'mSilWilling'", SelectItemLayout.class);
    target.mSilBedroom = Utils.findRequiredViewAsType(source, R.id.sil_bedroom, "field 'mSilBedroom'", SelectItemLayout.class);
    target.mSilArea = Utils.findRequiredViewAsType(source, R.id.sil_area, "field 'mSilArea'", SelectItemLayout.class);
    target.mSilMoreInfo = Utils.findRequiredViewAsType(source, R.id.sil_more_info, "field 'mSilMoreInfo'", SelectItemLayout.class);
    target.mSilDelegateFrom = Utils.findRequiredViewAsType(source, R.id.sil_delegate_from, "field 'mSilDelegateFrom'", SelectItemLayout.class);
    target.mSilRentDate = Utils.findRequiredViewAsType(source, R.id.sil_rent_date, "field 'mSilRentDate'", SelectItemLayout.class);
    target.mSilLiveinTime = Utils.findRequiredViewAsType(source, R.id.sil_livein_time, "field 'mSilLiveinTime'", SelectItemLayout.class);
    // The two section containers are bound as LinearLayout because fillView toggles them as whole
    // groups, not row by row.
    target.mLlRentMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_rent_more_info, "field 'mLlRentMoreInfo'", LinearLayout.class);
    target.mSilDelegateAim = Utils.findRequiredViewAsType(source, R.id.sil_delegate_aim, "field 'mSilDelegateAim'", SelectItemLayout.class);
    target.mSilUseType = Utils.findRequiredViewAsType(source, R.id.sil_use_type, "field 'mSilUseType'", SelectItemLayout.class);
    target.mSilPayWay = Utils.findRequiredViewAsType(source, R.id.sil_pay_way, "field 'mSilPayWay'", SelectItemLayout.class);
    target.mEilDownPay = Utils.findRequiredViewAsType(source, R.id.eil_down_pay, "field 'mEilDownPay'", SelectItemLayout.class);
    target.mEilMonthPay = Utils.findRequiredViewAsType(source, R.id.eil_month_pay, "field 'mEilMonthPay'", SelectItemLayout.class);
    target.mLlBuyMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_more_info, "field 'mLlBuyMoreInfo'", LinearLayout.class);
    target.mSilDecorate = Utils.findRequiredViewAsType(source, R.id.sil_decorate, "field 'mSilDecorate'", SelectItemLayout.class);
    target.mSilOrientate = Utils.findRequiredViewAsType(source, R.id.sil_orientate, "field 'mSilOrientate'", SelectItemLayout.class);
    target.mSilFloor = Utils.findRequiredViewAsType(source, R.id.sil_floor, "field 'mSilFloor'", SelectItemLayout.class);
    target.mSilBuildingAge = Utils.findRequiredViewAsType(source, R.id.sil_building_age, "field 'mSilBuildingAge'", SelectItemLayout.class);
    target.mLlMoreInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_more_info_content, "field 'mLlMoreInfoContent'", LinearLayout.class);
    target.mTvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'mTvRemarkContent'", TextView.class);
    target.mLlAddContent = Utils.findRequiredViewAsType(source, R.id.ll_add_content, "field 'mLlAddContent'", LinearLayout.class);
    // The lookups are independent, each searching the same source view, so their order carries no
    // meaning.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local, so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    // A second call finds target null and throws, not silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object lives on. Any later
    // code touching these fields sees null.
    target.mTitleBar = null;
    target.mTvCustomerName = null;
    target.mEtCustomerName = null;
    target.mTvCustomerTel = null;
    target.mEtCustomerTel = null;
    target.mTvCustomerDelegate = null;
    target.mSilBuyHouseType = null;
    target.mSilHeartPrice = null;
    target.mSilWilling = null;
    target.mSilBedroom = null;
    target.mSilArea = null;
    target.mSilMoreInfo = null;
    target.mSilDelegateFrom = null;
    target.mSilRentDate = null;
    target.mSilLiveinTime = null;
    target.mLlRentMoreInfo = null;
    target.mSilDelegateAim = null;
    target.mSilUseType = null;
    target.mSilPayWay = null;
    target.mEilDownPay = null;
    target.mEilMonthPay = null;
    target.mLlBuyMoreInfo = null;
    target.mSilDecorate = null;
    target.mSilOrientate = null;
    target.mSilFloor = null;
    target.mSilBuildingAge = null;
    target.mLlMoreInfoContent = null;
    target.mTvRemarkContent = null;
    target.mLlAddContent = null;
    target.mProgressLayout = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}

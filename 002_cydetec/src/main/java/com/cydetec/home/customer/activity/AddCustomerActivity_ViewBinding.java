/*
 * Binds the views of AddCustomerActivity's layout into the activity's fields and routes clicks on
 * some of them to its handler methods, using Butterknife helpers. The constructor looks up each
 * view by id in source and fails with the given description if the id is absent or the type does
 * not match. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses all of this: it nulls every target field, removes each
 * stored listener and drops the target, and it may be called only once.
 */
package com.cydetec.home.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.common.view.EditItemLayout;
import com.cydetec.home.common.view.SelectItemLayout;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class AddCustomerActivity_ViewBinding<T extends AddCustomerActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners again.
   * Views without a handler are not stored here.
   */
  private View tvWantBugView;
  private View tvWantRentView;
  private View silBuyHouseTypeView;
  private View silWillingView;
  private View silBedroomView;
  private View silMoreInfoView;
  private View silDelegateFromView;
  private View silRentDateView;
  private View silLiveinTimeView;
  private View silDelegateAimView;
  private View silUseTypeView;
  private View silPayWayView;
  private View silDecorateView;
  private View silOrientateView;
  private View silFloorView;
  private View silBuildingAgeView;
  private View tvRemarkContentView;
  private View btnCustomerPostView;

  /**
   * Must run on the UI thread with source already holding this layout. Each required lookup throws
   * if its view is missing, so a layout lacking any one of these ids fails the whole binding.
   */
  @UiThread
  public AddCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable item: it is looked up once as a plain View, then cast
    // into the field, stored for unbind, and given the listener.
    View view;
    // Views without handlers are found and type-checked in a single call.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
    target.mTvCustomerTel = Utils.findRequiredViewAsType(source, R.id.tv_customer_tel, "field 'mTvCustomerTel'", TextView.class);
    target.mEtCustomerTel = Utils.findRequiredViewAsType(source, R.id.et_customer_tel, "field 'mEtCustomerTel'", EditText.class);
    target.mTvCustomerDelegate = Utils.findRequiredViewAsType(source, R.id.tv_customer_delegate, "field 'mTvCustomerDelegate'", TextView.class);
    // The description names both the field and the handler, onWantButClicked, so a failure message
    // shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_want_bug, "field 'mTvWantBug' and method 'onWantButClicked'");
    target.mTvWantBug = Utils.castView(view, R.id.tv_want_bug, "field 'mTvWantBug'", TextView.class);
    tvWantBugView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each doClick calls the activity method directly, so renaming a handler in
        // AddCustomerActivity without changing its call here stops compilation.
        target.onWantButClicked();
      }
    });
    // Same pattern for tv_want_rent, which routes to onWantRentClicked.
    view = Utils.findRequiredView(source, R.id.tv_want_rent, "field 'mTvWantRent' and method 'onWantRentClicked'");
    target.mTvWantRent = Utils.castView(view, R.id.tv_want_rent, "field 'mTvWantRent'", TextView.class);
    tvWantRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantRentClicked();
      }
    });
    // The field is typed SelectItemLayout, so a view of another type at this id fails the cast
    // check. Clicks route to onBuyHouseTypeClicked.
    view = Utils.findRequiredView(source, R.id.sil_buy_house_type, "field 'mSilBuyHouseType' and method 'onBuyHouseTypeClicked'");
    target.mSilBuyHouseType = Utils.castView(view, R.id.sil_buy_house_type, "field 'mSilBuyHouseType'", SelectItemLayout.class);
    silBuyHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyHouseTypeClicked();
      }
    });
    // Edit items such as eil_heart_price have no click handler and are bound directly.
    target.mEilHeartPrice = Utils.findRequiredViewAsType(source, R.id.eil_heart_price, "field 'mEilHeartPrice'", EditItemLayout.class);
    view = Utils.findRequiredView(source, R.id.sil_willing, "field 'mSilWilling' and method 'onWillingClicked'");
    target.mSilWilling = Utils.castView(view, R.id.sil_willing, "field 'mSilWilling'", SelectItemLayout.class);
    silWillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWillingClicked();
      }
    });
    // sil_bedroom routes to onBedroomClicked.
    view = Utils.findRequiredView(source, R.id.sil_bedroom, "field 'mSilBedroom' and method 'onBedroomClicked'");
    target.mSilBedroom = Utils.castView(view, R.id.sil_bedroom, "field 'mSilBedroom'", SelectItemLayout.class);
    silBedroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBedroomClicked();
      }
    });
    target.mEilArea = Utils.findRequiredViewAsType(source, R.id.eil_area, "field 'mEilArea'", EditItemLayout.class);
    // sil_more_info routes to onMoreInfoItemClick, the one handler here named with ItemClick
    // instead of Clicked.
    view = Utils.findRequiredView(source, R.id.sil_more_info, "field 'mSilMoreInfo' and method 'onMoreInfoItemClick'");
    target.mSilMoreInfo = Utils.castView(view, R.id.sil_more_info, "field 'mSilMoreInfo'", SelectItemLayout.class);
    silMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoItemClick();
      }
    });
    // sil_delegate_from routes to onDelegateFromClicked.
    view = Utils.findRequiredView(source, R.id.sil_delegate_from, "field 'mSilDelegateFrom' and method 'onDelegateFromClicked'");
    target.mSilDelegateFrom = Utils.castView(view, R.id.sil_delegate_from, "field 'mSilDelegateFrom'", SelectItemLayout.class);
    silDelegateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelegateFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sil_rent_date, "field 'mSilRentDate' and method 'onRentDateClicked'");
    target.mSilRentDate = Utils.castView(view, R.id.sil_rent_date, "field 'mSilRentDate'", SelectItemLayout.class);
    silRentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentDateClicked();
      }
    });
    // sil_livein_time routes to onSilLiveinTimeClicked, the only handler whose name keeps the sil
    // prefix.
    view = Utils.findRequiredView(source, R.id.sil_livein_time, "field 'mSilLiveinTime' and method 'onSilLiveinTimeClicked'");
    target.mSilLiveinTime = Utils.castView(view, R.id.sil_livein_time, "field 'mSilLiveinTime'", SelectItemLayout.class);
    silLiveinTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSilLiveinTimeClicked();
      }
    });
    target.mEilMonthPay = Utils.findRequiredViewAsType(source, R.id.eil_month_pay, "field 'mEilMonthPay'", EditItemLayout.class);
    // The two LinearLayout containers, ll_rent_more_info and ll_buy_more_info, are bound without
    // listeners.
    target.mLlRentMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_rent_more_info, "field 'mLlRentMoreInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sil_delegate_aim, "field 'mSilDelegateAim' and method 'onDelegateAimClicked'");
    target.mSilDelegateAim = Utils.castView(view, R.id.sil_delegate_aim, "field 'mSilDelegateAim'", SelectItemLayout.class);
    silDelegateAimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelegateAimClicked();
      }
    });
    // sil_use_type routes to onHouseUsedClicked. The id and the handler are named differently, so
    // trace this click by the handler name.
    view = Utils.findRequiredView(source, R.id.sil_use_type, "field 'mSilUseType' and method 'onHouseUsedClicked'");
    target.mSilUseType = Utils.castView(view, R.id.sil_use_type, "field 'mSilUseType'", SelectItemLayout.class);
    silUseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseUsedClicked();
      }
    });
    // sil_pay_way routes to onPayWayClicked.
    view = Utils.findRequiredView(source, R.id.sil_pay_way, "field 'mSilPayWay' and method 'onPayWayClicked'");
    target.mSilPayWay = Utils.castView(view, R.id.sil_pay_way, "field 'mSilPayWay'", SelectItemLayout.class);
    silPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWayClicked();
      }
    });
    target.mEilDownPay = Utils.findRequiredViewAsType(source, R.id.eil_down_pay, "field 'mEilDownPay'", EditItemLayout.class);
    target.mLlBuyMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_more_info, "field 'mLlBuyMoreInfo'", LinearLayout.class);
    // sil_decorate, sil_orientate, sil_floor and sil_building_age follow the same pattern, each
    // with its own handler.
    view = Utils.findRequiredView(source, R.id.sil_decorate, "field 'mSilDecorate' and method 'onDecorateClicked'");
    target.mSilDecorate = Utils.castView(view, R.id.sil_decorate, "field 'mSilDecorate'", SelectItemLayout.class);
    silDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecorateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sil_orientate, "field 'mSilOrientate' and method 'onOrientateClicked'");
    target.mSilOrientate = Utils.castView(view, R.id.sil_orientate, "field 'mSilOrientate'", SelectItemLayout.class);
    silOrientateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrientateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sil_floor, "field 'mSilFloor' and method 'onFloorClicked'");
    target.mSilFloor = Utils.castView(view, R.id.sil_floor, "field 'mSilFloor'", SelectItemLayout.class);
    silFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sil_building_age, "field 'mSilBuildingAge' and method 'onBuildingAgeClicked'");
    target.mSilBuildingAge = Utils.castView(view, R.id.sil_building_age, "field 'mSilBuildingAge'", SelectItemLayout.class);
    silBuildingAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildingAgeClicked();
      }
    });
    target.mLlMoreInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_more_info_content, "field 'mLlMoreInfoContent'", LinearLayout.class);
    // The remark text view is clickable and routes to onRemarkClicked.
    view = Utils.findRequiredView(source, R.id.tv_remark_content, "field 'mTvRemarkContent' and method 'onRemarkClicked'");
    target.mTvRemarkContent = Utils.castView(view, R.id.tv_remark_content, "field 'mTvRemarkContent'", TextView.class);
    tvRemarkContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkClicked();
      }
    });
    target.mLlAddContent = Utils.findRequiredViewAsType(source, R.id.ll_add_content, "field 'mLlAddContent'", LinearLayout.class);
    // The post button routes to onCustomerPostClick, and debouncing keeps a quick double tap from
    // calling it twice.
    view = Utils.findRequiredView(source, R.id.btn_customer_post, "field 'mBtnCustomerPost' and method 'onCustomerPostClick'");
    target.mBtnCustomerPost = Utils.castView(view, R.id.btn_customer_post, "field 'mBtnCustomerPost'", Button.class);
    btnCustomerPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerPostClick();
      }
    });
    // The progress layout is bound last and has no handler.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  /**
   * A subclass overriding unbind must call this implementation so that the fields and listeners
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the null check and all the clearing act on one reference. A
    // second call throws because target is set to null at the end of the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to these views, and any later use of
    // them hits null.
    target.mTitleBar = null;
    target.mTvCustomerName = null;
    target.mEtCustomerName = null;
    target.mTvCustomerTel = null;
    target.mEtCustomerTel = null;
    target.mTvCustomerDelegate = null;
    target.mTvWantBug = null;
    target.mTvWantRent = null;
    target.mSilBuyHouseType = null;
    target.mEilHeartPrice = null;
    target.mSilWilling = null;
    target.mSilBedroom = null;
    target.mEilArea = null;
    target.mSilMoreInfo = null;
    target.mSilDelegateFrom = null;
    target.mSilRentDate = null;
    target.mSilLiveinTime = null;
    target.mEilMonthPay = null;
    target.mLlRentMoreInfo = null;
    target.mSilDelegateAim = null;
    target.mSilUseType = null;
    target.mSilPayWay = null;
    target.mEilDownPay = null;
    target.mLlBuyMoreInfo = null;
    target.mSilDecorate = null;
    target.mSilOrientate = null;
    target.mSilFloor = null;
    target.mSilBuildingAge = null;
    target.mLlMoreInfoContent = null;
    target.mTvRemarkContent = null;
    target.mLlAddContent = null;
    target.mBtnCustomerPost = null;
    target.mProgressLayout = null;

    // Listeners are removed from the stored views so those views no longer hold the anonymous
    // listeners, which reference the activity. Each stored view field is then nulled as well.
    tvWantBugView.setOnClickListener(null);
    tvWantBugView = null;
    tvWantRentView.setOnClickListener(null);
    tvWantRentView = null;
    silBuyHouseTypeView.setOnClickListener(null);
    silBuyHouseTypeView = null;
    silWillingView.setOnClickListener(null);
    silWillingView = null;
    silBedroomView.setOnClickListener(null);
    silBedroomView = null;
    silMoreInfoView.setOnClickListener(null);
    silMoreInfoView = null;
    silDelegateFromView.setOnClickListener(null);
    silDelegateFromView = null;
    silRentDateView.setOnClickListener(null);
    silRentDateView = null;
    silLiveinTimeView.setOnClickListener(null);
    silLiveinTimeView = null;
    silDelegateAimView.setOnClickListener(null);
    silDelegateAimView = null;
    silUseTypeView.setOnClickListener(null);
    silUseTypeView = null;
    silPayWayView.setOnClickListener(null);
    silPayWayView = null;
    silDecorateView.setOnClickListener(null);
    silDecorateView = null;
    silOrientateView.setOnClickListener(null);
    silOrientateView = null;
    silFloorView.setOnClickListener(null);
    silFloorView = null;
    silBuildingAgeView.setOnClickListener(null);
    silBuildingAgeView = null;
    tvRemarkContentView.setOnClickListener(null);
    tvRemarkContentView = null;
    btnCustomerPostView.setOnClickListener(null);
    btnCustomerPostView = null;

    // target is dropped last, which marks the binding as cleared for the check at the top.
    this.target = null;
  }
}

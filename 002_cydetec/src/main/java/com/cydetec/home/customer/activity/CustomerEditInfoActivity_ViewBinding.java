/*
 * Connects the views of a CustomerEditInfoActivity layout to the activity's fields and click
 * handlers, and disconnects them again on unbind. The constructor resolves thirty-five required
 * views from source by id and type and assigns them to target. Fifteen of them, mostly select
 * items plus the remark text and the post button, also get a debounced click listener that
 * forwards to a no-argument method on target, and the binder keeps its own reference to each of
 * those fifteen views. unbind nulls the thirty-five target fields, detaches and forgets the
 * fifteen listeners, and then clears target so that a repeat call fails.
 */
package com.cydetec.home.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.common.view.EditItemLayout;
import com.cydetec.home.common.view.SelectItemLayout;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class CustomerEditInfoActivity_ViewBinding<T extends CustomerEditInfoActivity> implements Unbinder {
    /**
     * Activity that receives the bindings. It is null after unbind, and unbind uses that to detect
     * a second call.
     */
    protected T target;

    /**
     * Fifteen private view references follow, one for each view given a click listener. unbind
     * uses them to detach the listeners without going through target's fields, which it has
     * already nulled by that point.
     */
    private View view2131297143;

    private View view2131297161;

    private View view2131297141;

    private View view2131297147;

    private View view2131297158;

    private View view2131297153;

    private View view2131297146;

    private View view2131297160;

    private View view2131297156;

    private View view2131297145;

    private View view2131297155;

    private View view2131297149;

    private View view2131297142;

    private View view2131297377;

    private View view2131296324;

    /**
     * Must be called on the main thread, with source being the inflated root that holds every
     * bound id. If any of the thirty-five lookups finds its id absent or the view of the wrong
     * class, it throws IllegalStateException and the constructor stops there: the fields assigned
     * before that point stay set and no binder is returned.
     */
    @UiThread
    public CustomerEditInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Field-only bindings use findRequiredViewAsType, which finds and casts in one step. The
        // text, edit and layout views from here down to the delegate-type item get no listener in
        // this binder.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
        target.mTvCustomerTel = Utils.findRequiredViewAsType(source, R.id.tv_customer_tel, "field 'mTvCustomerTel'", TextView.class);
        target.mEtCustomerTel = Utils.findRequiredViewAsType(source, R.id.et_customer_tel, "field 'mEtCustomerTel'", EditText.class);
        target.mTvCustomerDelegate = Utils.findRequiredViewAsType(source, R.id.tv_customer_delegate, "field 'mTvCustomerDelegate'", TextView.class);
        target.mTvWantBug = Utils.findRequiredViewAsType(source, R.id.tv_want_bug, "field 'mTvWantBug'", TextView.class);
        target.mTvWantRent = Utils.findRequiredViewAsType(source, R.id.tv_want_rent, "field 'mTvWantRent'", TextView.class);
        target.mRlDelegateType = Utils.findRequiredViewAsType(source, R.id.rl_delegate_type, "field 'mRlDelegateType'", RelativeLayout.class);
        target.mSilEditDelegateType = Utils.findRequiredViewAsType(source, R.id.sil_edit_delegate_type, "field 'mSilEditDelegateType'", SelectItemLayout.class);
        // Views that also take a click are found with findRequiredView first, so the uncast View
        // can be kept in a private field and given a listener; castView then checks its class
        // before the field is set.
        view = Utils.findRequiredView(source, R.id.sil_buy_house_type, "field 'mSilBuyHouseType' and method 'onBuyHouseTypeClicked'");
        target.mSilBuyHouseType = Utils.castView(view, R.id.sil_buy_house_type, "field 'mSilBuyHouseType'", SelectItemLayout.class);
        view2131297143 = view;
        // The debounced listener discards any click on a debounced view that arrives before the
        // main thread's next pass, so a rapid double tap reaches onBuyHouseTypeClicked only once.
        // The clicked view p0 is not forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyHouseTypeClicked();
            }
        });
        // Edit-item layouts such as this price field are bound as fields only and have no click
        // handler here.
        target.mEilHeartPrice = Utils.findRequiredViewAsType(source, R.id.eil_heart_price, "field 'mEilHeartPrice'", EditItemLayout.class);
        view = Utils.findRequiredView(source, R.id.sil_willing, "field 'mSilWilling' and method 'onWillingClicked'");
        target.mSilWilling = Utils.castView(view, R.id.sil_willing, "field 'mSilWilling'", SelectItemLayout.class);
        view2131297161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWillingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_bedroom, "field 'mSilBedroom' and method 'onBedroomClicked'");
        target.mSilBedroom = Utils.castView(view, R.id.sil_bedroom, "field 'mSilBedroom'", SelectItemLayout.class);
        view2131297141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBedroomClicked();
            }
        });
        target.mEilArea = Utils.findRequiredViewAsType(source, R.id.eil_area, "field 'mEilArea'", EditItemLayout.class);
        // mSilMoreInfo is a select item like its neighbours but gets no listener here, so tapping
        // it calls nothing through this binder.
        target.mSilMoreInfo = Utils.findRequiredViewAsType(source, R.id.sil_more_info, "field 'mSilMoreInfo'", SelectItemLayout.class);
        view = Utils.findRequiredView(source, R.id.sil_delegate_from, "field 'mSilDelegateFrom' and method 'onDelegateFromClicked'");
        target.mSilDelegateFrom = Utils.castView(view, R.id.sil_delegate_from, "field 'mSilDelegateFrom'", SelectItemLayout.class);
        view2131297147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelegateFromClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_rent_date, "field 'mSilRentDate' and method 'onRentDateClicked'");
        target.mSilRentDate = Utils.castView(view, R.id.sil_rent_date, "field 'mSilRentDate'", SelectItemLayout.class);
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRentDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_livein_time, "field 'mSilLiveinTime' and method 'onSilLiveinTimeClicked'");
        target.mSilLiveinTime = Utils.castView(view, R.id.sil_livein_time, "field 'mSilLiveinTime'", SelectItemLayout.class);
        view2131297153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSilLiveinTimeClicked();
            }
        });
        // This container is bound as a field only, as are mLlBuyMoreInfo, mLlMoreInfoContent and
        // mLlAddContent further down.
        target.mLlRentMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_rent_more_info, "field 'mLlRentMoreInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sil_delegate_aim, "field 'mSilDelegateAim' and method 'onDelegateAimClicked'");
        target.mSilDelegateAim = Utils.castView(view, R.id.sil_delegate_aim, "field 'mSilDelegateAim'", SelectItemLayout.class);
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelegateAimClicked();
            }
        });
        // The use-type item forwards to onHouseUsedClicked, whose name does not follow the field
        // name, so search by the handler name when tracing this click.
        view = Utils.findRequiredView(source, R.id.sil_use_type, "field 'mSilUseType' and method 'onHouseUsedClicked'");
        target.mSilUseType = Utils.castView(view, R.id.sil_use_type, "field 'mSilUseType'", SelectItemLayout.class);
        view2131297160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHouseUsedClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_pay_way, "field 'mSilPayWay' and method 'onPayWayClicked'");
        target.mSilPayWay = Utils.castView(view, R.id.sil_pay_way, "field 'mSilPayWay'", SelectItemLayout.class);
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayWayClicked();
            }
        });
        // The down-payment and monthly-payment edit items are field-only bindings, with no click
        // behaviour wired by this binder.
        target.mEilDownPay = Utils.findRequiredViewAsType(source, R.id.eil_down_pay, "field 'mEilDownPay'", EditItemLayout.class);
        target.mEilMonthPay = Utils.findRequiredViewAsType(source, R.id.eil_month_pay, "field 'mEilMonthPay'", EditItemLayout.class);
        target.mLlBuyMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_more_info, "field 'mLlBuyMoreInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sil_decorate, "field 'mSilDecorate' and method 'onDecorateClicked'");
        target.mSilDecorate = Utils.castView(view, R.id.sil_decorate, "field 'mSilDecorate'", SelectItemLayout.class);
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDecorateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_orientate, "field 'mSilOrientate' and method 'onOrientateClicked'");
        target.mSilOrientate = Utils.castView(view, R.id.sil_orientate, "field 'mSilOrientate'", SelectItemLayout.class);
        view2131297155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrientateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_floor, "field 'mSilFloor' and method 'onFloorClicked'");
        target.mSilFloor = Utils.castView(view, R.id.sil_floor, "field 'mSilFloor'", SelectItemLayout.class);
        view2131297149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloorClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sil_building_age, "field 'mSilBuildingAge' and method 'onBuildingAgeClicked'");
        target.mSilBuildingAge = Utils.castView(view, R.id.sil_building_age, "field 'mSilBuildingAge'", SelectItemLayout.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuildingAgeClicked();
            }
        });
        target.mLlMoreInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_more_info_content, "field 'mLlMoreInfoContent'", LinearLayout.class);
        // The remark text view is the only plain TextView in this binder that is clickable; it
        // forwards to onRemarkClicked.
        view = Utils.findRequiredView(source, R.id.tv_remark_content, "field 'mTvRemarkContent' and method 'onRemarkClicked'");
        target.mTvRemarkContent = Utils.castView(view, R.id.tv_remark_content, "field 'mTvRemarkContent'", TextView.class);
        view2131297377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemarkClicked();
            }
        });
        target.mLlAddContent = Utils.findRequiredViewAsType(source, R.id.ll_add_content, "field 'mLlAddContent'", LinearLayout.class);
        // The post button is cast to Button, so castView throws if the view at this id is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_customer_post, "field 'mBtnCustomerPost' and method 'onCustomerPostClick'");
        target.mBtnCustomerPost = Utils.castView(view, R.id.btn_customer_post, "field 'mBtnCustomerPost'", Button.class);
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerPostClick();
            }
        });
        // The progress layout is looked up last, so a missing progress_layout id is reported only
        // after every earlier view has been assigned.
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    }

    /**
     * Throws IllegalStateException if the binder was already unbound, and subclasses that override
     * it must call super. It nulls every target field first and then detaches the listeners
     * through the private references.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity holds no reference to any view bound by this
        // binder.
        target.mTitleBar = null;
        target.mTvCustomerName = null;
        target.mEtCustomerName = null;
        target.mTvCustomerTel = null;
        target.mEtCustomerTel = null;
        target.mTvCustomerDelegate = null;
        target.mTvWantBug = null;
        target.mTvWantRent = null;
        target.mRlDelegateType = null;
        target.mSilEditDelegateType = null;
        target.mSilBuyHouseType = null;
        target.mEilHeartPrice = null;
        target.mSilWilling = null;
        target.mSilBedroom = null;
        target.mEilArea = null;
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
        target.mBtnCustomerPost = null;
        target.mProgressLayout = null;

        // Each setOnClickListener(null) drops the anonymous listener, which captures target, so
        // the view stops pointing back at the activity; the private reference is then cleared as
        // well.
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297161.setOnClickListener(null);
        view2131297161 = null;
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131297147.setOnClickListener(null);
        view2131297147 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131297160.setOnClickListener(null);
        view2131297160 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131297155.setOnClickListener(null);
        view2131297155 = null;
        view2131297149.setOnClickListener(null);
        view2131297149 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131297377.setOnClickListener(null);
        view2131297377 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;

        // Cleared last so the null check at the top rejects any later call.
        this.target = null;
    }
}

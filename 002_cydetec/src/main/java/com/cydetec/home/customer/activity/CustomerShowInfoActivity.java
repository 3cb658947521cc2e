/*
 * Shows one customer's stored details read-only and opens the edit screen for them. The base
 * activity loads data through getLinkCall, which reads the mUserId that initView takes from the
 * intent extras, and passes the loaded bean to fillView. fillView switches sections by the
 * delegate type text, fills the shared rows and arms the title bar's right button. That button
 * copies the data into an edit bean and starts CustomerEditInfoActivity for a result. A RESULT_OK
 * return calls onRefresh to reload.
 */
package com.cydetec.home.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.home.R;
import com.cydetec.home.common.view.SelectItemLayout;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerAddSaveBean;
import com.cydetec.home.customer.bean.CustomerDetailBaseBean;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@PageId("home/customer/information")
public class CustomerShowInfoActivity extends BaseLinkActivity<CustomerDetailBaseBean> {
    /**
     * Request code that onActivityResult matches to know the edit screen was the one returning.
     */
    public static final int EDIT_ACTIVITY = 111;

    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.et_customer_name)
    TextView mEtCustomerName;
    @BindView(R.id.tv_customer_tel)
    TextView mTvCustomerTel;
    @BindView(R.id.et_customer_tel)
    TextView mEtCustomerTel;
    @BindView(R.id.tv_customer_delegate)
    TextView mTvCustomerDelegate;
    @BindView(R.id.sil_buy_house_type)
    SelectItemLayout mSilBuyHouseType;
    @BindView(R.id.sil_heart_price)
    SelectItemLayout mSilHeartPrice;
    @BindView(R.id.sil_willing)
    SelectItemLayout mSilWilling;
    @BindView(R.id.sil_bedroom)
    SelectItemLayout mSilBedroom;
    @BindView(R.id.sil_area)
    SelectItemLayout mSilArea;
    @BindView(R.id.sil_more_info)
    SelectItemLayout mSilMoreInfo;
    @BindView(R.id.sil_delegate_from)
    SelectItemLayout mSilDelegateFrom;//委托来源
    @BindView(R.id.sil_rent_date)
    SelectItemLayout mSilRentDate;//租赁期限 --租房专用
    @BindView(R.id.sil_livein_time)
    SelectItemLayout mSilLiveinTime;//入住时间 --租房专用
    @BindView(R.id.ll_rent_more_info)
    LinearLayout mLlRentMoreInfo;//租房专有

    @BindView(R.id.sil_delegate_aim)
    SelectItemLayout mSilDelegateAim;//委托目的
    @BindView(R.id.sil_use_type)
    SelectItemLayout mSilUseType;//使用类型
    @BindView(R.id.sil_pay_way)
    SelectItemLayout mSilPayWay;//付款方式
    @BindView(R.id.eil_down_pay)
    SelectItemLayout mEilDownPay;//首付
    @BindView(R.id.eil_month_pay)
    SelectItemLayout mEilMonthPay;//月供
    @BindView(R.id.ll_buy_more_info)
    LinearLayout mLlBuyMoreInfo;//求购专有
    @BindView(R.id.sil_decorate)
    SelectItemLayout mSilDecorate;//装修情况
    @BindView(R.id.sil_orientate)
    SelectItemLayout mSilOrientate;//朝向
    @BindView(R.id.sil_floor)
    SelectItemLayout mSilFloor;//楼层
    @BindView(R.id.sil_building_age)
    SelectItemLayout mSilBuildingAge;//楼龄
    @BindView(R.id.ll_more_info_content)
    LinearLayout mLlMoreInfoContent;
    @BindView(R.id.tv_remark_content)
    TextView mTvRemarkContent;//备注
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.ll_add_content)
    LinearLayout mLlAddContent;//可编辑内容

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_show_info;
    }

    /**
     * Created by the field initializer, so it exists before initView or getLinkCall run.
     */
    private CustomerNetApi mService = ServiceGenerator.createService(CustomerNetApi.class);
    /**
     * Stays 0 when the intent has no extras, and becomes -1 when extras exist without the
     * user_id_c key; getLinkCall treats only -1 specially.
     */
    private long mUserId;

    @Override
    protected void initView(View view) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mUserId = bundle.getLong("user_id_c", -1);
        }
    }

    @Override
    protected HttpCall<Result<CustomerDetailBaseBean>> getLinkCall() {
        // Managers use the manager endpoint only when an id was supplied. With -1, or for
        // non-managers, the plain detail endpoint is called with whatever mUserId holds, including
        // -1 or 0.
        if (PersonalConfigSP.getInstance().isManagerIdentity() && -1 != mUserId) {
            return mService.getManagerDetailBaseData(mUserId);
        } else {
            return mService.getDetailBaseData(mUserId);
        }
    }

    @Override
    protected void fillView(@NonNull final CustomerDetailBaseBean data) {
        mEtCustomerName.setText(data.name);
        mEtCustomerTel.setText(data.phone);
        mTvCustomerDelegate.setText(data.delegateTypeDesc);
        // The delegate type is matched on its display text: 求购 shows the buy rows and 求租 the rent
        // rows. Any other value, null included, leaves both sections' visibility unchanged.
        if ("求购".equals(data.delegateTypeDesc)) {
            mSilBuyHouseType.setVisibility(View.VISIBLE);
            mSilBuyHouseType.setRightText(data.buyHouseTypeDesc);
            mLlBuyMoreInfo.setVisibility(View.VISIBLE);
            mLlRentMoreInfo.setVisibility(View.GONE);
            mSilDelegateAim.setRightText(data.delegatePurposeDesc);
            mSilUseType.setRightText(data.useTypeDesc);
            mSilPayWay.setRightText(data.paymentTypeDesc);
            // For 全款 the down-payment and monthly rows are hidden. Any other payment text, null
            // included, shows them with their descriptions. Both branches set visibility
            // explicitly, so a reload after editing also updates rows that an earlier fill hid.
            if ("全款".equals(data.paymentTypeDesc)) {
                mEilDownPay.setVisibility(View.GONE);
                mEilMonthPay.setVisibility(View.GONE);
            } else {
                mEilDownPay.setRightText(data.downpaymentDesc);
                mEilMonthPay.setRightText(data.monthSupplyDesc);
                mEilDownPay.setVisibility(View.VISIBLE);
                mEilMonthPay.setVisibility(View.VISIBLE);
            }

        } else if ("求租".equals(data.delegateTypeDesc)) {
            mSilBuyHouseType.setVisibility(View.GONE);
            mLlRentMoreInfo.setVisibility(View.VISIBLE);
            mLlBuyMoreInfo.setVisibility(View.GONE);
            mSilRentDate.setRightText(data.tenancyDesc);//租赁期限
            mSilLiveinTime.setRightText(data.checkinTime);//入住时间
        }
        // These rows are filled for every delegate type, whichever branch ran above.
        mSilHeartPrice.setRightText(data.expectedPriceDesc);
        mSilWilling.setRightText(data.willingDesc);
        mSilBedroom.setRightText(data.bedroomDesc);
        mSilArea.setRightText(data.houseAreaDesc);
        mSilDelegateFrom.setRightText(data.delegateSourceDesc);//委托来源
        mSilDecorate.setRightText(data.decorationDesc);//装修信息
        mSilOrientate.setRightText(data.orientationDesc);//朝向
        mSilFloor.setRightText(data.floorDesc);//楼层
        mSilBuildingAge.setRightText(data.buildingAgeDesc);//楼龄
        mTvRemarkContent.setText(data.remark);//备注
        // Each fillView call replaces this listener. The edit screen therefore gets the data from
        // the latest fill, because the listener captures that data instance.
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click stops here and no edit screen
                // opens.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                Intent intent = new Intent(CustomerShowInfoActivity.this, CustomerEditInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("user_id_c", mUserId);
                bundle.putSerializable("show_data_bean",getShowDataBean(data));
                intent.putExtras(bundle);
                startActivityForResult(intent, EDIT_ACTIVITY);
            }
        });
    }
    /**
     * Maps the detail bean onto the edit screen's bean. Ranges are copied as low/high pairs, and
     * choice fields receive the *Desc display texts, not separate codes. delegateType goes through
     * String.valueOf, so a null description becomes the text "null", not null.
     */
    private CustomerAddSaveBean getShowDataBean(CustomerDetailBaseBean data){
        CustomerAddSaveBean bean = new CustomerAddSaveBean();
        //客户的基本信息
        bean.name = data.name;//客户信息客户名字
        bean.phone = data.phone;//客户信息电话号码
        bean.remark = data.remark;
        //房屋信息
        //1.面积
        bean.houseAreaHigh = data.houseAreaHigh;
        bean.houseAreaLow = data.houseAreaLow;
        //2.支付时候的首付
        bean.downpaymentHigh = data.downpaymentHigh;
        bean.downpaymentLow = data.downpaymentLow;
        //3.月供
        bean.monthSupplyHigh = data.monthSupplyHigh;
        bean.monthSupplyLow = data.monthSupplyLow;
        //4.价格
        bean.expectedPriceHigh = data.expectedPriceHigh;
        bean.expectedPriceLow = data.expectedPriceLow;
        //5.户型
        bean.bedroomHigh=data.bedroomHigh;
        bean.bedroomLow=data.bedroomLow;
        bean.bedroom = data.bedroomDesc;//户型
        bean.checkinTime = data.checkinTime;//入住时间
        bean.delegateType = String.valueOf(data.delegateTypeDesc);//委托类型
        bean.willing = data.willingDesc;//委托意愿
        bean.buyHouseType = data.buyHouseTypeDesc;//买房的类型
        bean.delegateSource = data.delegateSourceDesc;//委托来源
        bean.delegatePurpose = data.delegatePurposeDesc;//委托目的
        bean.useType = data.useTypeDesc;//购房用途
        bean.paymentType = data.paymentTypeDesc;//付款方式
        bean.tenancy = data.tenancyDesc;//租赁期限
        bean.decorations = data.decorationDesc;//装修情况
        bean.orientations = data.orientationDesc;//朝向
        bean.floors = data.floorDesc;//楼层
        bean.buildingAges = data.buildingAgeDesc;//楼龄
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this request reloads. A cancel, or any other request code,
        // keeps the shown data.
        if (requestCode == EDIT_ACTIVITY && resultCode == RESULT_OK) {
            onRefresh();
        }

    }
}

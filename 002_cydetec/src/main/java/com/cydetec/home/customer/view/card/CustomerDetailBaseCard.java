/*
 * Card that renders a customer's background details from a CustomerDetailBaseBean and links to a
 * full-information screen. onViewCreated binds the views with ButterKnife, and bindData then fills
 * them, falling back to Constants.DEFAULT_VALUE or hiding rows when a field is empty. The user id
 * given at construction is the only state that is kept outside the views. The "see info" link
 * carries that id into CustomerShowInfoActivity.
 */
package com.cydetec.home.customer.view.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerShowInfoActivity;
import com.cydetec.home.customer.bean.CustomerDetailBaseBean;
import com.cydetec.home.customer.utils.Constants;
import com.cydetec.home.library.core.base.BaseCard;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * desc: 客户详情背景信息界面
 */
public class CustomerDetailBaseCard extends BaseCard<CustomerDetailBaseBean> {

    @BindView(R.id.tv_name)
    TextView mTvName;//客户姓名
    @BindView(R.id.tv_delegate_type)
    TextView mTvDelegateType;//委托类型
    @BindView(R.id.ll_name)
    LinearLayout mLlName;//包含mTvName、mTvDelegateType的layout
    @BindView(R.id.tv_customer_id)
    TextView mTvCustomerId;//对应“客户编号”
    @BindView(R.id.tv_customer_id_content)
    TextView mTvCustomerIdContent;//客户编号
    @BindView(R.id.tv_delegate_time)
    TextView mTvDelegateTime;//对应“委托时间”
    @BindView(R.id.tv_delegate_time_content)
    TextView mTvDelegateTimeContent;//委托时间
    @BindView(R.id.tv_pre_maintain)
    TextView mTvPreMaintain;//对应“上次维护”
    @BindView(R.id.tv_pre_maintain_time)
    TextView mTvPreMaintainTime;//上次维护时间
    @BindView(R.id.tv_customer_grade)
    TextView mTvCustomerGrade;//客户级别：购买意愿
    @BindView(R.id.ll_customer_grade)
    LinearLayout mLlCustomerGrade;//客户级别布局：包括mTvCustomerGrade
    @BindView(R.id.tv_see_info)
    TextView mTvSeeInfo;//查看完整信息
    /**
     * Fixed at construction and read only when the see-info link is tapped, so every launch from
     * this card uses the same id.
     */
    private long mUserId;

    public CustomerDetailBaseCard(Context context, @NonNull ViewGroup parent, long userId) {
        super(context, parent);
        this.mUserId = userId;
    }

    @Override
    protected int onBindLayoutId() {
        return R.layout.customer_detail_base_info_layout;
    }

    @Override
    protected void onViewCreated(View view) {
        // Fills the @BindView fields. Until this runs they are null, so bindData must only be
        // called after the view has been created.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(CustomerDetailBaseBean houseCustomerDetailBaseBean) {
        // A null bean becomes an empty one, so every row below takes its empty-value branch
        // instead of throwing.
        if (houseCustomerDetailBaseBean == null) {
            houseCustomerDetailBaseBean = new CustomerDetailBaseBean();
        }
        //00客户名
        mTvName.setText(houseCustomerDetailBaseBean.name);
        //01委托中
        if (!TextUtils.isEmpty(houseCustomerDetailBaseBean.delegateTypeDesc)) {
            // The delegate-type label is collapsed with GONE rather than blanked, so an empty
            // description takes no space next to the name.
            mTvDelegateType.setVisibility(View.VISIBLE);
            mTvDelegateType.setText(houseCustomerDetailBaseBean.delegateTypeDesc);
        } else {
            mTvDelegateType.setVisibility(View.GONE);
        }
        //02客户编号
        if (!TextUtils.isEmpty(houseCustomerDetailBaseBean.customerCode)) {
            // Customer code, delegate time and last service time all follow the same rule: show
            // the value, or show DEFAULT_VALUE when it is null or empty.
            mTvCustomerIdContent.setText(houseCustomerDetailBaseBean.customerCode);
        } else {
            mTvCustomerIdContent.setText(Constants.DEFAULT_VALUE);
        }
        //03委托时间
        if (!TextUtils.isEmpty(houseCustomerDetailBaseBean.delegateTimeDesc)) {
            mTvDelegateTimeContent.setText(houseCustomerDetailBaseBean.delegateTimeDesc);
        } else {
            mTvDelegateTimeContent.setText(Constants.DEFAULT_VALUE);
        }
        //04上次维护时间
        if (!TextUtils.isEmpty(houseCustomerDetailBaseBean.lastServiceTime)) {
            mTvPreMaintainTime.setText(houseCustomerDetailBaseBean.lastServiceTime);
        } else {
            mTvPreMaintainTime.setText(Constants.DEFAULT_VALUE);
        }
        //客户级别：购买意愿
        if (!TextUtils.isEmpty(houseCustomerDetailBaseBean.willingDesc)) {
            // Both the container and the text are made visible because an earlier bind may have
            // hidden the container.
            mLlCustomerGrade.setVisibility(View.VISIBLE);
            mTvCustomerGrade.setVisibility(View.VISIBLE);
            mTvCustomerGrade.setText(houseCustomerDetailBaseBean.willingDesc);
        } else {
            // Only the container is hidden here; the inner text view keeps whatever visibility it
            // had, which does not matter while its parent is GONE.
            mLlCustomerGrade.setVisibility(View.GONE);
        }
        //查看完整信息
        mTvSeeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 for this click, the handler stops and no
                // screen is opened.
                if (1 == AnalyticsEventsBridge.onViewClick(v,this)) {
                    return;
                }
                Intent intent = new Intent(getContext(), CustomerShowInfoActivity.class);
                Bundle bundle = new Bundle();
                // The id goes under USER_ID_C, which is the key CustomerShowInfoActivity is
                // expected to read.
                bundle.putLong(Constants.USER_ID_C, mUserId);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}

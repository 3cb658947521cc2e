/*
 * Holds the views of one customer row and fills them from a CustomerItemBean.ListBean. setData
 * sets the dividers from the row position, fills text fields with placeholders for missing values,
 * shows the broker block only for a manager identity read from PersonalConfigSP, and finishes with
 * the move-in row through setRentSpecView. It is not a RecyclerView holder: the list adapter keeps
 * it in the row view's tag and calls setData on each bind.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.util.UriUtil;

import java.util.List;

public class CustomerListViewHolder {

    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_buy_house_type)
    TextView mTvBuyHouseType;
    @BindView(R.id.tv_customer_content)
    TextView mTvCustomerContent;
    @BindView(R.id.tv_customer_step_name)
    TextView mTvCustomerStepName;
    @BindView(R.id.tv_customer_step)
    TextView mTvCustomerStep;
    @BindView(R.id.ll_broker_info)
    LinearLayout mLlBrokerInfo;
    @BindView(R.id.ll_live_in)
    LinearLayout mLlLiveIn;
    @BindView(R.id.tv_customer_grade)
    TextView mTvCustomerGrade;
    @BindView(R.id.tv_live_in_content)
    TextView mTvLiveInContent;
    @BindView(R.id.tv_broker_name)
    TextView mTvBrokerName;
    @BindView(R.id.iv_broker_icon)
    ImageView mIvBrokerIcon;
    @BindView(R.id.ll_customer_grade)
    LinearLayout mLlCustomerGrade;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.view_divider_top)
    View mViewDividerTop;
    @BindView(R.id.view_divider_bottom)
    View mViewDividerBottom;

    /**
     * Used only to load the broker avatar.
     */
    private Context mContext;

    public CustomerListViewHolder(Context context, View view) {
        this.mContext = context;
        ButterKnife.bind(this, view);
    }

    /**
     * position must be a valid index into data; the end-of-list check compares it with data.size()
     * - 1, and more says whether further rows may still load.
     */
    public void setData(List<CustomerItemBean.ListBean> data, CustomerItemBean.ListBean item, int position, int delegateType, boolean more) {
        if (0 == position) {
            mViewDividerTop.setVisibility(View.VISIBLE);
        } else {
            mViewDividerTop.setVisibility(View.GONE);
        }

        // For the final row with nothing more to load, the middle divider gives way to the bottom
        // one. With five rows and more false, position 4 shows the bottom divider; with more true,
        // position 4 keeps the middle divider because rows may follow.
        if (!more && position == data.size() - 1) {
            mViewDivider.setVisibility(View.GONE);
            mViewDividerBottom.setVisibility(View.VISIBLE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mViewDividerBottom.setVisibility(View.GONE);
        }

        mTvCustomerName.setText(item.name);
        mTvCustomerContent.setText(item.demandDetail);

        //买房年限
        if (item.buyHouseTypeEnum != null && !TextUtils.isEmpty(item.buyHouseTypeEnum.desc)) {
            mTvBuyHouseType.setVisibility(View.VISIBLE);
            mTvBuyHouseType.setText(item.buyHouseTypeEnum.desc);
        } else {
            mTvBuyHouseType.setVisibility(View.GONE);
        }

        //客户状态
        if (item.stepEnum != null && !TextUtils.isEmpty(item.stepEnum.desc)) {
            // Unlike the other enum fields, the step row is never hidden; a missing value shows a
            // placeholder.
            mTvCustomerStep.setText(item.stepEnum.desc);
        } else {
            mTvCustomerStep.setText("无");
        }

        //客户等级
        if (item.willingEnum != null && !TextUtils.isEmpty(item.willingEnum.desc)) {
            mLlCustomerGrade.setVisibility(View.VISIBLE);
            mTvCustomerGrade.setText(item.willingEnum.desc);
        } else {
            mLlCustomerGrade.setVisibility(View.GONE);
        }

        if (PersonalConfigSP.getInstance().isManagerIdentity()) {
            // 显示经纪人信息
            mLlBrokerInfo.setVisibility(View.VISIBLE);

            // The avatar URL requests an image 16dp in both dimensions, converted to pixels for
            // the current screen.
            int with = UIUtils.getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
            int height = UIUtils.getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
            String imageUrl = UriUtil.getImageUrlJPG(item.picUrl, with, height);
            // broker_default is passed for both fallback drawable slots.
            ImageUtil.loadImageCircle(mContext, imageUrl, R.drawable.broker_default, R.drawable.broker_default, mIvBrokerIcon);

            //经纪人姓名
            if (!TextUtils.isEmpty(item.brokerName)) {
                mTvBrokerName.setText(item.brokerName);
            } else {
                mTvBrokerName.setText("无");
            }
        } else {
            // 隐藏经纪人信息
            mLlBrokerInfo.setVisibility(View.GONE);
        }

        setRentSpecView(item, delegateType);
    }

    /**
     * Only delegate type 2 shows the move-in row, with a placeholder when checkinTimeStr is empty;
     * every other type hides it.
     */
    private void setRentSpecView(CustomerItemBean.ListBean item, int mDelegateType) {
        if (mDelegateType == 2) {
            mLlLiveIn.setVisibility(View.VISIBLE);

            // 入住时间desc
            if (!TextUtils.isEmpty(item.checkinTimeStr)) {
                mTvLiveInContent.setText(item.checkinTimeStr);
            } else {
                mTvLiveInContent.setText("无");
            }
        } else {
            mLlLiveIn.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists a customer's follow-up records; each row can show a house card and up to three detail
 * sections: companions, a feedback type and a remark. The row holder extends the house list's
 * holder, so HouseListAdapter.bindValueToViewHolder fills the house card, while this class handles
 * the follow-up sections and their dividers. Tapping the house card opens the house detail screen
 * for that house id. The list is kept by reference exactly as passed to the constructor.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerFollowDetailBean;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.house.adapter.source.HouseListAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class CustomerFollowDetailAdapter extends RecyclerView.Adapter<CustomerFollowDetailAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Must be non-null, because getItemCount reads its size directly; changes to it show only
     * after the adapter is notified.
     */
    private List<CustomerFollowDetailBean.ListBean> mData;

    public CustomerFollowDetailAdapter(Context context, List<CustomerFollowDetailBean.ListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public CustomerFollowDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_customer_show_house_new, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, viewHolder, position);
        CustomerFollowDetailBean.ListBean item = mData.get(position);
        // A null item skips all binding, and an item without a house hides the house part and
        // clears its click listener.
        if (item != null) {
            if(item.house != null){
                viewHolder.houseItemInfoRoot.setVisibility(View.VISIBLE);
                // The house card is filled by the shared house-list binder, which accepts this
                // holder because MyViewHolder extends HouseListAdapter.ViewHolder.
                HouseListAdapter.bindValueToViewHolder(mContext, viewHolder, item.house);
                handleItemClick(viewHolder, item.house.houseID);
            } else {
                viewHolder.houseItemInfoRoot.setOnClickListener(null);
                viewHolder.houseItemInfoRoot.setVisibility(View.GONE);
            }
            initFollowSpecView(viewHolder, item);
        }
    }

    /**
     * Sets the companion, feedback and remark sections from the item, then chooses the two
     * dividers from the visibility just set, so the divider checks must stay after the three
     * section blocks. Each section shows only for non-empty text, and every branch sets visibility
     * explicitly because holders are recycled across items.
     */
    private void initFollowSpecView(MyViewHolder viewHolder, CustomerFollowDetailBean.ListBean item) {
        if(!TextUtils.isEmpty(item.accompanyNames)){
            viewHolder.rlShowCompanion.setVisibility(View.VISIBLE);
            viewHolder.tvAccompanyContent.setVisibility(View.VISIBLE);
            // The content text is shown and the result text hidden, so a recycled row shows only
            // the companion names.
            viewHolder.tvShowCompanionResult.setVisibility(View.GONE);
            viewHolder.tvAccompanyContent.setText(item.accompanyNames);
        }else{
            viewHolder.rlShowCompanion.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.feedbackTypeDesc)){
            viewHolder.rlShowFeedback.setVisibility(View.VISIBLE);
            viewHolder.tvFeedbackContent.setVisibility(View.VISIBLE);
            viewHolder.tvShowFeedbackResult.setVisibility(View.GONE);
            viewHolder.tvFeedbackContent.setText(item.feedbackTypeDesc);
        }else {
            viewHolder.rlShowFeedback.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.remark)){
            viewHolder.llShowRemark.setVisibility(View.VISIBLE);
            viewHolder.tvShowRemarkResult.setText(item.remark);
            viewHolder.tvShowRemarkResult.setEnabled(false);
        }else{
            viewHolder.llShowRemark.setVisibility(View.GONE);
        }

        // The companion divider hides only when companions are the sole visible section. For
        // example, companions set with feedback and remark empty gives GONE, while companions plus
        // a remark gives VISIBLE.
        if(viewHolder.rlShowCompanion.getVisibility() == View.VISIBLE
                && viewHolder.rlShowFeedback.getVisibility() == View.GONE
                && viewHolder.llShowRemark.getVisibility() == View.GONE){
            viewHolder.viewDividerCompanion.setVisibility(View.GONE);
        }else {
            viewHolder.viewDividerCompanion.setVisibility(View.VISIBLE);
        }

        // Likewise, the feedback divider hides when feedback is shown and the remark is not; in
        // every other case, including no feedback at all, it is set VISIBLE.
        if(viewHolder.rlShowFeedback.getVisibility() == View.VISIBLE
                && viewHolder.llShowRemark.getVisibility() == View.GONE){
            viewHolder.viewDividerFeedback.setVisibility(View.GONE);
        }else {
            viewHolder.viewDividerFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a new listener on every bind with the captured houseId, so a recycled row opens the
     * house it currently shows. The action runs only when the analytics bridge returns a value
     * other than 1.
     */
    private void handleItemClick(MyViewHolder holder, final String houseId) {
        holder.houseItemInfoRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    HouseDetailActivity.starWithHouseId(mContext, houseId, 3);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Adds the follow-up section views to the house-list holder; ButterKnife fills these fields in
     * the constructor, after the parent constructor has run.
     */
    static class MyViewHolder extends HouseListAdapter.ViewHolder {

        @BindView(R.id.house_item_info_root)
        RelativeLayout houseItemInfoRoot;
        @BindView(R.id.house_item_display_container)
        RelativeLayout houseItemDisplayContainer;
        @BindView(R.id.view_divider_top)
        View viewDividerTop;
        @BindView(R.id.tv_accompany)
        TextView tvAccompany;
        @BindView(R.id.tv_accompany_content)
        TextView tvAccompanyContent;
        @BindView(R.id.tv_show_companion_result)
        TextView tvShowCompanionResult;
        @BindView(R.id.rl_show_companion)
        RelativeLayout rlShowCompanion;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;
        @BindView(R.id.tv_feedback_content)
        TextView tvFeedbackContent;
        @BindView(R.id.tv_show_feedback_result)
        TextView tvShowFeedbackResult;
        @BindView(R.id.rl_show_feedback)
        RelativeLayout rlShowFeedback;
        @BindView(R.id.tv_show_remark_result)
        TextView tvShowRemarkResult;
        @BindView(R.id.ll_show_remark)
        LinearLayout llShowRemark;
        @BindView(R.id.view_divider_feedback)
        View viewDividerFeedback;
        @BindView(R.id.view_divider_companion)
        View viewDividerCompanion;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

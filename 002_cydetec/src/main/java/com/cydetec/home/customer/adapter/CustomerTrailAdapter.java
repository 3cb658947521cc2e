/*
 * Renders a list of timeline rows from TrailHouseBean items. Each row view caches a
 * CustomerTrailHolder in its tag. A row shows either a "no data" block or the entry content, and
 * the first position gets its own dot image. Entries of type 1 show a "see more" link, which opens
 * CustomerFollowDetailActivity with the showing id, and a horizontal nested list of houses driven
 * by CustomerTrailDaiKanAdapter. Other types hide both. The delegate type given to the constructor
 * is handed to every nested adapter.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerFollowDetailActivity;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class CustomerTrailAdapter extends ResourceListAdapter<CustomerDetailTrailBean.TrailHouseBean> {

    public CustomerTrailAdapter(Context context, int delegateType) {
        super(context, R.layout.customer_detail_trail_content_layout);
        // delegateType is only passed through to each nested house adapter, which uses it to
        // format prices.
        this.mDelegateType=delegateType;
    }

    /**
     * Only a type equal to 1 gets the link and the house list; every other value, 2 included,
     * takes the else branch.
     */
    private static final int DAI_KAN = 1;
    private static final int GEN_JIN = 2;
    private int mDelegateType;

    @Override
    public void bindView(View convertView, int position, final CustomerDetailTrailBean.TrailHouseBean item) {
        // The tag is null the first time a fresh row view is bound, so a holder is built and
        // cached; later binds of a recycled view reuse it.
        CustomerTrailHolder holder = (CustomerTrailHolder) convertView.getTag();
        if (convertView.getTag() == null) {
            holder = new CustomerTrailHolder(mContext, convertView);
            convertView.setTag(holder);
        }
        // Placeholder rows only swap which block is visible, so the hidden content block keeps
        // whatever a recycled view last showed.
        if (item.noData) {
            holder.mLlNoData.setVisibility(View.VISIBLE);
            holder.mLlTrailContent.setVisibility(View.GONE);
        } else {
            holder.mLlNoData.setVisibility(View.GONE);
            holder.mLlTrailContent.setVisibility(View.VISIBLE);
            // Position 0 gets a different dot drawable from every later row, marking the head of
            // the timeline.
            if (position == 0) {
                holder.mIvDot.setImageDrawable(UIUtils.getDrawable(R.drawable.customer_xiangqing_shijianzhou));
            } else {
                holder.mIvDot.setImageDrawable(UIUtils.getDrawable(R.drawable.customer_xiangqing_shijianzhou2));
            }
            if (item.detail != null) {
                holder.mTvTime.setText(item.detail.timeDesc);
                holder.mTvContent.setText(item.detail.countDesc);
                if (DAI_KAN == item.type) {
                    holder.mTvType.setText(R.string.dai_kan);
                    holder.mTvSeeHouseMore.setVisibility(View.VISIBLE);
                    // When houses is null or empty this branch hides both the link made visible
                    // just above and the list.
                    if (CollectionUtil.isNotEmpty(item.detail.houses)) {
                        holder.mRvRecycler.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are built on every bind, so a recycled
                        // row never keeps the previous row's houses.
                        setRecycler(holder.mRvRecycler, item.detail.houses);
                    } else {
                        holder.mTvSeeHouseMore.setVisibility(View.GONE);
                        holder.mRvRecycler.setVisibility(View.GONE);
                    }

                    // The listener is replaced on each bind so it captures this row's item;
                    // showingId is read when the click happens.
                    holder.mTvSeeHouseMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A result of 1 from the analytics bridge swallows the click, and no
                            // screen opens.
                            if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                                return;
                            }
                            Intent intent = new Intent(mContext, CustomerFollowDetailActivity.class);
                            final Bundle bundle = new Bundle();
                            bundle.putLong("showingId", item.detail.showingId);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });

                } else {
                    holder.mTvType.setText(R.string.gen_jin);
                    holder.mTvSeeHouseMore.setVisibility(View.GONE);
                    holder.mRvRecycler.setVisibility(View.GONE);
                }
            } else {
                // With no detail, the texts are cleared so a recycled view does not show the
                // previous row's time, content or type.
                holder.mTvTime.setText(null);
                holder.mTvContent.setText(null);
                holder.mTvType.setText(null);
                holder.mTvSeeHouseMore.setVisibility(View.GONE);
                holder.mRvRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lays the houses out horizontally and passes the list and the stored delegate type to the
     * nested adapter.
     */
    private void setRecycler(RecyclerView rvRecycler, List<CustomerDetailTrailBean.HousesBean> listBean) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        CustomerTrailDaiKanAdapter customerTrailDaiKanAdapter = new CustomerTrailDaiKanAdapter(mContext, listBean, mDelegateType);
        rvRecycler.setLayoutManager(mLinearLayoutManager);
        rvRecycler.setAdapter(customerTrailDaiKanAdapter);
    }
}

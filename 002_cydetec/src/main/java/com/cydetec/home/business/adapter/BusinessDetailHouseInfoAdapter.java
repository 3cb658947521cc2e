/*
 * A RecyclerView adapter that shows name-and-value rows for house details. Each row inflates
 * business_detail_house_info_item and binds one NameAndValuePairBean from the list given at
 * construction.
 */
package com.cydetec.home.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.search.NameAndValuePairBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * 实地房源详情-房源信息的recyclerView的adapter
 */
public class BusinessDetailHouseInfoAdapter extends RecyclerView.Adapter<BusinessDetailHouseInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and may be null. getItemCount then reports 0, so onBindViewHolder is never
     * called for any position.
     */
    private List<NameAndValuePairBean> items;

    public BusinessDetailHouseInfoAdapter(Context context, List<NameAndValuePairBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BusinessDetailHouseInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the view itself; the parent only
        // supplies layout params.
        return new BusinessDetailHouseInfoAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.business_detail_house_info_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BusinessDetailHouseInfoAdapter.ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        NameAndValuePairBean item = items.get(position);
        // The name gets a colon and two spaces, e.g. "Area" becomes "Area:  ". A null or empty
        // value shows "暂无".
        holder.titleTv.setText(item.name + ":" + "  ");
        holder.valueTv.setText(TextUtils.isEmpty(item.value) ? "暂无" : item.value);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView valueTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.business_detail_info_name_tv);
            valueTv = (TextView) itemView.findViewById(R.id.business_detail_info_value_tv);
        }
    }
}

/*
 * A RecyclerView adapter that shows posting details as name-and-value rows, one
 * NameAndValuePairBean per row, inflated from business_detail_postinfo_item. Binding matches
 * BusinessDetailHouseInfoAdapter; only the layout and view ids differ.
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
 * 实地房源详情-发布信息的recyclerView的adapter
 */
public class BusinessDetailPostInfoAdapter extends RecyclerView.Adapter<BusinessDetailPostInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list gives a count of 0, so no bind takes place.
     */
    private List<NameAndValuePairBean> items;

    public BusinessDetailPostInfoAdapter(Context context, List<NameAndValuePairBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to RecyclerView while still using the
        // parent's layout params.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.business_detail_postinfo_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        NameAndValuePairBean item = items.get(position);
        // The label is the name followed by ":  ", e.g. "Posted" gives "Posted:  ". A null or
        // empty value falls back to "暂无".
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
            titleTv = (TextView) itemView.findViewById(R.id.business_detail_postinfo_title_tv);
            valueTv = (TextView) itemView.findViewById(R.id.business_detail_postinfo_value_tv);
        }
    }
}

/*
 * Adapter for a list of store search results that shows each store's orgName and reports taps
 * through a Callback. Items arrive through setItems, which swaps the list and redraws every row;
 * until then, or after a null list, the adapter has no rows. Each bind sets the row's divider
 * layout and a click listener that hands the position and StoreInfo to the callback when one is
 * set.
 */
package com.cydetec.home.house.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HouseSearchStoreVo;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class HouseStoreSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HouseSearchStoreVo.StoreInfo> items;
    private Callback callback;

    public HouseStoreSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void setItems(List<HouseSearchStoreVo.StoreInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Can be set or changed at any time, since the listener reads the field when a tap happens,
     * not when the row is bound.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the common search history row layout for store results.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.common_search_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HouseSearchStoreVo.StoreInfo item = items.get(position);
        holder.textView.setText(item.orgName);
        // Inner rows get a divider inset by 20dp and the last one spans the full width; with 5
        // stores, positions 0 to 3 are inset.
        if (position < getItemCount() - 1) {
            holder.mDivider.setLayoutParams(changeDivider(20));
        } else {
            holder.mDivider.setLayoutParams(changeDivider(0));
        }

        // position and item are captured at bind time; setItems rebinds all rows, so each listener
        // matches the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (callback != null) {
                        callback.onItemClick(position, item);
                    }
                }
            }
        });
    }

    /**
     * Builds new params on each bind, full width and 0.5dp tall, with the left margin converted
     * from dp to pixels; they replace whatever params the layout declared.
     */
    private LinearLayout.LayoutParams changeDivider(int left) {
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 0.5f));
        params.leftMargin = UIUtils.dip2px(context, left);
        return params;
    }


    @Override
    public int getItemCount() {
        // A null list, before setItems or after setting null, gives zero rows.
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.common_search_history_item_tv);
            mDivider = (ImageView) itemView.findViewById(R.id.divider);
        }
    }

    /**
     * Receives the tapped row's position and its StoreInfo.
     */
    public interface Callback {
        void onItemClick(int position, HouseSearchStoreVo.StoreInfo info);
    }
}

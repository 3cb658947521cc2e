package com.cydetec.home.common.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * Rows of the stored search history, newest first: each shows the entry's name, and a tap hands
 * its name and value to the Callback. A null list shows nothing.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NameAndValuePairBean> items;
    private Callback callback;

    public SearchHistoryAdapter(Context context, List<NameAndValuePairBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.common_search_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NameAndValuePairBean item = items.get(position);
        holder.textView.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (callback != null) {
                        callback.onHistoryItemClick(item.name, item.value, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.common_search_history_item_tv);
        }
    }

    public interface Callback {
        /**
         * @param searchValue the entry's name (the keyword)
         * @param searchKey   the value stored with it
         * @param searchType  the row's place in the history, 0 for the newest
         */
        void onHistoryItemClick(String searchValue, String searchKey, int searchType);
    }
}

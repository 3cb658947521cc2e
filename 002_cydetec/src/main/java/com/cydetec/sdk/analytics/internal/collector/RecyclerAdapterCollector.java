/*
 * Records, for one RecyclerView adapter, the highest position onBindViewHolder saw. report sends
 * that position with the adapter to AnalyticsEventDispatcher.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;

/**
 * 记录 RecyclerView adapter 绑定过的最大 item 位置
 */
class RecyclerAdapterCollector {
    private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter;
    private int mMaxItemPosition = 0;

    RecyclerAdapterCollector(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {

        mAdapter = adapter;
    }

    void updateMaxPosition(int position) {
        // The maximum starts at 0, so an adapter bound only at position 0 reports 0.
        if (position > mMaxItemPosition) {
            mMaxItemPosition = position;
        }
    }

    void report() {
        AnalyticsEventDispatcher.getInstance()
                .onRecyclerAdapterEvent(mAdapter, mMaxItemPosition);
    }
}

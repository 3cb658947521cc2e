/*
 * Per-AdapterView record of the highest item position its adapter built a view for. report sends
 * that position, the view and the adapter to AnalyticsEventDispatcher.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.widget.Adapter;
import android.widget.AdapterView;

import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;

/**
 * 每个 AdapterView 对应一个 ListAdapterCollector，用来记录 adapter item 的最大位置
 */
class ListAdapterCollector {
    private final AdapterView mAdapterView;
    private final Adapter mAdapter;
    private int mMaxPosition = 0;

    ListAdapterCollector(AdapterView adapterView, Adapter adapter) {
        mAdapterView = adapterView;
        mAdapter = adapter;
    }

    void updateMaxPosition(int position) {
        // The maximum only grows, and because it starts at 0, a negative position never lowers it.
        if (position > mMaxPosition) {
            mMaxPosition = position;
        }
    }

    void report() {
        AnalyticsEventDispatcher.getInstance()
                .onListAdapterEvent(mAdapterView, mAdapter, mMaxPosition);
    }
}

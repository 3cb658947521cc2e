/*
 * Tracks the highest bound item position for each RecyclerView. onBindViewHolder gets a view id
 * string from the adapter through AnalyticsTools and keys a RecyclerAdapterCollector by it.
 * Adapters without an id are skipped, and that is logged only in debug. beforeActivityLeave
 * reports and clears all collectors, but only when ViewIdExtractor.RECYCLER_VIEW_AVAILABLE is
 * true.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

import java.util.Hashtable;
import java.util.Map;

/**
 * 在 {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)} 的时候记录 view 的 position 信息
 */
public class RecyclerAdapterCollectorManager {
    private static final String TAG = "RecyclerAdapterCollectorManager";

    /**
     * Hashtable synchronizes get and put. Adapters that yield the same id string share one
     * collector, which keeps the first adapter.
     */
    private final Map<String, RecyclerAdapterCollector> mRecyclerCollector;

    public RecyclerAdapterCollectorManager() {
        mRecyclerCollector = new Hashtable<>();
    }

    public void onBindViewHolder(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        String viewId = AnalyticsTools.getRecyclerViewIdFromAdapter(adapter);
        if (TextUtils.isEmpty(viewId)) {
            if (AnalyticsSdk.getDependency().isDebug()) {
                Logg.e(TAG, "%s do not provide any id info, ignored", adapter.getClass().getName());
            }
        } else {
            RecyclerAdapterCollector atomRecyclerAdapterCollector = mRecyclerCollector.get(viewId);
            if (atomRecyclerAdapterCollector == null) {
                atomRecyclerAdapterCollector = new RecyclerAdapterCollector(adapter);
                mRecyclerCollector.put(viewId, atomRecyclerAdapterCollector);
            }
            atomRecyclerAdapterCollector.updateMaxPosition(position);
        }
    }

    void beforeActivityLeave() {
        // When the flag is false, nothing is reported and the map keeps its entries.
        if (ViewIdExtractor.RECYCLER_VIEW_AVAILABLE) {
            for (RecyclerAdapterCollector recyclerAdapterCollector : mRecyclerCollector.values()) {
                recyclerAdapterCollector.report();
            }
            mRecyclerCollector.clear();
        }
    }
}

/*
 * Collects, for each AdapterView on a page, the highest item position its adapter built a view
 * for. A getView hook passes the parent container, and the manager walks up to the owning
 * AdapterView. It keys a ListAdapterCollector by that view's identity hash and raises its maximum.
 * When the activity leaves, every collector reports and the map is emptied, so the next visit
 * starts from zero.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

/**
 * BaseAdapter等 onGetView(focus on listview) 采集
 */
public class ListAdapterCollectorManager {
    private static final String TAG = "ListAdapterCollectorMan";

    private final SparseArray<ListAdapterCollector> mListCollector;

    public ListAdapterCollectorManager() {
        mListCollector = new SparseArray<>();
    }

    /**
     * @param adapter
     * @param parentView getView 传入的父容器，从它向上查找 AdapterView
     */
    public void onListAdapterGetView(@NonNull Adapter adapter, @NonNull ViewGroup parentView, int position) {
        AdapterView adapterView = findAdapterView(parentView);
        if (adapterView == null) {
            // adapter 没有绑定到 AdapterView，不采集
            Logg.e(TAG, "Adapter(%s) not attached to AdapterView, not collecting this AdapterView(ListView), parentView: %s",
                    AnalyticsTools.getClassName(adapter),
                    AnalyticsTools.getClassName(parentView));
        } else {
            // The key is the view's identity hash, so the first adapter seen for a view is kept
            // even if later calls pass another adapter.
            int adapterViewId = System.identityHashCode(adapterView);
            ListAdapterCollector adapterCollector = mListCollector.get(adapterViewId);
            if (adapterCollector == null) {
                // Collectors are created on the first getView, so an AdapterView whose adapter
                // never built a view is never reported.
                adapterCollector = new ListAdapterCollector(adapterView, adapter);
                mListCollector.put(adapterViewId, adapterCollector);
            }
            adapterCollector.updateMaxPosition(position);
        }
    }

    void beforeActivityLeave() {
        int length = mListCollector.size();
        for (int i = 0; i < length; i++) {
            ListAdapterCollector c = mListCollector.valueAt(i);
            c.report();
        }
        // Clearing after reporting means each collector reports once per leave.
        mListCollector.clear();
    }

    /**
     * Returns the first AdapterView from the given group upward, including the group itself. It
     * stops with null once a parent is not a ViewGroup, as at the top of the hierarchy.
     */
    private static AdapterView findAdapterView(@NonNull ViewGroup tailViewGroup) {
        ViewParent targetParentView = tailViewGroup;
        while (targetParentView instanceof ViewGroup) {
            if (targetParentView instanceof AdapterView) {
                return (AdapterView) targetParentView;
            }
            targetParentView = targetParentView.getParent();
        }
        return null;
    }
}

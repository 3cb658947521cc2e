/*
 * Hands out one collector per ScrollView instance, keyed by identity hash, so repeated requests
 * for the same view share the recorded maximum. beforeActivityLeave has every collector report and
 * then drops them all. A later obtainScrollCollector for the same view therefore starts again from
 * 0.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

/**
 * 按 ScrollView 实例管理滚动采集器
 */
public class ScrollViewCollectorManager {
    private static final String TAG = "ScrollViewCollectorManager";
    private final SparseArray<ScrollViewCollectorImpl> mScrollCollector;

    public ScrollViewCollectorManager() {
        mScrollCollector = new SparseArray<>();
    }

    /**
     * 获取匹配的 工具类
     *
     * @param scrollView 滚动页面，一般是 ScrollView
     * @return 该 scrollView 对应的采集器
     */
    public ScrollViewCollector obtainScrollCollector(@NonNull ScrollView scrollView) {
        int scrollViewId = System.identityHashCode(scrollView);
        // The collector is created on the first request, so a ScrollView never passed here is not
        // reported.
        ScrollViewCollectorImpl c = mScrollCollector.get(scrollViewId);
        if (c == null) {
            c = ScrollViewCollectorImpl.newCollector(scrollView);
            mScrollCollector.put(scrollViewId, c);
        }
        return c;
    }

    void beforeActivityLeave() {
        int size = mScrollCollector.size();
        for (int i = 0; i < size; i++) {
            ScrollViewCollectorImpl c = mScrollCollector.valueAt(i);
            c.report();
        }
        // Clearing after reporting means each collector reports once per leave.
        mScrollCollector.clear();
    }
}

/*
 * Scroll collector for one ScrollView. onScrollChanged keeps the largest vertical offset seen, and
 * report compares it with the content's scrollable range to tell the dispatcher whether the bottom
 * was reached.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;
import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

class ScrollViewCollectorImpl implements ScrollViewCollector {
    private ScrollView mScrollView;
    private int mMaxScrollDistance = 0;

    static ScrollViewCollectorImpl newCollector(@NonNull ScrollView scrollView) {
        return new ScrollViewCollectorImpl(scrollView);
    }

    private ScrollViewCollectorImpl(@NonNull ScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    public void onScrollChanged(int left, int top) {
        // Only the vertical offset counts, and left is ignored.
        if (top > mMaxScrollDistance) {
            mMaxScrollDistance = top;
        }
    }

    void report() {
        ScrollView scrollViewRef = mScrollView;
        // A ScrollView with no child reports nothing.
        if (scrollViewRef != null && scrollViewRef.getChildCount() > 0) {
            View lastChild = scrollViewRef.getChildAt(0);
            // 可滚动的最大距离，记录的最大滚动距离不小于它即视为滚动到底部
            int scrollDistance = lastChild.getHeight() - (scrollViewRef.getHeight() - scrollViewRef.getPaddingTop() - scrollViewRef.getPaddingBottom());

            boolean isScrollBottom = mMaxScrollDistance >= scrollDistance;
            AnalyticsEventDispatcher.getInstance()
                    .onScrollViewEvent(scrollViewRef, mMaxScrollDistance, isScrollBottom);
        }
    }
}

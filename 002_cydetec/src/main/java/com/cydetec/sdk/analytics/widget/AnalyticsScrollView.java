/*
 * A ScrollView that reports each scroll position change to the ScrollViewCollector that
 * AnalyticsUtils finds for it. It passes only the new x and y offsets on; the previous offsets are
 * dropped.
 */
package com.cydetec.sdk.analytics.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.utils.AnalyticsUtils;
import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

/**
 * desc: 监听 ScrollView 的Scroll事件, 用于埋点
 * <p>
 */
public class AnalyticsScrollView extends ScrollView {

    private ScrollViewCollector mCollector;

    public AnalyticsScrollView(Context context) {
        super(context);
    }

    public AnalyticsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnalyticsScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call comes first so normal ScrollView handling runs even when no collector
        // exists.
        super.onScrollChanged(l, t, oldl, oldt);

        ScrollViewCollector collector = getCollector();
        if (collector != null) {
            collector.onScrollChanged(l, t);
        }
    }

    @Nullable
    private ScrollViewCollector getCollector() {
        // Caches the collector once found. While the lookup returns null, it is repeated on every
        // scroll, so a collector registered later is still picked up.
        return mCollector != null ? mCollector : (mCollector = AnalyticsUtils.getCollector(this));
    }

}

package com.cydetec.sdk.analytics.utils;

/**
 * 滚动事件收集器，由 AnalyticsUtils.getCollector 获得；ScrollView 滚动时把新的偏移告诉它，
 * 离开页面时上报滚动到的最远距离。
 */
public interface ScrollViewCollector {

    void onScrollChanged(int left, int top);
}

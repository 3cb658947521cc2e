package com.cydetec.sdk.analytics.dependency;

/**
 * 运行时提供页面ID的页面（一个 Activity 承载多个页面时），优先于 @PageId 注解。
 * 页面ID变化后调用 AnalyticsSdk.notifyPageShown。
 */
public interface AnalyticsPageInfo {

    /**
     * 为空时使用 @PageId 注解
     */
    String getAnalyticsPageId();
}

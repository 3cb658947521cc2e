/*
 * Type-level annotation kept at runtime, so a page's analytics id can be read by reflection; value
 * has no default, so it is required.
 */
package com.cydetec.sdk.analytics.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面的埋点ID（uiCode），运行时由 AnalyticsUtils.getPageIdAnnotation 读取。
 * 运行时才确定ID的页面实现 AnalyticsPageInfo。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageId {
    String value();
}

/*
 * Contract through which each event object writes its own fields into an AnalyticsEventBean that
 * the caller supplies.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * 对外级埋点事件需要实现该接口，以填充EventBean对象相关字段
 */

public interface AnalyticsEventBeanGenerator {
    void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean);
}

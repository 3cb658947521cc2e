/*
 * Represents an ordinary view click: only the view basics, written into an AnalyticsEventBean
 * followed by event ID "7".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * 普通视图点击事件
 */

public class ViewClickEvent implements AnalyticsEventBeanGenerator {
    public final ViewEventBasicBean mBasicBean;

    public ViewClickEvent(@NonNull ViewEventBasicBean basicBean) {
        mBasicBean = basicBean;
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        mBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        // Set after the basic fill, so it replaces any ID written there; the other click-style
        // events use the same value.
        mAnalyticsEventBean.mEventId = "7";
    }

    @Override
    public String toString() {
        return "ViewClick: " + mBasicBean.toString();
    }
}

/*
 * Records an app foreground/background change. It pairs the shared basic fields with an action
 * code and, when asked, writes both into an AnalyticsEventBean under event ID "5", with the basic
 * fields written first.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * App启动/停止事件
 */
public class AppStartStopEvent implements AnalyticsEventBeanGenerator {
    public static final int ACTION_STOP = 0;
    public static final int ACTION_START = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    private static final String KEY_ACTION = "status";

    public final EventBasicBean mEventBasicBean;
    public final int mAction;

    public AppStartStopEvent(@NonNull EventBasicBean eventBasicBean,
                             int action) {
        mEventBasicBean = eventBasicBean;
        mAction = action;
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        mEventBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        // Set after the basic fill, so this ID is the one left on the bean whatever that fill
        // wrote.
        mAnalyticsEventBean.mEventId = "5";
        // Stored as text: ACTION_START gives "1" and ACTION_STOP gives "0". Other ints pass
        // through unchecked, and toString labels anything but 1 as stop.
        mAnalyticsEventBean.mEventData.addProperty(KEY_ACTION, String.valueOf(mAction));
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT,
                "AppStartStopEvent: %s, %s",
                mAction == ACTION_START ? "start" : "stop",
                mEventBasicBean.toString());
    }
}

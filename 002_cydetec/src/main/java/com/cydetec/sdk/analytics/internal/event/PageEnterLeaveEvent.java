/*
 * Represents entering or leaving a page: shared basic fields, an action code and optional extra
 * JSON. These are written into an AnalyticsEventBean under event ID "6", with the action in
 * "status" and the extras in "extra".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * 页面进入/离开事件
 */
public class PageEnterLeaveEvent implements AnalyticsEventBeanGenerator {
    public static final int ACTION_LEAVE = 0;
    public static final int ACTION_ENTER = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    private static final String KEY_ACTION = "status";
    private static final String KEY_EXTRA = "extra";

    @NonNull
    public final EventBasicBean mEventBasicBean;
    public final int mAction;
    public final JsonObject mExtraParams;

    public PageEnterLeaveEvent(@NonNull EventBasicBean eventBasicBean,
                               int action,
                               @Nullable JsonObject extraParams) {
        // Extras that are null, or that GsonUtils.isEmpty treats as empty, are kept as null.
        // Otherwise a copy is taken, so later edits to the caller's object don't change this
        // event.
        mEventBasicBean = eventBasicBean;
        mAction = action;
        // deep copy on build
        mExtraParams = GsonUtils.isEmpty(extraParams) ? null : GsonUtils.deepCopy(extraParams);
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        mEventBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        mAnalyticsEventBean.mEventId = "6";
        // Action as text: ACTION_ENTER is "1" and ACTION_LEAVE is "0".
        mAnalyticsEventBean.mEventData.addProperty(KEY_ACTION, String.valueOf(mAction));
        // When mExtraParams is null, Gson's add stores JsonNull, so "extra" is still present as a
        // JSON null.
        mAnalyticsEventBean.mEventData.add(KEY_EXTRA, mExtraParams);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT,
                "PageEnterLeaveEvent: action:%s, %s",
                mAction == ACTION_ENTER ? "enter" : "leave",
                mEventBasicBean.toString());
    }
}

/*
 * Public entry point of the analytics SDK. init stores the host's dependency and an optional
 * upload interceptor in static fields, then registers the activity lifecycle callbacks. Other SDK
 * code reads those fields back through getDependency and getInterceptor. notifyPageShown passes
 * page switches inside multi-page activities on to ActivityStateManager, and recordEvent turns a
 * custom event id and string map into a stored event bean. notifyPageShown reads the dependency,
 * so init must run before it.
 */
package com.cydetec.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;
import com.cydetec.sdk.analytics.exception.AnalyticsMisuseException;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.AnalyticsActivityLifecycleCallbacks;
import com.cydetec.sdk.analytics.internal.storage.AnalyticsStorageManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;
import com.cydetec.sdk.analytics.internal.util.StorageUtils;

import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 埋点SDK的主入口
 */
public class AnalyticsSdk {
    private static final String TAG = "AnalyticsSdk";

    /**
     * Null until init runs, and getDependency returns it as is, so any caller that uses the
     * dependency before init gets null.
     */
    private static AnalyticsSdkDependency sAnalyticsSdkDependency;
    private static Interceptor sInterceptor;

    /**
     * 初始化接口
     *
     * @param context 传入Application实例
     * @param dependency 实现AnalyticsSdkDependency，提供埋点sdk依赖的公用数据
     */
    public static void init(@NonNull Context context, @NonNull AnalyticsSdkDependency dependency) {
        // Delegates with a null interceptor, so getInterceptor later returns null.
        init(context, dependency, null);
    }


    /**
     * 初始化接口
     *
     * @param context 传入Application实例
     * @param dependency 实现AnalyticsSdkDependency，提供埋点sdk依赖的公用数据
     * @param interceptor 埋点上传使用的拦截器，可为null
     */
    public static void init(@NonNull Context context, @NonNull AnalyticsSdkDependency dependency, @Nullable Interceptor interceptor) {
        AnalyticsTools.requireParamNonNull(context);
        AnalyticsTools.requireParamNonNull(dependency);

        // A second init replaces both stored values and runs the register call again.
        sAnalyticsSdkDependency = dependency;
        sInterceptor = interceptor;
        AnalyticsActivityLifecycleCallbacks.getInstance().register(context);
    }

    public static AnalyticsSdkDependency getDependency() {
        return sAnalyticsSdkDependency;
    }

    /**
     * 通知多页面Activity中某个页面已展示
     */
    public static void notifyPageShown(@NonNull Activity activity) {
        AnalyticsTools.requireParamNonNull(activity);

        // Misuse is checked only when the dependency reports debug; otherwise any activity is
        // passed on unchecked.
        if (AnalyticsSdk.getDependency().isDebug()) {
            if (!AnalyticsTools.isMultiPageActivity(activity)) {
                throw new AnalyticsMisuseException(String.format(Locale.ROOT, "Activity %s is not a multi-page activity",
                        AnalyticsTools.getClassName(activity)));
            }
        }

        ActivityStateManager.getInstance().notifyPageShown(activity);
    }

    /**
     * 用于自定义事件
     *
     * @param eventId 自定义eventId
     * @param eventData 自定义data
     */
    public static void recordEvent(@NonNull String eventId, @NonNull Map<String, String> eventData) {
        AnalyticsTools.requireParamNonNull(eventId);
        AnalyticsTools.requireParamNonNull(eventData);

        Logg.d(TAG, "recordEvent, eventId: %s, data: %s", eventId, eventData.toString());

        // The bean comes from StorageUtils' factory for external events, so only the id and data
        // are filled in here.
        final AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBeanForExternalEvent();
        eventBean.mEventId = eventId;
        // Each map entry is copied into the bean's data as a string property; an empty map gives
        // an event with no data properties.
        for (Map.Entry<String, String> entry : eventData.entrySet()) {
            eventBean.mEventData.addProperty(entry.getKey(), entry.getValue());
        }

        AnalyticsStorageManager.getInstance()
                .insertEvent(eventBean);
    }

    /**
     * @return 埋点上传的拦截器
     */
    @Nullable
    public static Interceptor getInterceptor() {
        return sInterceptor;
    }
}

package com.cydetec.sdk.analytics.internal.event;

import android.app.Activity;

/**
 * 页面级事件
 */

public interface AnalyticsComponentLifecycleEventCallbacks {

    /**
     * 静态进入/离开事件，仅供Analytics内部使用，为了自动获取uicode/extra相关信息
     *
     * @param activity 当前页面
     * @param action   {@link com.cydetec.sdk.analytics.internal.event.PageEnterLeaveEvent.Action}
     */
    void onPageEnterLeaveEvent(Activity activity, int action);

    /**
     * Activity进入/离开事件
     *
     * @param activity 当前页面
     * @param action   进入/离开动作
     */
    void onActivityEnterLeaveEvent(Activity activity, int action);

    /**
     * 应用进入前台事件/应用进入后台（离开）事件
     *
     * @param action {@link AppStartStopEvent.Action}
     */
    void onAppStartStopEvent(int action);

}

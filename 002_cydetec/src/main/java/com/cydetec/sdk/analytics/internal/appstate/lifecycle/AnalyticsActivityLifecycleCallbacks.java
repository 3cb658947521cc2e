/*
 * Singleton that, once registered on the application, forwards activity lifecycle callbacks to
 * ActivityStateManager as integer codes: 2 created, 3 started, 4 resumed, 5 paused, 6 stopped and
 * 7 destroyed. Saving instance state is not forwarded. register and unregister share one flag, so
 * a second register does not add the callbacks twice, and unregister does nothing unless register
 * ran first.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * 将 activity 生命周期事件转发给 ActivityStateManager
 */
public class AnalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * True from a register call until the next unregister.
     */
    private boolean mIsInited = false;

    public static AnalyticsActivityLifecycleCallbacks getInstance() {
        return InstanceHolder.sInstance;
    }

    private AnalyticsActivityLifecycleCallbacks() {
    }

    public void register(Context context) {
        // getApplicationContext is cast to Application, so a context whose application context is
        // not an Application throws ClassCastException here.
        Application platformApp = (Application) context.getApplicationContext();
        // 已注册过时先注销，避免重复注册
        if (mIsInited) {
            platformApp.unregisterActivityLifecycleCallbacks(this);
        }
        platformApp.registerActivityLifecycleCallbacks(this);
        mIsInited = true;
    }

    public void unregister(Context context) {
        if (mIsInited) {
            Application platformApp = (Application) context.getApplicationContext();
            platformApp.unregisterActivityLifecycleCallbacks(this);
            mIsInited = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each callback passes its own fixed code, so changing a number changes which event the
        // receiver sees.
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 2);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 3);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 4);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 5);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 6);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStateManager.getInstance().onActivityLifecycleEvent(activity, 7);
    }

    /**
     * Holder class defers creating the single instance until getInstance first runs, and JVM class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        static AnalyticsActivityLifecycleCallbacks sInstance = new AnalyticsActivityLifecycleCallbacks();
    }
}

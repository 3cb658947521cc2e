/*
 * Tracks foreground and background by keeping the set of started activities that have not stopped
 * yet. The first start while the state is 1 (background) sets it to 2 and calls onAppStart on
 * every registered callback. A stop that leaves the set empty while the state is 2 sets it back to
 * 1 and calls onAppStop. The start and stop methods are package-private, and no field is
 * synchronized.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 根据已启动的 activity 判断 app 的前后台切换。状态：1 后台，2 前台
 */
public class AppStartStopMonitor {
    private static final String TAG = "AppStartStopMonitor";
    /**
     * Backed by a WeakHashMap, so the set does not keep activities alive.
     */
    private final Set<Activity> mWeakActivitySet;
    /**
     * LinkedHashSet calls callbacks in registration order and ignores a duplicate registration.
     */
    private final Set<AppStartStopCallback> mCallbacks;
    private int mAppState = 1;

    public static AppStartStopMonitor getInstance() {
        return InstanceHolder.sInstance;
    }

    private AppStartStopMonitor() {
        mWeakActivitySet = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
        mCallbacks = new LinkedHashSet<>();
    }

    /**
     * Example: A starts (1 to 2, onAppStart), B starts (no callback), A stops (B remains, no
     * callback), B stops (set empty, 2 to 1, onAppStop).
     */
    void onActivityStarted(@NonNull Activity activity) {
        mWeakActivitySet.add(activity);
        if (mAppState == 1) {
            mAppState = 2;
            Logg.d(TAG, "----- App to foreground -----");
            for (AppStartStopCallback callback : mCallbacks) {
                callback.onAppStart();
            }
        }
    }

    void onActivityStopped(@NonNull Activity activity) {
        removeActivityAndRecycledEntries(activity);
        // The state check stops a stop without a matching start from firing onAppStop while
        // already in background.
        if (mWeakActivitySet.isEmpty() && mAppState == 2) {
            mAppState = 1;
            Logg.d(TAG, "------ App to background -------");
            for (AppStartStopCallback callback : mCallbacks) {
                callback.onAppStop();
            }
        }
    }

    public int getAppState() {
        return mAppState;
    }

    public void registerCallback(@NonNull AppStartStopCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterCallback(@NonNull AppStartStopCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * 删除 liveActivity 和 已被回收的 activity element
     *
     * @param liveActivity 要移除的 Activity（已 stop 的 activity）
     */
    private void removeActivityAndRecycledEntries(Activity liveActivity) {
        // Removal compares by identity and also drops null entries.
        Iterator<Activity> iterator = mWeakActivitySet.iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next();
            if (a == null || a == liveActivity) {
                iterator.remove();
            }
        }
    }

    private static class InstanceHolder {
        final static AppStartStopMonitor sInstance = new AppStartStopMonitor();
    }
}

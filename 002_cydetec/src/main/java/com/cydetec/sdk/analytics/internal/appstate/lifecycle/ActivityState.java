/*
 * Package-private lifecycle state constants checked by lint through IntDef; the values rise in
 * lifecycle order from INIT to DESTROYED.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Activity 的生命周期状态，AnalyticsActivityLifecycleCallbacks 按回调传入；
 * INIT 为尚无状态的栈帧。
 */
@IntDef({ActivityState.INIT, ActivityState.CREATED, ActivityState.STARTED, ActivityState.RESUMED,
        ActivityState.PAUSED, ActivityState.STOPPED, ActivityState.DESTROYED})
@Retention(RetentionPolicy.SOURCE)
@interface ActivityState {
    // Because the values start at 1, an int left at 0 matches no state.
    int INIT = 1;
    int CREATED = 2;
    int STARTED = 3;
    int RESUMED = 4;
    int PAUSED = 5;
    int STOPPED = 6;
    int DESTROYED = 7;
}

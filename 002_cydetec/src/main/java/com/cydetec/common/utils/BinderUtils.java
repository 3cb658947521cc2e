package com.cydetec.common.utils;

import android.app.ActivityManager;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Asks the system services over their binder, without a Context.
 */
public final class BinderUtils {

    private BinderUtils() {
        throw new AssertionError("No instance");
    }

    /**
     * The running processes from the activity manager service, or null when it cannot be asked.
     */
    @SuppressWarnings("unchecked")
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        try {
            Object activityManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activityManager = ActivityManager.class.getMethod("getService").invoke(null);
            } else {
                activityManager = Class.forName("android.app.ActivityManagerNative")
                        .getMethod("getDefault").invoke(null);
            }
            Method method = activityManager.getClass().getMethod("getRunningAppProcesses");
            return (List<ActivityManager.RunningAppProcessInfo>) method.invoke(activityManager);
        } catch (Throwable e) {
            return null;
        }
    }
}

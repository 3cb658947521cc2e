package com.cydetec.loader2.alc;

import android.app.Activity;
import android.os.Bundle;

import com.cydetec.loader2.ActivityLifecycleCallbacks;

/**
 * Knows which activity of this process the user saw last, so the framework can tell whether the
 * process may be restarted without losing the user's place. PMF.callAttach installs it through
 * ActivityUtils.
 */
public class ActivityController implements ActivityLifecycleCallbacks {

    private static String sTopActivityClassName;

    private static Activity sTopActivity;

    /**
     * The class name of the activity resumed last, while it lives; null when this process shows
     * no activity (none started, or the last one was closed).
     */
    public static synchronized String getTopActivityClassName() {
        return sTopActivityClassName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (ActivityController.class) {
            sTopActivityClassName = activity.getClass().getName();
            sTopActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityController.class) {
            if (activity == sTopActivity) {
                sTopActivityClassName = null;
                sTopActivity = null;
            }
        }
    }
}

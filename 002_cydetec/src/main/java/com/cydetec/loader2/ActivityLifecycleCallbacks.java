/*
 * Declares one callback per activity lifecycle event with the same signatures as
 * Application.ActivityLifecycleCallbacks, so that framework's events can be passed straight
 * through.
 */
package com.cydetec.loader2;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity lifecycle events that alc.ActivityUtils.install forwards from the Application.
 */
public interface ActivityLifecycleCallbacks {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}

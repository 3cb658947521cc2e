/*
 * Keeps an app-wide session id made from a random UUID and renews it when the app comes back after
 * a long gap. As activity lifecycle callbacks, it records the time whenever an activity stops;
 * when an activity starts, it compares the current time with that record and makes a new id if
 * more than 30 seconds have passed.
 */
package com.cydetec.home.library.core.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public enum SessionLifeCallback implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * Holds INVALID until the first activity stops, so the first start never renews the id.
     */
    private long stopNt = -1;
    private String sessionId;

    private static final int INVALID = -1;
    private static final int THRESHOLD = 30;// 间隔时间大于SessionID失效

    SessionLifeCallback() {
        sessionId = String.valueOf(UUID.randomUUID());
    }

    /**
     * Shares a lock with getSSID, so readers on other threads see the newest id.
     */
    public synchronized void updateSSID() {
        sessionId = String.valueOf(UUID.randomUUID());
    }

    public synchronized String getSSID() {
        return sessionId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startNt = System.nanoTime();
        // Both times are cut down to whole seconds before subtracting. For example, a stop at 10.9
        // s and a start at 41.0 s give 41 − 10 = 31, which renews the id, while a gap of exactly
        // 30 does not.
        if (stopNt != INVALID && TimeUnit.NANOSECONDS.toSeconds(startNt) - TimeUnit.NANOSECONDS.toSeconds(stopNt) > THRESHOLD) {
            updateSSID();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // nanoTime is monotonic, so changes to the wall clock can't shorten or stretch the
        // measured gap.
        stopNt = System.nanoTime();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

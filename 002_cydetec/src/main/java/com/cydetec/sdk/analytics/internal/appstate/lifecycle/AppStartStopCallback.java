/*
 * Told when the app moves to the foreground and when it moves to the background.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

/**
 * App 切到前台、后台的回调，见 AppStartStopMonitor。
 */
public interface AppStartStopCallback {

    void onAppStart();

    void onAppStop();
}

/*
 * Stand-in for com.crashlytics.android.Crashlytics (not served; the original reports crashes to
 * its service): started by Fabric.with, it puts itself before the thread's uncaught-exception
 * handler and writes each crash to the log (tag "Crashlytics") before handing it on.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    @Override
    protected void onInitialize(Context context, boolean debuggable) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "crash in thread " + thread.getName(), throwable);
                if (next != null) {
                    next.uncaughtException(thread, throwable);
                }
            }
        });
        if (debuggable) {
            Log.d(TAG, "crash reporting on in " + context.getPackageName());
        }
    }
}

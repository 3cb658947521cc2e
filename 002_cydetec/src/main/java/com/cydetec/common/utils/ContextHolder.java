package com.cydetec.common.utils;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public final class ContextHolder {

    private static Context sAppContext;

    private ContextHolder() {
        throw new AssertionError("No instance");
    }

    /**
     * The application context of the given context is kept, never an Activity.
     */
    public static void setAppContext(Context context) {
        Context appContext = context.getApplicationContext();
        sAppContext = appContext != null ? appContext : context;
    }

    /**
     * Null until setAppContext (or CommonSdk.init) has run.
     */
    public static Context appContext() {
        return sAppContext;
    }
}

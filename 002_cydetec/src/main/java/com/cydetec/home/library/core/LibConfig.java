/*
 * Holds a static callback that supplies the application context, logging flag, version string and
 * environment type, and every getter simply delegates to it.
 */
package com.cydetec.home.library.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * LJHome-core 提供配置信息
 */
public class LibConfig {
    private static LibConfigCallback sLibConfigCallback;
    /**
     * Default until init runs: it returns null, false and 0, so getResources would throw a
     * NullPointerException on the null context.
     */
    private static LibConfigCallback NULL = new LibConfigCallback() {
        @Override
        public Context getApplicationContext() {
            return null;
        }

        @Override
        public boolean isLogEnv() {
            return false;
        }

        @Override
        public String getGitVersion() {
            return null;
        }

        @Override
        public int getEnvType() {
            return 0;
        }
    };

    static {
        sLibConfigCallback = NULL;
    }

    public interface LibConfigCallback {
        boolean isLogEnv();

        Context getApplicationContext();

        String getGitVersion();

        int getEnvType();
    }

    public static void init(LibConfigCallback callback) {
        // Null is rejected so a getter can never dereference a null callback.
        if (callback == null) {
            throw new IllegalStateException("callback must not be null!");
        }
        // A later init replaces the earlier callback.
        sLibConfigCallback = callback;
    }

    public static boolean isLogEnv() {
        return sLibConfigCallback.isLogEnv();
    }


    public static Context getContext() {
        return sLibConfigCallback.getApplicationContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getGitVersion() {
        return sLibConfigCallback.getGitVersion();
    }

    public static int getEnvType() {
        return sLibConfigCallback.getEnvType();
    }

}

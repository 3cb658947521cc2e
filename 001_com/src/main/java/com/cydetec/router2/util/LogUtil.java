package com.cydetec.router2.util;

import android.util.Log;

/**
 * The router's log. Lines are written only after showLog(true), errors included. A null message
 * (an exception without one) is written as "null".
 */
public class LogUtil {

    private static boolean sShowLog = false;

    public static void showLog(boolean showLog) {
        sShowLog = showLog;
    }

    public static void i(String tag, String msg) {
        if (sShowLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sShowLog) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}

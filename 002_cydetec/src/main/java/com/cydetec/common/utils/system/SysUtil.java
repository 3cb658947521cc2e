package com.cydetec.common.utils.system;

import android.content.Context;
import android.os.Build;

/**
 * The device's system.
 */
public final class SysUtil {

    private SysUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * The Android release, such as "9".
     */
    public static String getSysVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device model, such as "Pixel 3".
     */
    public static String getModel() {
        return Build.MODEL;
    }
}

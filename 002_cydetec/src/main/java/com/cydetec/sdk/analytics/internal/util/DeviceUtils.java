/*
 * Reads the host app's package name and version name once, in the static initializer on first use
 * of the class, and serves them from constants afterwards. ContextHolder must already hold the
 * application context by then.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.ContextHolder;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    private static final String APP_VERSION;
    private static final String PACKAGE_NAME;

    static {
        Context context = ContextHolder.appContext();

        PACKAGE_NAME = context.getPackageName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e(TAG, "analytics: get package info failed", e);
        }
        // A failed lookup leaves the version as an empty string rather than null.
        APP_VERSION = versionName;
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }
}

package com.cydetec.common.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Identifiers and screen of the device.
 */
public final class DeviceUtil {

    private static final String PREFS_NAME = "common_device";
    private static final String KEY_UUID = "uuid";
    /**
     * The value some devices report for every unit instead of their own ANDROID_ID.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static String sUUID;

    private DeviceUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * The device's ANDROID_ID, or "" when it has none.
     */
    public static String getDeviceIdByPhoneInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The device's ANDROID_ID; where that is missing or not unique, this installation's UUID.
     */
    public static String getDeviceID(Context context) {
        String androidId = getDeviceIdByPhoneInfo(context);
        if (TextUtils.isEmpty(androidId) || BROKEN_ANDROID_ID.equals(androidId)) {
            return getUUID(context);
        }
        return androidId;
    }

    /**
     * A random UUID made once and kept for this installation.
     */
    public static synchronized String getUUID(Context context) {
        if (sUUID == null) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            sUUID = prefs.getString(KEY_UUID, null);
            if (sUUID == null) {
                sUUID = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_UUID, sUUID).apply();
            }
        }
        return sUUID;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width x height in pixels, such as "1080x1920".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}

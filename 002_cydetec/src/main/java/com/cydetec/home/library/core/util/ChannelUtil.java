package com.cydetec.home.library.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel of this build: the application's meta-data "CHANNEL", "" when the
 * manifest names none. Read once.
 */
public class ChannelUtil {

    private static final String KEY_CHANNEL = "CHANNEL";
    private static String sChannel;

    public static String getChannel(Context context) {
        if (sChannel == null) {
            String channel = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    channel = metaData.getString(KEY_CHANNEL);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the own package is always found
            }
            sChannel = channel == null ? "" : channel;
        }
        return sChannel;
    }
}

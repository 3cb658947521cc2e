/*
 * Reads the active network from ConnectivityManager and reports whether it is connected, whether
 * it is Wi-Fi, or which coarse class of connection it is, as a byte code. The SIM operator comes
 * from TelephonyManager. Each method takes a Context only to reach these system services. When a
 * service or network is missing, each returns the disconnected or empty result.
 */
package com.cydetec.common.utils.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * State of the device's network connection.
 */
public final class NetworkUtil {

    /**
     * getConnectionType returns one of these codes. Values 2, 3 and 4 match the mobile generation,
     * and 99 lies outside that range.
     */
    public static final byte CONNECTION_UNKNOWN = 0;
    public static final byte CONNECTION_WIFI = 1;
    public static final byte CONNECTION_2G = 2;
    public static final byte CONNECTION_3G = 3;
    public static final byte CONNECTION_4G = 4;
    public static final byte CONNECTION_DISCONNECTED = 99;

    private NetworkUtil() {
        throw new AssertionError("No instance");
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like having no active network, so callers get the disconnected
        // result instead of a NullPointerException.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A Wi-Fi network that is still connecting counts as false here.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * MCC+MNC of the SIM's operator, such as "46000"; "" without a SIM.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * One of CONNECTION_WIFI, _2G, _3G, _4G, _DISCONNECTED, or CONNECTION_UNKNOWN for other
     * networks.
     */
    public static byte getConnectionType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // This check runs first, so a network that is only connecting yields
        // CONNECTION_DISCONNECTED whatever its type.
        if (info == null || !info.isConnected()) {
            return CONNECTION_DISCONNECTED;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return CONNECTION_WIFI;
        }
        // Any network that is neither Wi-Fi nor mobile, such as Ethernet, ends as
        // CONNECTION_UNKNOWN before the subtype is read.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return CONNECTION_UNKNOWN;
        }
        // For example, an LTE subtype returns CONNECTION_4G, and IWLAN is grouped with it. Any
        // subtype not listed here, including 5G NR, falls to CONNECTION_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return CONNECTION_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return CONNECTION_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return CONNECTION_4G;
            default:
                return CONNECTION_UNKNOWN;
        }
    }
}

/*
 * Holds one analytics event in the form it is stored in and read back from the events table. It
 * carries context (user, product, versions, city, network, time and location), the page and
 * referring page, the event ID and a JSON payload. The fields are public and set in the
 * constructor. AnalyticsEventDbHelper maps each field to a column and rebuilds beans from rows,
 * and AnalyticsDb formats a bean into its log when an insert fails.
 */
package com.cydetec.sdk.analytics.internal.storage.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

/**
 * desc: 储存的埋点bean
 */
public class AnalyticsEventBean {
    /**
     * 用户唯一ID
     */
    public String mUcid;

    /**
     * 产品ID
     */
    public String mProductId;

    /**
     * SSID
     */
    public String mSsid;

    /**
     * 版本号
     */
    public String mAppVersion;

    /**
     * sdk版本号
     */
    public String mSdkVersion;

    /**
     * 城市ID
     */
    public String mCityId;

    /**
     * 网络类型
     */
    public String mNetworkType;

    /**
     * 网络运营商
     */
    public String mNetworkProvider;

    /**
     * 时间
     */
    public long mTimestamp;

    /**
     * 经度
     */
    public double mLongitude;

    /**
     * 纬度
     */
    public double mLatitude;

    /**
     * 埋点UI-ID
     */
    public String mUiCode;

    /**
     * 埋点UI-class_name
     */
    public String mPageClassName;

    /**
     * 埋点Ref-ID
     */
    public String mRefererUiCode;

    /**
     * 埋点Ref-class_name
     */
    public String mRefererClassName;

    /**
     * 埋点事件ID
     */
    public String mEventId;

    /**
     * 事件数据
     */
    @NonNull
    public final JsonObject mEventData;

    /**
     * The parameter order differs from the field order: the app and SDK versions come first, then
     * ucid, product ID and SSID. Callers such as the cursor reader pass values by position, so
     * swapping two String arguments still compiles and silently stores values in the wrong fields.
     */
    public AnalyticsEventBean(String appVersion, String sdkVersion, String ucid, String productId, String ssid,
                              String cityId, String networkType, String netProvider, long timestamp,
                              double longitude, double latitude, String uiCode, String className,
                              String referer, String refererClassName, String eventId, @Nullable JsonObject data) {
        mNetworkProvider = netProvider;
        mUcid = ucid;
        mProductId = productId;
        mSsid = ssid;
        mAppVersion = appVersion;
        mSdkVersion = sdkVersion;
        mCityId = cityId;
        mNetworkType = networkType;
        mTimestamp = timestamp;
        mLongitude = longitude;
        mLatitude = latitude;
        mUiCode = uiCode;
        mPageClassName = className;
        mRefererUiCode = referer;
        mRefererClassName = refererClassName;
        mEventId = eventId;
        // A null payload becomes an empty JsonObject, so mEventData is never null and can be
        // serialized without checks. For example, passing null for data shows as mEventData={}
        // here and is stored as that empty JSON in evt_data.
        mEventData = (data == null) ? new JsonObject() : data;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with strings in quotes and numbers without them,
        // for example mTimestamp=1500 next to mUcid='abc'.
        return "AnalyticsEventBean{" +
                "mUcid='" + mUcid + '\'' +
                ", mProductId='" + mProductId + '\'' +
                ", mSsid='" + mSsid + '\'' +
                ", mAppVersion='" + mAppVersion + '\'' +
                ", mSdkVersion='" + mSdkVersion + '\'' +
                ", mCityId='" + mCityId + '\'' +
                ", mNetworkType='" + mNetworkType + '\'' +
                ", mNetworkProvider='" + mNetworkProvider + '\'' +
                ", mTimestamp=" + mTimestamp +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mUiCode='" + mUiCode + '\'' +
                ", mPageClassName='" + mPageClassName + '\'' +
                ", mRefererUiCode='" + mRefererUiCode + '\'' +
                ", mRefererClassName='" + mRefererClassName + '\'' +
                ", mEventId='" + mEventId + '\'' +
                ", mEventData=" + mEventData +
                '}';
    }
}

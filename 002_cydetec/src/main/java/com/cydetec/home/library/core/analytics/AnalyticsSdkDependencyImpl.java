/*
 * Supplies user, device and environment values to the analytics SDK. The user agent, device ids,
 * token, city id and user id are read once in the constructor, so a login or city change is only
 * seen by an instance made afterwards through create. The debug flag and session id are read on
 * every call.
 */
package com.cydetec.home.library.core.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.library.core.model.login.CityCodeVo;
import com.cydetec.home.library.core.service.SessionLifeCallback;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;

public class AnalyticsSdkDependencyImpl implements AnalyticsSdkDependency {

    private static final String PID = IAnalytics.PID;
    private static final String CHANNEL = IAnalytics.CHANNEL;
    private final String mUserId;

    private String userAgent;
    private String deviceID;
    private String UUID;
    private final String cityId;
    private final String token;

    private AnalyticsSdkDependencyImpl(Context context) {
        userAgent = AppUtil.getUserAgent(context, CHANNEL);
        deviceID = DeviceUtil.getDeviceID(context);
        UUID = DeviceUtil.getUUID(context);
        token = SpInfoUtils.getToken();
        CityCodeVo cityCodeVo = SpInfoUtils.getCityCode();
        // With no stored city code the city id is an empty string rather than null.
        cityId = null == cityCodeVo ? "" : cityCodeVo.code;
        mUserId = SpInfoUtils.getUserId();
    }

    public static AnalyticsSdkDependencyImpl create(Context context) {
        return new AnalyticsSdkDependencyImpl(context);
    }


    @Override
    public boolean isDebug() {
        return UriUtil.isDebug();
    }

    /**
     * Uses the same UriUtil.isDebug check as isDebug, so the debug flag and the upload server
     * always agree.
     */
    @NonNull
    @Override
    public String getUploadServerType() {
        // 调试环境使用测试服务器
        return UriUtil.isDebug() ? IAnalytics.SERVER_TEST : IAnalytics.SERVER_RELEASE;
    }

    @NonNull
    @Override
    public String getProductId() {
        return PID;
    }

    @Nullable
    @Override
    public String getUcid() {
        return mUserId;
    }

    @NonNull
    @Override
    public String getSsid() {
        // Read live on each call, unlike the cached fields, so it follows session changes.
        return SessionLifeCallback.INSTANCE.getSSID();
    }

    @NonNull
    @Override
    public String getUdid() {
        return deviceID;
    }

    @NonNull
    @Override
    public String getUuid() {
        return UUID;
    }

    @Nullable
    @Override
    public String getToken() {
        return token;
    }

    @Nullable
    @Override
    public String getCityId() {
        return cityId;
    }

    @Nullable
    @Override
    public String getChannel() {
        // Returns the same constant as CHANNEL, which also goes into the user agent built in the
        // constructor.
        return IAnalytics.CHANNEL;
    }

    @NonNull
    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public double[] getLongitudeAndLatitude() {
        return new double[2];
    }
}

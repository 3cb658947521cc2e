/*
 * Supplies the analytics SDK with the app's identity and session values. The constructor is
 * reached only through create. It reads the user agent, device ids, token, city code and user id
 * once, so those getters return a snapshot taken at creation and do not follow later login or city
 * changes. Only the SSID, the debug flag and the upload endpoint are worked out again on each
 * call, from SessionLifeCallback and UriUtil.
 */
package com.cydetec.home.analytics;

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

    /**
     * Used both as the channel for the user agent and as getChannel's value.
     */
    private static final String CHANNEL = "HOME";

    private static final String PID = "home_app_jiaoyi";

    private String userAgent;

    private String deviceID;

    private String UUID;

    private final String mUserId;

    private final String token;

    private final String cityId;


    private AnalyticsSdkDependencyImpl(Context context) {
        userAgent = AppUtil.getUserAgent(context, CHANNEL);
        deviceID = DeviceUtil.getDeviceID(context);
        UUID = DeviceUtil.getUUID(context);
        token = SpInfoUtils.getToken();
        CityCodeVo cityCode = SpInfoUtils.getCityCode();
        // A missing city code gives an empty city id rather than null.
        cityId = (cityCode == null) ? "" : cityCode.code;
        mUserId = SpInfoUtils.getUserId();
    }

    public static AnalyticsSdkDependencyImpl create(Context context) {
        return new AnalyticsSdkDependencyImpl(context);
    }

    @Override
    public boolean isDebug() {
        return UriUtil.isDebug();
    }

    @NonNull
    @Override
    public String getUploadServerType() {
        // Chooses the test or the production upload endpoint on each call, depending on
        // UriUtil.isDebug.
        return UriUtil.isDebug() ? "http://test.dig.tracking.example/home.gif" : "http://dig.tracking.example/home.gif";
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
        // Read on each call, so a new session id shows up without recreating this object.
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
        return CHANNEL;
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

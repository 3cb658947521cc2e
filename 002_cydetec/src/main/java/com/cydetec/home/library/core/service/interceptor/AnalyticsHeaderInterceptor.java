/*
 * Builds a new DigParams for every request from the device ids, the current session id and the
 * stored token. It hands them to the base HeaderInterceptor through setDigParams and then defers
 * to the base intercept. Because the values are read per request, a new login or session shows up
 * on the next upload without rebuilding the client.
 */
package com.cydetec.home.library.core.service.interceptor;

import android.content.Context;

import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.interceptor.HeaderInterceptor;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.analytics.IAnalytics;
import com.cydetec.home.library.core.service.SessionLifeCallback;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import java.io.IOException;

import okhttp3.Response;

/**
 * Headers of the analytics uploads: the dig User-Agent and Cookie headers, filled for each request
 * with the device, the session and the current login.
 */
public class AnalyticsHeaderInterceptor extends HeaderInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = LibConfig.getContext();
        DigParams params = new DigParams();
        params.setUserAgent(AppUtil.getUserAgent(context, IAnalytics.CHANNEL));
        params.setUdid(DeviceUtil.getDeviceID(context));
        params.setUuid(DeviceUtil.getUUID(context));
        params.setSsid(SessionLifeCallback.INSTANCE.getSSID());
        params.setToken(SpInfoUtils.getToken());
        setDigParams(params);
        return super.intercept(chain);
    }
}

/*
 * Declares the values the host supplies to the SDK: a debug flag, identifiers, login data, user
 * agent, upload server type and location. AnalyticsSdk.init stores the implementation and
 * getDependency hands it out. isDebug decides whether misuse checks run.
 */
package com.cydetec.sdk.analytics.dependency;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.cydetec.common.dig.ServerType;

/**
 * 提供埋点SDK所需的通用依赖接口
 */
public interface AnalyticsSdkDependency {
    /**
     * 是否为debug环境
     */
    boolean isDebug();

    /**
     * 传入cityId
     */
    @Nullable
    String getCityId();

    /**
     * 传入产品渠道号
     */
    @Nullable
    String getChannel();

    /**
     * 传入productId
     */
    @NonNull
    String getProductId();

    /**
     * 登录后的ucid
     */
    @Nullable
    String getUcid();

    /**
     * 传入ssid
     */
    @NonNull
    String getSsid();

    /**
     * 登录后的token
     */
    @Nullable
    String getToken();

    /**
     * 传入uuid
     */
    @NonNull
    String getUuid();

    /**
     * 获取设备的uniqueId
     */
    @NonNull
    String getUdid();

    /**
     * 传入网络userAgent
     */
    @NonNull
    String getUserAgent();

    @NonNull
    @ServerType
    String getUploadServerType();

    /**
     * @return 返回值是一个double数组，第一个元素是longitude，第二个元素是latitude。用于上报位置
     */
    @Size(2)
    double[] getLongitudeAndLatitude();
}

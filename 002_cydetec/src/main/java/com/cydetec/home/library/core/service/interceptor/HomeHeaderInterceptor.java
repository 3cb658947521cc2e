/*
 * Supplies the header map that the HeaderInterceptor base asks for, and builds cookie-style and
 * extension strings from device and session values. headers() always sets User-Agent and channel,
 * and adds the user id and access token only when a stored token exists. The token and user id
 * getters turn a null stored value into an empty string, so TextUtils checks and map values never
 * receive null from them.
 */
package com.cydetec.home.library.core.service.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.service.SessionLifeCallback;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.ChannelUtil;
import com.cydetec.httpservice.interceptor.HeaderInterceptor;

import java.util.HashMap;

/**
 * Description:公共参数拦截器
 */
public class HomeHeaderInterceptor extends HeaderInterceptor {

    @Override
    public HashMap<String, String> headers() {
        Context context = LibConfig.getContext();
        HashMap<String, String> props = new HashMap<>();
        props.put("User-Agent", AppUtil.getUserAgent(context, "lianjiabaichuan/"));
        props.put("Cydetec-Channel", getChannel());
        // A logged-out user has no token, so neither identity header is sent. When a token exists
        // but the stored id is null, the id header is sent as an empty string.
        if (!TextUtils.isEmpty(getToken())) {
            props.put("Cydetec-Ucid", getUserId());
            props.put("cydetec-access-token", getToken());
        }
        return props;
    }

    /**
     * 获取cid
     *
     * @return cid
     */
    private String getChannel() {
        return ChannelUtil.getChannel(LibConfig.getContext());
    }

    private String getDeviceID() {
        return DeviceUtil.getDeviceID(LibConfig.getContext());
    }

    private String getSSID() {
        // Read from the session singleton on each call, so the cookie reflects the current
        // session.
        return SessionLifeCallback.INSTANCE.getSSID();
    }

    /**
     * 获取Token
     *
     * @return token
     */
    private String getToken() {
        // Reads SpInfoUtils twice: once for the null check and once for the value.
        return SpInfoUtils.getToken() == null ? "" : SpInfoUtils.getToken();
    }

    /**
     * 用户ID
     *
     * @return 用户ID
     */
    private String getUserId() {
        return SpInfoUtils.getUserId() == null ? "" : SpInfoUtils.getUserId();
    }

    /**
     * Joins "name=value;" pairs and skips empty values. For example, udid "a1" and token "t9" with
     * no ssid give "cydetec_udid=a1;cydetec_token=t9;". It returns "" when all values are empty.
     */
    public String getCookieString() {
        // Uses the same empty-value skipping as the example above for every entry.
        StringBuilder sb = new StringBuilder();
        String udid = getDeviceID();
        if (!TextUtils.isEmpty(udid)) {
            sb.append("cydetec_udid");
            sb.append("=");
            sb.append(udid);
            sb.append(";");
        }
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            sb.append("cydetec_token");
            sb.append("=");
            sb.append(token);
            sb.append(";");
        }
        String ssid = getSSID();
        if (!TextUtils.isEmpty(ssid)) {
            sb.append("cydetec_ssid");
            sb.append("=");
            sb.append(ssid);
            sb.append(";");
        }
        String uuid = "";
        if (!TextUtils.isEmpty(uuid)) {
            sb.append("cydetec_uuid");
            sb.append("=");
            sb.append(uuid);
        }
        return sb.toString();
    }


    /**
     * Uses the "name=value;" format of getCookieString but with device identifiers, and leaves out
     * empty values. For example, device id "d1" with empty phone-info ids gives
     * "lj_device_id_android=d1;".
     */
    public String getExtensionString() {
        StringBuilder sb = new StringBuilder();
        String deviceID = getDeviceID();
        if (!TextUtils.isEmpty(deviceID)) {
            sb.append("lj_device_id_android");
            sb.append("=");
            sb.append(deviceID);
            sb.append(";");
        }
        String androidId = DeviceUtil.getDeviceIdByPhoneInfo(LibConfig.getContext());
        if (!TextUtils.isEmpty(androidId)) {
            sb.append("lj_android_id");
            sb.append("=");
            sb.append(androidId);
            sb.append(";");
        }
        String imei = DeviceUtil.getDeviceIdByPhoneInfo(LibConfig.getContext());
        if (!TextUtils.isEmpty(imei)) {
            sb.append("lj_imei");
            sb.append("=");
            sb.append(imei);
            sb.append(";");
        }
        return sb.toString();
    }

}

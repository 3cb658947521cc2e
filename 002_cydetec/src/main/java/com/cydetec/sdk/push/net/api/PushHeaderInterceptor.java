/*
 * Supplies request headers for push calls, building a cookie from the PushParam token and device
 * ID. headers() fills the map, and getCookie joins name=value pairs with semicolons.
 */
package com.cydetec.sdk.push.net.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.interceptor.HeaderInterceptor;
import com.cydetec.sdk.push.param.PushParam;

import java.util.HashMap;

public class PushHeaderInterceptor extends HeaderInterceptor {

    private PushParam mParam;

    public PushHeaderInterceptor(PushParam param) {
        this.mParam = param;
    }

    @Override
    public HashMap<String, String> headers() {
        // A fresh map on each call; it stays empty when param is null or token or deviceId is
        // blank.
        HashMap<String, String> headers = new HashMap<>();
        //add cookie
        if (mParam != null
                && !StringUtil.isBlanks(mParam.token)
                && !StringUtil.isBlanks(mParam.deviceId)) {
            // With null uuid and ssid the cookie holds only udid and token, e.g.
            // "cydetec_udid=d1;cydetec_token=t1".
            headers.put("Cookie", getCookie(null, null, mParam.deviceId, mParam.token));
        }
        return headers;
    }

    /**
     * Optional uuid and ssid pairs come first, only when not blank; udid and token are always
     * written, token last with no trailing semicolon, e.g. uuid u1 gives
     * "cydetec_uuid=u1;cydetec_udid=d1;cydetec_token=t1".
     */
    private String getCookie(@Nullable String uuid, @Nullable String ssid, @NonNull String udid, @NonNull String token) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isBlanks(uuid)) {
            builder.append("cydetec_uuid").append("=").append(uuid).append(";");
        }

        if (!StringUtil.isBlanks(ssid)) {
            builder.append("cydetec_ssid").append("=").append(ssid).append(";");
        }

        builder.append("cydetec_udid").append("=").append(udid).append(";");
        builder.append("cydetec_token").append("=").append(token);
        return builder.toString();
    }
}

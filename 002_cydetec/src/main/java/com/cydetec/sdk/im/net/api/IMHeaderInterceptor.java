package com.cydetec.sdk.im.net.api;

import android.content.Context;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.interceptor.HeaderInterceptor;
import com.cydetec.sdk.im.param.IMParam;

import java.util.HashMap;

/**
 * Headers of every IM request: the app's user agent, the user, and the login cookie with the
 * device id and token, which the IM server checks (errno 41201 when the token is not valid).
 */
public class IMHeaderInterceptor extends HeaderInterceptor {

    private IMParam mParam;

    public IMHeaderInterceptor(Context context, IMParam param) {
        this.mParam = param;
    }

    @Override
    public HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        if (!StringUtil.isBlanks(mParam.ua)) {
            headers.put("User-Agent", mParam.ua);
        }
        headers.put("Cydetec-Ucid", mParam.ucid);
        // e.g. "cydetec_udid=d1;cydetec_token=t1", the same form as the push requests
        headers.put("Cookie", "cydetec_udid=" + mParam.deviceId + ";cydetec_token=" + mParam.token);
        return headers;
    }
}

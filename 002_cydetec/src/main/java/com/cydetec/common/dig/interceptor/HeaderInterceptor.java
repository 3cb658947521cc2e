/*
 * An OkHttp interceptor that adds a User-Agent header and a Cookie header to every outgoing
 * request, both built from the current DigParams, before passing the request on down the chain.
 */
package com.cydetec.common.dig.interceptor;

import android.text.TextUtils;

import com.cydetec.common.dig.DigParams;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private static final String USERAGENT = "User-Agent";
    private static final String COOKiE = "Cookie";
    private static final String UDID = "cydetec_udid";
    private static final String TOKEN = "cydetec_token";
    private static final String SSID = "cydetec_ssid";
    private static final String UUID = "cydetec_uuid";

    private DigParams mDigParams;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userAgent = "";
        // With no params or an empty user agent, the header is still added, with an empty value.
        if(mDigParams != null && !TextUtils.isEmpty(mDigParams.getUserAgent())) {
            userAgent = mDigParams.getUserAgent();
        }

        // addHeader appends, so a header already on the request is kept alongside the new one.
        Request newRequest = request.newBuilder()
                .addHeader(USERAGENT, userAgent)
                .addHeader(COOKiE, getCookieString()).build();
        return chain.proceed(newRequest);
    }

    public void setDigParams(DigParams digParams) {
        this.mDigParams = digParams;
    }

    private String getCookieString() {
        // Yields
        // "cydetec_udid=<udid>;cydetec_token=<token>;cydetec_ssid=<ssid>;cydetec_uuid=<uuid>" with
        // no trailing separator, or an empty string when no params are set.
        return mDigParams != null ?
                UDID + "=" + mDigParams.getUdid() + ";" +
                TOKEN + "=" + mDigParams.getToken() + ";" +
                SSID + "=" + mDigParams.getSsid() + ";" +
                UUID +  "=" + mDigParams.getUuid() : "";
    }
}

/*
 * Turns one of four server environment codes into the base URL for the IM HTTP calls, pairing each
 * code with its own scheme and domain.
 */
package com.cydetec.sdk.im.net.api;

import android.support.annotation.IntDef;

import com.cydetec.env.ServerSetting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMUri {
    public static final String HTTPS_HEAD = "https://";
    public static final String HTTP_HEAD = "http://";

    public static final String SERVER_DOMAIN = "service.example";//线上环境
    public static final int SERVER_ENV_ONLINE = 1;

    public static final String TEST_SERVER_DOMAIN = "172.30.13.76:8080";//测试环境
    public static final int SERVER_ENV_TEST = 2;

    public static final String DEV_SERVER_DOMAIN = "service-test.example";//开发环境
    public static final int SERVER_ENV_DEV = 3;

    public static final String PREVIEW_SERVER_DOMAIN = "10.23.247.141:8080";//预发布环境
    public static final int SERVER_ENV_PREVIEW = 4;

    /**
     * The annotation has SOURCE retention, so the allowed values are checked only by lint at build
     * time; at run time any int can still reach getUriBase.
     */
    @IntDef({
            SERVER_ENV_ONLINE,
            SERVER_ENV_TEST,
            SERVER_ENV_DEV,
            SERVER_ENV_PREVIEW
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SERVER_ENV {
    }

    /**
     * Builds scheme, domain and a trailing slash, then passes the result through ServerSetting.url
     * before returning it. For example, SERVER_ENV_ONLINE gives HTTPS_HEAD + SERVER_DOMAIN + "/";
     * online and dev use HTTPS, while test and preview use plain HTTP.
     */
    public static String getUriBase(@SERVER_ENV int serverEnv) {
        String uriBase;
        switch (serverEnv) {
            case SERVER_ENV_ONLINE:
                uriBase = HTTPS_HEAD + SERVER_DOMAIN + "/";
                break;
            case SERVER_ENV_TEST:
                uriBase = HTTP_HEAD + TEST_SERVER_DOMAIN + "/";
                break;
            case SERVER_ENV_DEV:
                uriBase = HTTPS_HEAD + DEV_SERVER_DOMAIN + "/";
                break;
            case SERVER_ENV_PREVIEW:
                uriBase = HTTP_HEAD + PREVIEW_SERVER_DOMAIN + "/";
                break;
            // Any value outside the four codes throws a RuntimeException instead of producing a
            // base URL.
            default:
                throw new RuntimeException("不合法的serverEnv，取值参考 IMUri.SERVER_ENV");
        }

        return ServerSetting.url(uriBase);
    }
}

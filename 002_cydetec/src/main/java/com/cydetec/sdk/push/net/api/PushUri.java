/*
 * Maps a server environment code to the push service base URL. getUriBase picks scheme and host
 * for online, test or dev, then returns that string passed through ServerSetting.url.
 */
package com.cydetec.sdk.push.net.api;

import com.cydetec.env.ServerSetting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushUri {

    /**
     * Source-retained marker on the getUriBase parameter; it lists no allowed values, so only the
     * switch checks the int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SERVER_ENV {
    }

    //正式环境
    public static final int SERVER_ENV_ONLINE = 1;
    //测试环境
    public static final int SERVER_ENV_TEST = 2;
    //开发环境
    public static final int SERVER_ENV_DEV = 3;

    public static final String HTTP_HEAD = "http://";
    public static final String HTTPS_HEAD = "https://";

    /**
     * Each domain ends with a slash, which Retrofit requires of a base URL.
     */
    public static final String SERVER_DOMAIN = "push.service.example:8111/";

    public static final String DEV_SERVER_DOMAIN = "push.service.example:8112/";

    public static final String TEST_SERVER_DOMAIN = "10.23.241.246:8011/";

    public static String getUriBase(@SERVER_ENV int serverEnv) {
        String baseUri;
        switch (serverEnv) {
            case SERVER_ENV_ONLINE:
                baseUri = HTTPS_HEAD + SERVER_DOMAIN;
                break;
            case SERVER_ENV_TEST:
                baseUri = HTTP_HEAD + TEST_SERVER_DOMAIN;
                break;
            case SERVER_ENV_DEV:
                baseUri = HTTPS_HEAD + DEV_SERVER_DOMAIN;
                break;
            // Any code other than 1, 2 or 3, such as 0, throws here, so PushNetManager.init throws
            // too.
            default:
                throw new RuntimeException("不合法的serverEnv，取值参考 PushUri.SERVER_ENV");
        }

        return ServerSetting.url(baseUri);
    }

}

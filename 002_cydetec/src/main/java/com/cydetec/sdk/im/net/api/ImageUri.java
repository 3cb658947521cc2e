package com.cydetec.sdk.im.net.api;

import com.cydetec.env.ServerSetting;

/**
 * Base URL of the image upload service for each IM environment (the constants of IMUri). Every
 * result ends with "/"; the server setting (ServerSetting) redirects it, as it does IMUri's.
 */
public class ImageUri {

    public static final String SERVER_DOMAIN = "image.service.example";//线上环境

    public static final String DEV_SERVER_DOMAIN = "image.service-test.example";//开发环境

    /**
     * Online and dev have their own image hosts over HTTPS; test and preview upload to the IM
     * server of that environment over plain HTTP.
     */
    public static String getUriBase(@IMUri.SERVER_ENV int serverEnv) {
        String uriBase;
        switch (serverEnv) {
            case IMUri.SERVER_ENV_ONLINE:
                uriBase = IMUri.HTTPS_HEAD + SERVER_DOMAIN + "/";
                break;
            case IMUri.SERVER_ENV_TEST:
                uriBase = IMUri.HTTP_HEAD + IMUri.TEST_SERVER_DOMAIN + "/";
                break;
            case IMUri.SERVER_ENV_DEV:
                uriBase = IMUri.HTTPS_HEAD + DEV_SERVER_DOMAIN + "/";
                break;
            case IMUri.SERVER_ENV_PREVIEW:
                uriBase = IMUri.HTTP_HEAD + IMUri.PREVIEW_SERVER_DOMAIN + "/";
                break;
            default:
                throw new RuntimeException("不合法的serverEnv，取值参考 IMUri.SERVER_ENV");
        }
        return ServerSetting.url(uriBase);
    }
}

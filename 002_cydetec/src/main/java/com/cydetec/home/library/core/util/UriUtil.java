/*
 * Builds server base addresses and web page addresses from the environment level that LibConfig
 * reports. The four environment levels are ordered numbers (0, 10, 20, 30), so isDebug can test a
 * range rather than single values. getHomeUriBase maps the level to one of the Home addresses and
 * passes it through ServerSetting.url. The RemoteH5 and NativeH5 fields are computed from method
 * calls, so they are set once when each interface is first used and do not follow later
 * environment or stored-data changes.
 */
package com.cydetec.home.library.core.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.env.ServerSetting;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.storage.SpInfoUtils;

public class UriUtil {

    public static final String SCHEME_HTTPS = "https://";

    public static final String SCHEME_HTTP = "http://";

    public static final int ENV_RELEASE = 0;

    public static final int ENV_PRE = 10;

    public static final int ENV_QA = 20;

    public static final int ENV_DEBUG = 30;

    public static boolean isDevelop() {
        return getEnvType() == ENV_DEBUG;
    }

    public static boolean isDebug() {
        // Uses >= so both ENV_QA (20) and ENV_DEBUG (30) count as debug, along with any level
        // above 30; ENV_PRE (10) and ENV_RELEASE (0) do not.
        return getEnvType() >= ENV_QA;
    }

    public static String getHomeUriBase() {
        // Level 0 picks release, 10 picks preview and 20 picks test; every other value, including
        // unknown ones, falls through to the develop address.
        return ServerSetting.url(getEnvType() == ENV_RELEASE ? Home.SERVER_RELEASE
                : (getEnvType() == ENV_PRE) ? Home.SERVER_PREVIEW
                : (getEnvType() == ENV_QA) ? Home.SERVER_TEST : Home.SERVER_DEVELOP);
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static String getImageUrlJPG(String originUrl, int with, int height) {
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }
        // Returns null for a null or empty input. For example, originUrl "img/a" with 200 and 100
        // gives "img/a.200x100.jpg".
        return originUrl + "." + with + "x" + height + ".jpg";
    }

    public static String getImageUrlPNG(String originUrl, int with, int height) {
        // Same suffix rule as the JPG variant but ends in ".png", and the emptiness check goes
        // through StringUtil instead of TextUtils.
        if (StringUtil.isEmpty(originUrl)) {
            return null;
        }
        return originUrl + "." + with + "x" + height + ".png";
    }

    private static int getEnvType() {
        return LibConfig.getEnvType();
    }

    interface Home {
        String SERVER_DEVELOP = "http://develop.api.app.example/";
        String SERVER_PREVIEW = "https://api.app.example/";
        String SERVER_TEST = "http://test.api.app.example/";
        String SERVER_RELEASE = "https://api.app.example/";
    }

    public interface RemoteH5 {
        /**
         * All three values are read from SpInfoUtils when RemoteH5 is first accessed and then stay
         * fixed for the life of the process.
         */
        String GET_ADDRESS_INFO = SpInfoUtils.getAppH5AddressInfo().hdicIndex;
        String UPLOAD_ADDRESS_INFO = SpInfoUtils.getAppH5AddressInfo().hdicUpload;
        String REJECT_REASON_INFO = SpInfoUtils.getAppH5AddressInfo().hdicReason;
    }

    public interface NativeH5 {

        /**
         * isDebug is checked once, when NativeH5 is first used, to pick between the staging and
         * the production page.
         */
        String RESET_PWD = ServerSetting.url(UriUtil.isDebug() ? "http://m.staging.app.example:8995/resetpasswd" : "https://appm.app.example/resetpasswd");

        String INTRODUCE_URL = ServerSetting.url("http://static.app.example/page/home/introduce/");

        String PUZZLE_QRCODE = ServerSetting.url(UriUtil.isDebug() ? "http://m.staging.app.example:8988/wx/tel" : "https://wx.app.example/wx/tel");
    }

    public static String getUriAgentHouseWapNew(String url, String ucid) {
        // The parameter is always joined with "?", so url "page" and ucid "u1" give
        // "page?agUCId=u1".
        return url + "?agUCId=" + ucid;
    }
}

package com.cydetec.env;

/**
 * The one setting that points every server base the code chooses (app backend and its H5 pages,
 * IM, push, dig and analytics uploads, the plug-in list) at a replacement server: the system
 * property {@value #PROPERTY}, e.g. "http://127.0.0.1:18080". Unset, the code's own hosts stand.
 */
public class ServerSetting {

    public static final String PROPERTY = "cydetec.server";

    /**
     * With the setting, "scheme://host[:port]/rest" becomes "setting/host[:port]/rest", so the
     * replacement server tells the original host by the first path segment. Unset, the url is
     * returned unchanged.
     */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server + "/" + url.substring(url.indexOf("://") + 3);
    }
}

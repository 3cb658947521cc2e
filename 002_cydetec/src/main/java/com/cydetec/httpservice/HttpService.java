/*
 * Holds process-wide HTTP logging settings in static fields: the log switch, the tag and the
 * response-log switch. Setters are synchronized and return the single instance so calls can be
 * chained; getters read the fields directly without locking. Defaults are logging on, tag "HTTP"
 * and response logging on.
 */
package com.cydetec.httpservice;

import com.cydetec.httpservice.utils.Util;

public class HttpService {

    /**
     * http log开关
     */
    public synchronized static HttpService loggable(boolean loggable) {
        Settings.sLoggable = loggable;
        return SingletonHolder.instance;
    }

    /**
     * http tag设置
     */
    public synchronized static HttpService setHttpTAG(String tag) {
        Util.checkNotNull(tag, "tag == null");
        Settings.sHttpTag = tag;
        return SingletonHolder.instance;
    }

    /**
     * 开启响应log
     */
    public synchronized static HttpService enableResponseLog(boolean enableResponseLog) {
        Settings.sEnableResponseLog = enableResponseLog;
        return SingletonHolder.instance;
    }

    public static String getHttpTAG() {
        return Settings.sHttpTag;
    }

    public static boolean enableResponseLog(){
        return Settings.sEnableResponseLog;
    }

    public static boolean loggable() {
        return Settings.sLoggable;
    }


    /**
     * Private, so the holder's instance is the only one.
     */
    private HttpService() {

    }

    /**
     * The JVM creates the instance when this holder class is first touched, which happens on the
     * first setter call.
     */
    private static class SingletonHolder {
        private static HttpService instance = new HttpService();
    }

    private static class Settings {
        private static boolean sLoggable = true;
        private static String sHttpTag = "HTTP";
        private static boolean sEnableResponseLog = true;
    }

}

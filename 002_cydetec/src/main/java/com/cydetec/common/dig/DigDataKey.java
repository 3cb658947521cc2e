/*
 * Key names for the string map given to DigApiClient.postMethod, which DigDataAssembleFactory
 * reads. The keys are camelCase and differ from the DbHelper column names, for example packageName
 * here against pkgname there.
 */
package com.cydetec.common.dig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The members are constant strings read as DigDataKey.ssid and so on; ssid is read into both
 * DigParams and each item.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DigDataKey {
    
    // dig params
    String ssid = "ssid";
    String token = "token";
    String udid = "udid";
    String uuid = "uuid";
    String userAgent = "userAgent";
    String packageName = "packageName";
    String channel = "channel";

    // dig item data
    String projectId = "projectId";
    String eventId = "eventId";
    String net = "net";
    String netProvider = "netProvider";
    String uiCode = "uiCode";
    String className = "className";
    String refer = "refer";
    String referClassName = "referClassName";
    String ucid = "ucid";
    String appVersion = "appVersion";
    String deviceModel = "deviceModel";
    String osVersion = "osVersion";
    String cityId = "cityId";
    String action = "action";
    String time = "time";
    String longitude = "longitude";
    String latitude = "latitude";
    String sdkVersion = "sdkVersion";
    String actionType = "actionType";
    String buildType = "buildType";
    String stt = "stt";
}

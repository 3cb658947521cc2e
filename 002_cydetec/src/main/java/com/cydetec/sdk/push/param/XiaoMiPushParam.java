package com.cydetec.sdk.push.param;

/**
 * The app's Xiaomi push registration; without it only Getui is used.
 */
public class XiaoMiPushParam {

    public String appId;

    public String appKey;

    public XiaoMiPushParam(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}

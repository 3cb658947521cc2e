/*
 * Holds, in public mutable fields, the values that push initialization needs: user and app
 * identity, token, server environment, user agent, device id, and Xiaomi-specific settings. The
 * two constructors differ only in canMultipleLogin. The shorter one leaves that field at the Java
 * default of false, so callers that do not pass it get single-login behaviour.
 */
package com.cydetec.sdk.push.param;

/**
 * push 初始化所需要的参数
 *
 */

public class PushParam {

    public String ucid;

    public int serverEnv;

    public String token;

    public String appId;

    public String appKey;

    public String ua;

    public String deviceId;

    public XiaoMiPushParam miPushParam;

    public boolean canMultipleLogin;


    public PushParam(String ucid, int serverEnv, String token, String appId, String appKey,
                     String ua, String deviceId, XiaoMiPushParam miPushParam) {
        this.ucid = ucid;
        this.serverEnv = serverEnv;
        this.token = token;
        this.appId = appId;
        this.appKey = appKey;
        this.ua = ua;
        this.deviceId = deviceId;
        this.miPushParam = miPushParam;
    }

    /**
     * Same assignments as the constructor above, plus canMultipleLogin. A change to one
     * constructor's field list must be repeated in the other.
     */
    public PushParam(String ucid, int serverEnv, String token, String appId, String appKey,
                     String ua, String deviceId, XiaoMiPushParam miPushParam,
                     boolean canMultipleLogin) {
        this.ucid = ucid;
        this.serverEnv = serverEnv;
        this.token = token;
        this.appId = appId;
        this.appKey = appKey;
        this.ua = ua;
        this.deviceId = deviceId;
        this.miPushParam = miPushParam;
        this.canMultipleLogin = canMultipleLogin;
    }
}

package com.cydetec.common.common_lib.init;

import com.cydetec.common.common_lib.webview.VrJsBridgeCallBack;

/**
 * Setup of the common library by the host.
 */
public class InitSdk {

    private static VrJsBridgeCallBack sVrJsBridgeCallBack;

    private InitSdk() {
        throw new AssertionError("No instance");
    }

    /**
     * What the VR web page (VrWebviewPluginActivity) asks of the host.
     */
    public static void initVrWebViewActivity(VrJsBridgeCallBack callBack) {
        sVrJsBridgeCallBack = callBack;
    }

    /**
     * Null until initVrWebViewActivity has run.
     */
    public static VrJsBridgeCallBack getVrJsBridgeCallBack() {
        return sVrJsBridgeCallBack;
    }
}

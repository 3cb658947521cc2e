/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the app's handle on WeChat.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /** False when the app is not registered or the request lacks its content. */
    boolean sendReq(BaseReq req);
}

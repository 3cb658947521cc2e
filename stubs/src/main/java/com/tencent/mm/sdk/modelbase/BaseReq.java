/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): a request the app sends to
 * WeChat through IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The app's id of this request; WeChat gives it back in the answer. */
    public String transaction;

    /** The kind of request (ConstantsAPI's command types in the SDK). */
    public abstract int getType();
}

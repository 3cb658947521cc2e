/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): Weibo's answer to a share
 * (WBConstants.ErrorCode).
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}

package com.cydetec.sdk.im.net.response;

/**
 * Response of config/sync: the polling and long-link switches.
 */
public class MsgConfigResponse extends BaseResponse<MsgConfigInfo> {
}

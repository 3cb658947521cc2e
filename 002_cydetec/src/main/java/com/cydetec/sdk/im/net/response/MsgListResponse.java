package com.cydetec.sdk.im.net.response;

/**
 * Response of msg/sync: the user's message stream after a seq.
 */
public class MsgListResponse extends BaseResponse<MsgListResult> {
}

package com.cydetec.sdk.im.net.response;

/**
 * Response of msg/list: one page of a conversation's history.
 */
public class ConvMsgRecordResponse extends BaseResponse<ConvMsgRecordResult> {
}

package com.cydetec.sdk.im.net.response;

/**
 * Response of msg/send: the server ids and time of the sent message.
 */
public class MsgSendResponse extends BaseResponse<MsgSendResult> {
}

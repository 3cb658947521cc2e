package com.cydetec.sdk.im.net.response;

/**
 * Response of conv/detail/fetch and conv/create: the conversation.
 */
public class ConvDetailResponse extends BaseResponse<ConvResult> {
}

package com.cydetec.sdk.im.net.response;

/**
 * Response of user/conv/list: one page of the user's conversations.
 */
public class ConvListResponse extends BaseResponse<ConvListResult> {
}

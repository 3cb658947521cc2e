package com.cydetec.sdk.im.net.response;

/**
 * Response of conv/members/list: one page of members.
 */
public class ConvMemberListResponse extends BaseResponse<ConvMemberListResult> {
}

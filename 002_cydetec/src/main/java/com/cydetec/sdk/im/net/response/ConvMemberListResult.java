package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * One page of conversation members; an empty list ends the paging.
 */
public class ConvMemberListResult {
    public List<ShortUserInfo> list;
}

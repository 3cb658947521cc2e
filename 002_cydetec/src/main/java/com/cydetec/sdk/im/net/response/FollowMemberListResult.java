package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * One page of the users in a follow tag; an empty list ends the paging.
 */
public class FollowMemberListResult {
    public List<ShortUserInfo> list;
}

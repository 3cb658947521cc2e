package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * The user's follow tags.
 */
public class FollowTagListResult {
    public List<FollowTagInfo> list;
}

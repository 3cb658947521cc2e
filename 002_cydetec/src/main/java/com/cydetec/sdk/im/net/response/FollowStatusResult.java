package com.cydetec.sdk.im.net.response;

import java.util.Map;

/**
 * Whether the user follows each asked ucid.
 */
public class FollowStatusResult {
    public Map<String, Boolean> follow;
}

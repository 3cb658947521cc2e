package com.cydetec.sdk.im.net.response;

/**
 * The users of an organisation.
 */
public class OrgResult {
    public UserDetailResult user;
}

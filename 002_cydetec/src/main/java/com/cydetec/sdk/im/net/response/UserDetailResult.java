package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * User details, one entry per requested and known ucid.
 */
public class UserDetailResult {
    public List<ShortUserInfo> list;
}

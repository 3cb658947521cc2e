package com.cydetec.sdk.im.net.response;

/**
 * An uploaded image; sent as the content of an image message. bizId is set on images of public
 * accounts.
 */
public class UserSendImageBean {
    public String url;
    public String bizId;
}

package com.cydetec.sdk.push.bean;

/**
 * The notification of a push and what it opens: openType "execute" runs actionUrl through the
 * router at once, otherwise a click on the notification opens it.
 */
public class PushInfo {
    public String title;
    public String content;
    public String actionUrl;
    public String openType;
    public String statisKey;
}

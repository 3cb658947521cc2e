/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): the content of a Weibo message.
 */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;

    /** False when the object lacks what Weibo needs to show it. */
    public abstract boolean checkArgs();
}

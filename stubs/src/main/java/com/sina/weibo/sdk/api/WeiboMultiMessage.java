/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): the message form of newer Weibo
 * apps; the app fills only its media object.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public BaseMediaObject mediaObject;
}

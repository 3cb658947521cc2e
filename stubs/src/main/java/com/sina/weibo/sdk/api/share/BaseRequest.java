/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): a request to Weibo.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.BaseMediaObject;

public abstract class BaseRequest {

    public String transaction;

    /** The content the request shares. */
    abstract BaseMediaObject content();
}

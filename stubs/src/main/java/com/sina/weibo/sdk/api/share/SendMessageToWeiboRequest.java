/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): a share for older Weibo apps.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

    public WeiboMessage message;

    @Override
    BaseMediaObject content() {
        return message == null ? null : message.mediaObject;
    }
}

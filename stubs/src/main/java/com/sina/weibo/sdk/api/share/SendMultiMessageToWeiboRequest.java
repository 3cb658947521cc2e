/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): a share for newer Weibo apps.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

    public WeiboMultiMessage multiMessage;

    @Override
    BaseMediaObject content() {
        return multiMessage == null ? null : multiMessage.mediaObject;
    }
}

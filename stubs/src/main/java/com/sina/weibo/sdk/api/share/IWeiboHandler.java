/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): what an activity implements to
 * take Weibo's answers.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}

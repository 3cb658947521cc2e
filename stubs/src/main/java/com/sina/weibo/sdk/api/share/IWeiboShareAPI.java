/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): the app's handle on Weibo.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    boolean registerApp();

    boolean isWeiboAppSupportAPI();

    int getWeiboAppSupportAPI();

    /** False when the request lacks its content. */
    boolean sendRequest(Activity activity, BaseRequest request);

    /** Hands Weibo's answer in the intent to the handler; false when the intent holds none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}

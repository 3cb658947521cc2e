/*
 * Declares the push contract: starting and stopping push delivery, each with a variant that
 * reports the outcome through a CallBackListener of BaseResponseInfo, and adding or removing
 * PushListener callbacks.
 */
package com.cydetec.sdk.push.itf;

import android.content.Context;

import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.param.PushParam;

public interface IPush {

    /**
     * 初始化push
     */
    void initPush(Context context, PushParam pushParam);

    /**
     * 初始化push，并添加回调
     */
    void initPush(Context context, PushParam pushParam, CallBackListener<BaseResponseInfo> listener);

    /**
     * 注销推送
     */
    void unSubscribePush();

    /**
     * 注销推送
     */
    void unSubscribePush(CallBackListener<BaseResponseInfo> listener);

    /**
     * 添加推送回调
     */
    void registerPushListener(PushListener pushListener);

    /**
     * 注销推送回调
     */
    void unregisterPushListener(PushListener pushListener);
}

/*
 * A single-method callback that the app implements.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.IMPushBean;

/**
 * 收到别人发来的新消息时回调，比如可在通知栏提示。每个会话每批同步最多回调一次
 */
public interface IMPushListener {

    /**
     * Receives the details of the new message.
     */
    void onIMPush(IMPushBean imPushBean);
}

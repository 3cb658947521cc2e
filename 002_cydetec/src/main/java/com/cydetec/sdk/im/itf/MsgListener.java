package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * 会话消息的监听，同步到的新消息及状态有变化（送达、已读、撤回）的消息都从这里回调
 */
public interface MsgListener {

    /**
     * 在UI线程中调用
     */
    void onMsgReceived(Msg msg);
}

/*
 * A single-method callback that the app implements.
 */
package com.cydetec.sdk.im.itf;

/**
 * 总未读消息数量监听，免打扰会话的未读数不计入
 */
public interface MsgUnreadListener {

    /**
     * The argument is the whole total, not a change.
     */
    void updateMsgUnreadCount(int msgUnreadCount);
}

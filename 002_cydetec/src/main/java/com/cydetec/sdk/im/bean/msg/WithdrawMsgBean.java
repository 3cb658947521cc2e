package com.cydetec.sdk.im.bean.msg;

/**
 * Content of a withdraw message (type 802): the server id of the message that was recalled.
 */
public class WithdrawMsgBean {
    public long msg_id;
}

package com.cydetec.sdk.im.bean.msg;

/**
 * Content of a delivered status message (type 100): the server id of the message that reached the
 * other side.
 */
public class DeliveredMsgBean {
    public long msg_id;
}

package com.cydetec.sdk.im.bean.msg;

/**
 * Content of a read status message (type 101): messages up to msg_id were read at time (ms).
 */
public class ReadedMsgBean {
    public long msg_id;
    public long time;
}

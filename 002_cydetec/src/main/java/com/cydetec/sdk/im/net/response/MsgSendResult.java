package com.cydetec.sdk.im.net.response;

/**
 * Server ids of a sent message; msg_local_id echoes the one sent.
 */
public class MsgSendResult {
    public long conv_id;
    public long msg_id;
    public long msg_local_id;
    public long send_time;
}

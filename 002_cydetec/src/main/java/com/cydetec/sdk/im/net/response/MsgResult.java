package com.cydetec.sdk.im.net.response;

/**
 * One item of the message stream: its seq, the message, and the conversation when the sync asked
 * for new conversations and this one is new to the user.
 */
public class MsgResult {
    public int seq;
    public MsgResultInfo msg;
    public ConvResult conv;
}

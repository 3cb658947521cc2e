package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * Items of the user's message stream after the requested seq, in ascending seq, and the newest seq
 * the server has for the user.
 */
public class MsgListResult {
    public List<MsgResult> list;
    public int latest_seq;
}

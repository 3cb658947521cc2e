package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * One page of messages, newest first.
 */
public class ConvMsgRecordResult {
    public List<MsgResultInfo> list;
}

package com.cydetec.sdk.push.bean;

/**
 * The JSON a push carries. A push with pushInfo (itself a JSON string of PushInfo) opens
 * pushInfo.actionUrl; a legacy push has type and data instead.
 */
public class PushPayload {
    public String title;
    public String content;
    public String type;
    public String data;
    public String rpcid;
    public String soundName;
    public String pushInfo;
}

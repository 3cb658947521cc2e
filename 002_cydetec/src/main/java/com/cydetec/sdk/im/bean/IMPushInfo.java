/*
 * Holds the fields of one IM push: conversation, sender, the server and local message ids, and
 * conversation type.
 */
package com.cydetec.sdk.im.bean;

public class IMPushInfo {
    public static final int IM_NOTIFICATION_ID = 1;

    public long conv_id;
    public String from_ucid;
    /** Server ID*/
    public long msg_id;
    /** Local ID*/
    public long msg_local_id;
    public int conv_type;
}

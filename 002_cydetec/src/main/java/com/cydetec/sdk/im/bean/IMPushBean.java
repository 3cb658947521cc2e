package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * The newest unread message of a conversation from one sync, to be notified to the user.
 */
public class IMPushBean {
    public ConvBean convBean;
    public Msg msg;

    public IMPushBean(ConvBean convBean, Msg msg) {
        this.convBean = convBean;
        this.msg = msg;
    }
}

/*
 * The single bizId field is all the message content holds. @Keep keeps it from being renamed in a
 * shrunk build.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 公众号图集消息内容（消息类型 211）
 */
@Keep
public class ImageSetMsgBean {
    public String bizId;
}

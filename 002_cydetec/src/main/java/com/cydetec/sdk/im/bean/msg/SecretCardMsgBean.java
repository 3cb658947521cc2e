/*
 * @Keep stops a shrunk build from renaming or removing the url field this card carries.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 私密卡片消息内容（消息类型 320），点击打开 url
 */
@Keep
public class SecretCardMsgBean {
    public String url;
}

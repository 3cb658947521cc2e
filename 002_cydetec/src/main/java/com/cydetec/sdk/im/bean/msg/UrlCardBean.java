package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 链接卡片消息内容（消息类型 99），点击以 title 为标题打开 url
 */
@Keep
public class UrlCardBean {
    public String title;
    public String url;
}

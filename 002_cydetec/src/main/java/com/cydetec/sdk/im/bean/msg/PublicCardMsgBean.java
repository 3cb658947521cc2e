/*
 * Plain field holder for a public card message: title, content, business id, images and link.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

@Keep
public class PublicCardMsgBean {

    public String title;

    public String content;

    public String bizId;

    public String[] images;

    public String url;
}

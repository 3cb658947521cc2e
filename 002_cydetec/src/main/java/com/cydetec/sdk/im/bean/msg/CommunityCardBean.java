/*
 * Carries a community card's district name, business circle name and on-sale text. @Keep stops a
 * shrunk build from renaming or removing these fields.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 小区卡片消息内容
 */
@Keep
public class CommunityCardBean {
    public String districtName;
    public String bizCircleName;
    /**
     * 在售套数，按服务端给的文本显示
     */
    public String onSaleCount;
}

package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 新房卡片消息内容（消息类型 MsgItemType.MESSAGE_NEW_HOUSE）；聊天界面只把它作为消息体整体发送
 */
@Keep
public class NewHouseMsgBean {
}

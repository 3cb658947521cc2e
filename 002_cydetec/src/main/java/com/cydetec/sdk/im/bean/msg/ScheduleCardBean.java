package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 日程规划卡片消息内容（消息类型 MsgItemType.MESSAGE_SCHEDULE_CARD）；聊天界面只把它作为消息体整体发送
 */
@Keep
public class ScheduleCardBean {
}

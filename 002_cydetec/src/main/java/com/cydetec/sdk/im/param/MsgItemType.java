/*
 * Defines the integer codes the IM layer uses for message types. Built-in media and notice types
 * are negative (-1 to -7), and 0 means unknown. Card, receipt, rich-text, group-event and other
 * types use positive codes. MIN_STATUS_MESSAGE_VALUE and MAX_STATUS_MESSAGE_VALUE mark a status
 * range. The MsgType annotation lets int parameters and fields be limited to a listed set of these
 * codes. The check happens only at compile time, because the annotation has SOURCE retention and
 * leaves no trace at runtime.
 */
package com.cydetec.sdk.im.param;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * im内置的消息类型
 */
public final class MsgItemType {

    /**
     * The private constructor means the class cannot be instantiated; it serves only as a holder
     * for constants.
     */
    private MsgItemType() {
    }

    /**
     * 文本消息
     */
    public static final int MESSAGE_TEXT = -1;
    /**
     * 图片消息
     */
    public static final int MESSAGE_IMG = -2;
    /**
     * 语音消息
     */
    public static final int MESSAGE_AUDIO = -3;
    /**
     * 视频消息
     */
    public static final int MESSAGE_VIDEO = -4;
    /**
     * 位置消息
     */
    public static final int MESSAGE_LOCATION = -5;
    /**
     * 文件消息
     */
    public static final int MESSAGE_FILE = -6;
    /**
     * 系统通知消息
     */
    public static final int MESSAGE_SYSTEM_NOTICE = -7;

    /**
     * 未知
     */
    public static final int MESSAGE_UNKNOWN = 0;
    /**
     * 二手房
     */
    public static final int MESSAGE_SECOND_HAND_HOUSE = 1;
    /**
     * 日程规划卡片
     */
    public static final int MESSAGE_SCHEDULE_CARD = 5;
    /**
     * 新房
     */
    public static final int MESSAGE_NEW_HOUSE = 6;
    /**
     * 公共卡片
     */
    public static final int MESSAGE_COMMUNITY_CARD = 7;

    /**
     * 商务能力
     */
    public static final int MESSAGE_BUSINESS_FUNCTION = 8;
    // ---------status message
    public static final int MIN_STATUS_MESSAGE_VALUE = 800;
    /**
     * These two bounds enclose 800 to 999. Of the codes below, only MESSAGE_WITHDRAW (802) lies in
     * that range. MESSAGE_DELIVERED and MESSAGE_READED (100 and 101) fall outside it, so a range
     * test on these bounds would not match them.
     */
    public static final int MAX_STATUS_MESSAGE_VALUE = 999;
    /**
     * 消息送达
     */
    public static final int MESSAGE_DELIVERED = 100;
    /**
     * 消息已读
     */
    public static final int MESSAGE_READED = 101;
    /**
     * 消息撤销
     */
    public static final int MESSAGE_WITHDRAW = 802;

    /**
     * 链接卡片
     */
    public static final int MESSAGE_URL_CARD = 99;

    /**
     * 富文本消息
     */
    public static final int MESSAGE_RICH_TEXT = 120;


    /**
     * 新富文本消息
     */
    public static final int MESSAGE_NEW_RICH_TEXT = 121;

    /**
     * 群聊邀请
     */
    public static final int MESSAGE_GROUP_INVITATION_CARD = 122;

    /**
     * 创建群会话
     */
    public static final int MESSAGE_GROUP_CONV_CREATE = 160;

    /**
     * 群主转让
     */
    public static final int MESSAGE_GROUP_CONV_TRANSFER = 161;

    /**
     * 群成员添加
     */
    public static final int MESSAGE_GROUP_CONV_ADD_MEMBERS = 162;

    /**
     * 群成员退出
     */
    public static final int MESSAGE_GROUP_CONV_LEAVE = 163;

    /**
     * 修改群名称
     */
    public static final int MESSAGE_GROUP_CONV_CHANGE_TITLE = 164;

    /**
     * 自动回复消息
     */
    public static final int MESSAGE_AUTO_REPLY = 105;

    /**
     * 公众号名片
     */
    public static final int MESSAGE_PUBLIC_EYE_PUBLIC_CARD = 310;

    /**
     * 隐藏名片
     */
    public static final int MESSAGE_PUBLIC_EYE_SECRET_CARD = 320;

    /**
     * 详情经纪人图片集消息
     */
    public static final int MESSAGE_PUBLIC_EYE_IMAGE_SET = 211;


    /**
     * Its value, 600, lies outside the 800–999 status range, and it is one of the codes accepted
     * by MsgType.
     */
    public static final int MESSAGE_CYDETEC_CRM = 600;

    /**
     * 表情包gif消息
     */
    public static final int MESSAGE_EMOTICON_GIF = 109;


    /**
     * Lint compares any int annotated with MsgType against this set. MESSAGE_WITHDRAW and
     * MESSAGE_GROUP_CONV_CREATE are absent, as are the two range bounds, so passing them where
     * MsgType is expected draws a warning. The order of the list has no effect, and the values
     * need not be contiguous. Because of the SOURCE retention, nothing here is checked once the
     * code runs.
     */
    @IntDef(value = {
            MESSAGE_TEXT,
            MESSAGE_IMG,
            MESSAGE_AUDIO,
            MESSAGE_VIDEO,
            MESSAGE_LOCATION,
            MESSAGE_FILE,
            MESSAGE_UNKNOWN, MESSAGE_SECOND_HAND_HOUSE, MESSAGE_SCHEDULE_CARD,
            MESSAGE_NEW_HOUSE, MESSAGE_COMMUNITY_CARD, MESSAGE_BUSINESS_FUNCTION, MESSAGE_DELIVERED,
            MESSAGE_READED, MESSAGE_URL_CARD, MESSAGE_RICH_TEXT,
            MESSAGE_GROUP_CONV_ADD_MEMBERS, MESSAGE_GROUP_CONV_TRANSFER, MESSAGE_GROUP_INVITATION_CARD,
            MESSAGE_GROUP_CONV_LEAVE, MESSAGE_GROUP_CONV_CHANGE_TITLE, MESSAGE_NEW_RICH_TEXT,
            MESSAGE_AUTO_REPLY, MESSAGE_PUBLIC_EYE_PUBLIC_CARD, MESSAGE_PUBLIC_EYE_SECRET_CARD,
            MESSAGE_CYDETEC_CRM, MESSAGE_SYSTEM_NOTICE, MESSAGE_PUBLIC_EYE_IMAGE_SET, MESSAGE_EMOTICON_GIF})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
    }
}

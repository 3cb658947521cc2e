/*
 * Gson maps del_members onto delMembers, and operator and desc keep their names.
 * GroupConvLeaveNoticeBean has the same fields plus conv_id.
 */
package com.cydetec.sdk.im.bean.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 群聊成员退出或被移除（消息类型 163），也由通知消息 172、900 转换而来
 */
public class GroupConvLeaveMsgBean {
    public String operator;
    @SerializedName("del_members")
    public List<String> delMembers;
    public String desc;
}

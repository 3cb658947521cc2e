/*
 * Gson maps conv_id and del_members onto convId and delMembers. Apart from convId, the fields
 * match those of GroupConvLeaveMsgBean.
 */
package com.cydetec.sdk.im.bean.notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 群聊成员更新通知（消息类型 172）
 */
public class GroupConvLeaveNoticeBean {
    @SerializedName("conv_id")
    public long convId;
    public String operator;
    @SerializedName("del_members")
    public List<String> delMembers;
    public String desc;
}

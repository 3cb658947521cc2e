/*
 * Gson fills this from message JSON. The add_members key is mapped onto addMembers, and operator
 * and desc keep their own JSON names.
 */
package com.cydetec.sdk.im.bean.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 群聊添加成员（消息类型 162）
 */
public class GroupConvAddMembersMsgBean {
    public String operator;
    @SerializedName("add_members")
    public List<String> addMembers;
    public String desc;
}

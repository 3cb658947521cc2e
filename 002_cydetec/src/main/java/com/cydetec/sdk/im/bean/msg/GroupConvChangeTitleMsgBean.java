/*
 * Gson maps the new_title key onto newTitle, and operator and desc are read under their own names.
 */
package com.cydetec.sdk.im.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 群名称修改（消息类型 164）
 */
public class GroupConvChangeTitleMsgBean {
    public String operator;
    @SerializedName("new_title")
    public String newTitle;
    public String desc;
}

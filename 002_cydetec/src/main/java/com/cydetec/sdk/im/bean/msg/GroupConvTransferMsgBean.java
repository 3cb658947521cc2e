/*
 * Gson maps the new_admin key onto newAdmin, and operator and desc are read under their own names.
 */
package com.cydetec.sdk.im.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 群主转让（消息类型 161）
 */
public class GroupConvTransferMsgBean {
    public String operator;
    @SerializedName("new_admin")
    public String newAdmin;
    public String desc;
}

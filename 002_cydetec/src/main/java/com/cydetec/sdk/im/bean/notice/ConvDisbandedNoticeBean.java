/*
 * Gson maps conv_id and conv_type onto convId and convType. operator and desc are read under their
 * own names.
 */
package com.cydetec.sdk.im.bean.notice;

import com.google.gson.annotations.SerializedName;

/**
 * 会话解散通知（消息类型 900）
 */
public class ConvDisbandedNoticeBean {
    @SerializedName("conv_id")
    public long convId;
    @SerializedName("conv_type")
    public int convType;
    public String operator;
    public String desc;
}

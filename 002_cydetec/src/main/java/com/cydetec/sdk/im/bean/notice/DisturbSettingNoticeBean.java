/*
 * Gson fills convId from conv_id and disturbSettingType from op_type, so the field names differ
 * from the JSON keys.
 */
package com.cydetec.sdk.im.bean.notice;

import com.google.gson.annotations.SerializedName;

/**
 * 免打扰设置通知（消息类型 173）：disturbSettingType 1 开启，2 关闭
 */
public class DisturbSettingNoticeBean {
    @SerializedName("conv_id")
    public long convId;
    @SerializedName("op_type")
    public int disturbSettingType;
}

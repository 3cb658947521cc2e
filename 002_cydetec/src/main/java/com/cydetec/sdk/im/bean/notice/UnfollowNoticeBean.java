/*
 * Gson maps unfollower_ucid and unfollowed_ucid onto the two fields. Unlike FollowNoticeBean, no
 * tag id is carried.
 */
package com.cydetec.sdk.im.bean.notice;

import com.google.gson.annotations.SerializedName;

/**
 * 取消关注通知（消息类型 171）
 */
public class UnfollowNoticeBean {
    @SerializedName("unfollower_ucid")
    public String unfollowerUcid;
    @SerializedName("unfollowed_ucid")
    public String unfollowedUcid;
}

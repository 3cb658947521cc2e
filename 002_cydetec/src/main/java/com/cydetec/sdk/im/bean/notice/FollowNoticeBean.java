/*
 * Gson reads follower_ucid, followed_ucid and tag_id into the camel-case fields. tagId is an int,
 * the same type as FollowMember's tagId.
 */
package com.cydetec.sdk.im.bean.notice;

import com.google.gson.annotations.SerializedName;

/**
 * 关注通知（消息类型 170）：follower 把 followed 加入了分组 tagId
 */
public class FollowNoticeBean {
    @SerializedName("follower_ucid")
    public String followerUcid;
    @SerializedName("followed_ucid")
    public String followedUcid;
    @SerializedName("tag_id")
    public int tagId;
}

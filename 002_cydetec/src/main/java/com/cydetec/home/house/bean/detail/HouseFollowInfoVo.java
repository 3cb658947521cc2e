/*
 * One follow-up entry: its type, the time text, the follower's role, id and name, and the comment
 * mapped to content.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;

/**
 * 楼盘跟进项
 */
public class HouseFollowInfoVo {

    public String followType;
    //跟进时间
    @SerializedName("followTimeStr")
    public String createTime;
    //跟进人的角色名称
    public String roleName;
    //跟进内容
    @SerializedName("comment")
    public String content;
    //跟进人的ID
    @SerializedName("ucId")
    public String userId;
    //跟进人的名称
    public String userName;
}

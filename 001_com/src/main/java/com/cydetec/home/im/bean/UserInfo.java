/*
 * Gson data holder for a user's profile: the JSON keys userId, userName and headImg map onto id,
 * name and avatar, and the remaining fields use their own names as keys.
 */
package com.cydetec.home.im.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    public static final String TAG = "UserInfo";

    @Expose
    @SerializedName("userId")
    public String id;

    @Expose
    @SerializedName("userName")
    public String name;

    @Expose
    @SerializedName("headImg")
    public String avatar;

    @Expose
    public String mobile;

    @Expose
    public String cityName;
    @Expose
    public String cityCode;
    @Expose
    public int identityType;
    @Expose
    public String compName;// 公司名称
    @Expose
    public String orgName;
    @Expose
    public String position;// 岗位


}

/*
 * Holds the user's profile for Gson. Fields marked @Expose take part only when Gson is set to
 * require that annotation, and @SerializedName maps the JSON keys userName, headImg and userId
 * onto name, avatar and id.
 */
package com.cydetec.home.library.core.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户数据
 */
public class UserInfo {
    public static final String TAG = "UserInfo";
    @Expose
    public String cityCode;

    @Expose
    public String position;

    @Expose
    public String cityName;

    @Expose
    public String mobile;

    @Expose
    @SerializedName("userName")
    public String name;

    @Expose
    @SerializedName(value = "headImg")
    public String avatar;

    @Expose
    @SerializedName(value = "userId")
    public String id;

    @Expose
    public int identityType;

    @Expose
    public String orgName;

    @Expose
    public String compName;
}

/*
 * Immutable snapshot of the logged-in user. ChatAdapter reads its avatar for the user's own
 * messages, and ChatConvCreator opens no conversation when none is available.
 */
package com.cydetec.sdk.chatui.conv.bean;

/**
 * 当前登录用户
 */
public class MyInfoBean {
    public final String userId;
    public final String name;
    public final String avatar;
    public final String cityName;
    public final String cityCode;
    public final UserOrgBean org;

    public MyInfoBean(String userId, String name, String avatar, String cityName, String cityCode, UserOrgBean org) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.org = org;
    }
}

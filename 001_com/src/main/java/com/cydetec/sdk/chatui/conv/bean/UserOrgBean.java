/*
 * Immutable pair of organisation name and position, held by MyInfoBean.
 */
package com.cydetec.sdk.chatui.conv.bean;

/**
 * 用户所在组织与岗位
 */
public class UserOrgBean {
    public final String orgName;
    public final String position;

    public UserOrgBean(String orgName, String position) {
        this.orgName = orgName;
        this.position = position;
    }
}

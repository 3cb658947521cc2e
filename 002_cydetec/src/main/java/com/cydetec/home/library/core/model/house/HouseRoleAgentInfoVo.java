/*
 * Serializable set of the users who hold roles on a house, such as follower, holder, key keeper,
 * delegator and creator. Each role is a UserInfo, which must also be Serializable when this object
 * travels inside a Parcel.
 */
package com.cydetec.home.library.core.model.house;

import com.cydetec.home.library.core.model.login.UserInfo;

import java.io.Serializable;

public class HouseRoleAgentInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /** 跟进人 */
    public UserInfo realUser;
    /** 持有人 */
    public UserInfo holderUser;
    /** 钥匙管理人 */
    public UserInfo keyUser;
    /** 委托人 [合并人] */
    public UserInfo delegateUser;
    /** 录入人 */
    public UserInfo creatorUser;
}

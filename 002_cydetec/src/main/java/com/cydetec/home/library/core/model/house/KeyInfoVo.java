/*
 * Serializable record of a house key: the store name, the agent holding it, and an int status
 * code.
 */
package com.cydetec.home.library.core.model.house;

import com.cydetec.home.library.core.model.login.UserInfo;

import java.io.Serializable;

/**
 * 房源钥匙
 */
public class KeyInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String orgStoreName; //存放门店名称
    public UserInfo agent;  //持有代理人

    public int status;  //钥匙状态
}

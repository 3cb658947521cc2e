/*
 * Result of checking a recommended holder: a permit flag plus the reason text.
 */
package com.cydetec.home.house.bean.add;

/**
 * 推荐委托人校验结果
 */
public class HolderCheckVo {

    public boolean permit;
    public String reason;
}

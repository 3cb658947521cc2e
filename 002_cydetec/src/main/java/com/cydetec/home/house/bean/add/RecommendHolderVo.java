/*
 * Profile of a recommended holder; every field, including grade, showNum and code, is a String.
 */
package com.cydetec.home.house.bean.add;

import java.io.Serializable;

/**
 * 推荐委托人信息
 */
public class RecommendHolderVo implements Serializable {
    public String name;
    public String phone;
    public String orgName;
    public String photo;
    public String grade;
    public String capacityHold;
    public String ucid;
    public String showNum;
    public String code;

}

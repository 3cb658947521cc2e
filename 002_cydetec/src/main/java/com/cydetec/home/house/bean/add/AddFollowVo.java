/*
 * Holds one follow-up item as a plain key and value pair of strings.
 */
package com.cydetec.home.house.bean.add;

/**
 * 楼盘跟进项
 */
public class AddFollowVo {

    public String key;
    public String value;
}

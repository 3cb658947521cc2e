/*
 * One room of a standard building, named by id and display name.
 */
package com.cydetec.home.house.bean.add;

/**
 * 标准楼盘的房间号信息
 */
public class StandardHouseInfoVo {

    public String id;
    public String name;
}

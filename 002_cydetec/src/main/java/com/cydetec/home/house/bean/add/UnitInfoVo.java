/*
 * One unit of a standard building, named by id and display name.
 */
package com.cydetec.home.house.bean.add;

/**
 * 标准楼盘单元信息
 */
public class UnitInfoVo {

    public String id;
    public String name;
}

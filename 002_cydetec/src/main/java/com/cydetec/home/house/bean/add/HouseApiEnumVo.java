/*
 * One option, holding its value, its label and a list of child options of the same type, so the
 * options form a tree of any depth.
 */
package com.cydetec.home.house.bean.add;

import java.io.Serializable;
import java.util.List;

/**
 * 业务枚举类型，值+下级列表值
 */
public class HouseApiEnumVo implements Serializable {
    private static final long serialVersionUID = -5748782386733121603L;
    //楼盘枚举的值
    public String key;
    //楼盘枚举的文字
    public String value;
    //下级列表
    public List<HouseApiEnumVo> next;
}

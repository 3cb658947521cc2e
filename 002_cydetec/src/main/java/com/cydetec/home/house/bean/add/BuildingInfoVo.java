/*
 * Describes one standard building by id and name, with its units as UnitInfoVo entries.
 */
package com.cydetec.home.house.bean.add;

import java.util.List;

/**
 * 标准楼盘信息
 */
public class BuildingInfoVo {

    public String id;
    public String name;
    public List<UnitInfoVo> units;
}

/*
 * Describes one floor by id and floor label, with the standard house rooms on it.
 */
package com.cydetec.home.house.bean.add;

import java.util.List;

/**
 * 楼层信息
 */
public class FloorInfoVo {

    public String id;
    public String signalFloor;
    public List<StandardHouseInfoVo> houses;
}

/*
 * Holds a floor title and content text, plus lookInfo, which is a String rather than a boolean.
 */
package com.cydetec.home.house.bean.add;

public class HouseFloorInfoVo {
    /**
     * 楼层信息标题
     */
    public String floorInfoTitle;
    /**
     * 楼层信息
     */
    public String floorInfoContent;

    /**
     * 是否多人看房
     */
    public String lookInfo;
}

/*
 * Carries a house layout, with room, living-room, kitchen and toilet counts as ints and the area
 * and orientations as text.
 */
package com.cydetec.home.house.bean.add;

import java.io.Serializable;
import java.util.List;

/**
 * 户型信息
 */
public class FrameInfoVo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 5673173480571116255L;
    //室
    public int roomCnt;
    //厅
    public int parlorCnt;
    //建筑面积
    public String buildArea;
    //厨房
    public int cookroomCnt;
    //卫生间
    public int toiletCnt;
    //房屋朝向
    public List<String> faces;
    public String houseId;
}

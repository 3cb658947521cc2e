package com.cydetec.home.house.bean.add;

import com.google.gson.annotations.SerializedName;

/**
 * 楼盘地址信息
 */
public class HouseAddressVo {
    //小区名称
    public String resblockName;
    // 楼栋名称
    public String buildingName;
    // 单元名称
    public String unitName;
    // 楼层
    @SerializedName("currentFool")
    public String foolName;
    // 房号
    @SerializedName("roomName")
    public String houseName;
}

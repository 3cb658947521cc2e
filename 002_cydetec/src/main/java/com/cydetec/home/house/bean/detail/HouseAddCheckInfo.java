package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 添加楼盘校验数据
 */
public class HouseAddCheckInfo implements Serializable {
    //校验码
    @SerializedName("type")
    public int type;
    //tips
    @SerializedName("message")
    public String message;
}

/*
 * Plain data holder for scanned house details: address, room, area, holder, status, rent and
 * delType.
 */
package com.cydetec.home.library.core.model.platform;

/**
 * 房勘扫码数据实体
 */
public class HouseScanKeyInfoVo {
    //房屋地址
    public String address;
    //房间号
    public String room;
    //面积
    public double area;
    public String holderName;
    public String holderId;
    public int status;
    //租金
    public double price;
    public int delType;
}

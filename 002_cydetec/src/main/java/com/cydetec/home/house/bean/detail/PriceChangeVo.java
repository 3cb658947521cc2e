/*
 * One price change: the old and new price, the date, who changed it, the change as text and a type
 * code.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;

/**
 * 价格变动
 */
public class PriceChangeVo {
    //出售报价
    @SerializedName("oldPrice")
    public float originPrice;
    //改价日期
    @SerializedName("changeDate")
    public String createTime;
    //改价人
    @SerializedName("userName")
    public String name;
    //幅度
    @SerializedName("priceChange")
    public String priceChange;
    //修改后的价格
    public float newPrice;
    /**
     * Int code; an absent key reads as 0.
     */
    @SerializedName("priceChangeType")
    public int priceChangeType;
}

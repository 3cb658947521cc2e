/*
 * Field holder for a housing listing card, with int constants for listing type and listing state
 * grouped under IntDef annotations. The annotations have SOURCE retention, so lint can flag a
 * wrong constant at compile time, but at runtime houseState and houseType can hold any int.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class SecondHandHouseCardBean {
    public static final int HOUSE_TYPE_SELL = 1;//二手房
    public static final int HOUSE_TYPE_RENT = 2;//普通出租房
    public static final int HOUSE_TYPE_RENT_DISTRIBUTED_APARTMENT = 3;//分布式出租

    @IntDef({HOUSE_TYPE_SELL, HOUSE_TYPE_RENT, HOUSE_TYPE_RENT_DISTRIBUTED_APARTMENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HOUSE_TYPE {
    }

    public static final int HOUSE_STATE_ON_SALE = 1;//在售
    public static final int HOUSE_STATE_SOLD = 2;//已售
    public static final int HOUSE_STATE_STOP_SELLING = 3;//下架

    /**
     * State values use the same numbers 1 to 3 as the type values, so a swapped assignment is
     * caught only by the annotations, not by the values themselves.
     */
    @IntDef({HOUSE_STATE_ON_SALE, HOUSE_STATE_SOLD, HOUSE_STATE_STOP_SELLING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HOUSE_STATE {
    }

    public String schemeUrl;
    public String houseName;
    @HOUSE_STATE
    public int houseState;
    public int price;//单位：元
    public int houseBedroomCount;//几居室
    public int houseHallCount;//几厅
    public double area;
    public String orientation;
    @HOUSE_TYPE
    public int houseType;//房屋id type, 1:挂牌 2: 出租 3分布式公寓
    public String houseCode;
    public String houseImgUrl;
}

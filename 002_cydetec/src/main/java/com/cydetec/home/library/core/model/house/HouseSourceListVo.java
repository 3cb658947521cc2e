/*
 * Serializable house list item filled from JSON by Gson. @SerializedName maps the server keys onto
 * these field names, and other fields bind by their own names. houseID accepts "id", "houseId" or
 * "houseDelegationId". If several of these appear, Gson keeps the last one it reads. Int and
 * double fields default to 0 when the key is missing, and object fields stay null. The nested
 * annotations and constants define the label and price-trend values. HouseSelectListVo and
 * HouseShareVo.HouseCard extend this class.
 */
package com.cydetec.home.library.core.model.house;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 房源列表对象
 */
public class HouseSourceListVo implements Serializable {
    /**
     * A fixed UID keeps Java-serialized instances readable as long as the fields stay compatible.
     * Each subclass declares its own.
     */
    private static final long serialVersionUID = -8329294078549368717L;

    /**
     * 房源ID
     */
    @SerializedName(alternate = {"houseId", "houseDelegationId"}, value = "id")
    public String houseID;

    /**
     * 房源名称
     */
    @SerializedName("resblockName")
    public String name;

    /**
     * 房源状态
     */
    public int status;

    /**
     * 卧室数
     */
    @SerializedName("bedroomAmount")
    public int bedroomCount;

    /**
     * 客厅数
     */
    @SerializedName("livingRoomAmount")
    public int parlorCount;

    /**
     * 厨房数
     */
    @SerializedName("kitchenAmount")
    public int kitchenCount;

    /**
     * 卫生间数
     */
    @SerializedName("bathroomAmount")
    public int toiletCount;

    /**
     * 面积
     */
    @SerializedName("houseArea")
    public double area;

    /**
     * 楼层
     */
    @SerializedName("floorNum")
    public int floor;

    /**
     * 总楼层
     */
    @SerializedName("totalFloor")
    public int totalFloor;

    /**
     * 楼层信息
     */
    @Nullable
    public String floorInfo;

    /**
     * 朝向
     */
    @Nullable
    @SerializedName("houseOrientationNameJoin")
    public String orientation;

    /**
     * 标签
     */
    @Nullable
    public List<CustomerTag> tags;
    /**
     * 标签名称列表
     */
    @Nullable
    public List<String> labelNames;

    /**
     * 上架时间
     */
    @SerializedName("createdTime")
    public String createTime;

    /**
     * 总价
     */
    public float totalPrice;

    /**
     * 租价
     */
    @SerializedName("housePrice")
    public double price;

    /**
     * 委托类型
     *
     * @see DelType
     */
    @DelType
    @SerializedName("delegationType")
    public int delType;

    /**
     * 房源封面图url
     */
    @SerializedName("prospectImage")
    public String imgUrl;

    /**
     * 是否为vr图片
     */
    public boolean isVrImage;


    /**
     * Private, source-retained IntDef that only lint checks. The status field is a plain int, so
     * it does not carry this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LABEL_NONE, LABEL_OUT, LABEL_HOST, LABEL_DEAL, LABEL_OVERDUE})
    private @interface HouseStatus {
    }

    /**
     * 房源标签："无"状态
     */
    public static final int LABEL_NONE = 0;

    /**
     * 房源标签："房源外网"
     */
    public static final int LABEL_OUT = 1;

    /**
     * 房源标签："房源内网"
     */
    public static final int LABEL_HOST = 2;

    /**
     * 房源标签："上家房源情况"
     */
    public static final int LABEL_DEAL = 3;

    /**
     * 房源标签："房源已过期"
     */
    public static final int LABEL_OVERDUE = 4;


    /**
     * Applied to priceTrend below, so lint limits assignments to these three constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PRICE_RISE, PRICE_FLAT, PRICE_FALL})
    private @interface PriceTrend {
    }

    public static final int PRICE_RISE = 1;
    /**
     * A priceTrend missing from the JSON stays 0, which reads as PRICE_FLAT.
     */
    public static final int PRICE_FLAT = 0;
    public static final int PRICE_FALL = -1;
    /**
     * "上涨"、"持平"、"下跌"
     */
    @PriceTrend
    public int priceTrend;

    /**
     * 带看记录
     */
    @SerializedName("showingNum")
    public int showingCount;

    /**
     * 720全景图
     */
    public String mUrl;

    /**
     * 带看状态信息
     */
    @SerializedName("bookshowInfo")
    public String bookShowInfo;

    /**
     * 是否已关注
     */
    public boolean isFocus;

    /**
     * 共享房源的可操作状态
     */
    public boolean sharePermission;

    /**
     * 最近带看时间
     */
    @SerializedName("lastFollowTimeStr")
    public String recentVisitTime;

    /**
     * 房源持有人姓名
     */
    public String holderName;

    /**
     * 房源持有人id
     */
    public String holderId;

    /**
     * 系统开始时间
     */
    public int systemStart;

    /**
     * 委托类型
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface DelType {
    }
}

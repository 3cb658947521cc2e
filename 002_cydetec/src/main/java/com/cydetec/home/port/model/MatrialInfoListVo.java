/*
 * Holds one listing row as Gson reads it, with each field bound to a JSON key by @SerializedName.
 * Some fields accept alternate keys, so payloads that name the same value differently still fill
 * the same field. Identity rests on id alone, and instances can go through Java serialization.
 */
package com.cydetec.home.port.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MatrialInfoListVo
        implements Serializable {


    public static final int INFO_DEAD = 3;
    public static final int INFO_ING = 1;
    public static final int INFO_OUT = 2;

    /**
     * Filled from id, houseId or houseDelegationId, so payloads using any of the three keys
     * produce the same identity field.
     */
    @SerializedName(value = "id",alternate = {"houseId","houseDelegationId"})
    public String id;

    @SerializedName("resblockName")
    public String name;

    @SerializedName("title")
    public String title;

    @SerializedName("published")
    public int status;

    @SerializedName("infoStatus")
    public int infoStatus;

    @SerializedName("houseArea")
    public String area;

    @SerializedName("housePrice")
    public double price;

    @SerializedName("houseOrientation")
    public String orientation;

    @SerializedName("score")
    public String score;

    @SerializedName("hasReward")
    public int isFirst;

    @SerializedName("prospectImage")
    public String imgUrl;

    /**
     * Accepts both the createTime and createdTime spellings.
     */
    @SerializedName(value = "createTime",alternate = "createdTime")
    public String createTime;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("detailUrl")
    public String detailUrl;

    /**
     * 几楼
     */
    @SerializedName("floorNum")
    public int floor;
    /**
     * 楼层总数
     */
    @SerializedName("totalFloor")
    public int totalFloor;

    /**
     * 厅数
     */
    @SerializedName("livingRoomAmount")
    public int parlorCount;
    /**
     * 卧室数量
     */
    @SerializedName("bedroomAmount")
    public int bedroomCount;
    /**
     * 厨房数量
     */
    @SerializedName("kitchenAmount")
    public int kitchenCount;
    /**
     * 卫生间数量
     */
    @SerializedName(value = "bathRoomAmount", alternate = "bathroomAmount")
    public int toiletCount;

    /**
     * Two rows are equal when their ids match, whatever their other fields hold; for example, the
     * same id with a changed price still counts as the same item in sets and list lookups.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        MatrialInfoListVo that = (MatrialInfoListVo) o;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, which keeps it consistent with equals; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * 已发布
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface MatritalStatus {
    }

    /**
     * 信息合理
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface InfoStatus {
    }

    /**
     * 有返佣
     */
    public static final int LABEL_NONE = 1;
    /**
     * 已外销
     */
    public static final int LABEL_OUT = 0;


}

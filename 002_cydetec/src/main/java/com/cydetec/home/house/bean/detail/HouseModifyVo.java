/*
 * Editable house data, split into an owner part and a delegation part, each read from its own JSON
 * object.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.KeyVal;

import java.util.List;

/**
 * 楼盘信息编辑Bean
 */
public class HouseModifyVo {
    @SerializedName("ownerInfoDTO")
    public OwnerInfo ownerInfo;

    @SerializedName("houseDelegationInfoDTO")
    public HouseInfo houseInfo;

    /**
     * Delegation fields to edit; here the id is a long and the area is a String.
     */
    public static class HouseInfo {
        @SerializedName("houseDelegationId")
        public long id;
        @SerializedName("houseArea")
        public String size;
        /**
         * The chosen orientations, while orientationOptions holds the full list to pick from.
         */
        @SerializedName("houseOrientation")
        public List<KeyVal> orientation;
        /**
         * Room counts as ints; an absent key reads as zero.
         */
        @SerializedName("bedroomAmount")
        public int bedroomAmount;
        @SerializedName("livingRoomAmount")
        public int parlorAmount;
        @SerializedName("bathroomAmount")
        public int toiletAmount;
        @SerializedName("kitchenAmount")
        public int cookroomAmount;
        // 房间朝向
        @SerializedName("houseOrientationTypes")
        public List<KeyVal> orientationOptions;
    }

    /**
     * Owner name, mobile and home phone as strings.
     */
    public static class OwnerInfo {
        @SerializedName("ownerName")
        public String name;
        @SerializedName("ownerPhone")
        public String mobile;
        @SerializedName("ownerTel")
        public String homePhone;
    }
}

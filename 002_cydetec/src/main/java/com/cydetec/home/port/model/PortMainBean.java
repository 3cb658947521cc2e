/*
 * Plain data holder with no logic: a newPublish block pairing a count with MatrialInfoListVo rows,
 * a list of banners, and a list of MaterialBean entries.
 */
package com.cydetec.home.port.model;

import java.util.List;

public class PortMainBean {

    public NewPublishBean newPublish;
    public List<BannerBean> banners;
    public List<MaterialBean> newDelegationMaterialList;

    public static class NewPublishBean {

        public int count;
        public List<MatrialInfoListVo> data;

    }

    public static class BannerBean {
        /**
         * imgUrl : xxxxx.png
         * actionUrl : db1b675b-be41-4438-8403-b4f7769cb661
         */

        public String imgUrl;
        public String actionUrl;
    }

    public static class MaterialBean {

        public String updateTime;
        public String createTime;
        public String detailUrl;
        /**
         * Area and price are numbers and the id is a long here, whereas MatrialInfoListVo holds
         * area and id as Strings.
         */
        public double houseArea;
        public double housePrice;
        public long houseDelegationId;
        public String resblockName;
        public String houseOrientation;
        public String floorStr;
        public int floorNum;
        public int bedroomAmount;
        public int livingRoomAmount;
        public int kitchenAmount;
        public int bathroomAmount;
        public List<String> houseOrientationStrList;
        public String prospectImage;
        public int hasReward;
    }
}

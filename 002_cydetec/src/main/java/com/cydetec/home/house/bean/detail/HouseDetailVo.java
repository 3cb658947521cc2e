/*
 * Maps a house delegation's detail page from JSON through Gson. It carries ids and names, price,
 * area and room counts, status and grade with their option lists, follow, showing and key data,
 * related people, and a block of button permissions. The nested OperationPermission and Role types
 * are filled from their own JSON objects, and the int and String constants name the codes that
 * some fields carry. An absent int, double or boolean key leaves its field at 0 or false.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.house.bean.add.Survey;
import com.cydetec.home.library.core.model.KeyVal;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 楼盘基本信息Bean
 */
public class HouseDetailVo {

    /**
     * Kept as Strings, so comparing them with a String such as delType needs equals rather than
     * ==.
     */
    public static final String BUY = "1";
    public static final String RENT = "2";
    /**
     * Follow-state codes in the same int form as isFocus.
     */
    public static final int FOCUS = 1;
    public static final int UNFOCUS = 0;
    //委托状态标签
    public static final int LABEL_OUT = 0;
    /**
     * Delegation status labels run from 0 (LABEL_OUT) to 3 (LABEL_OVERDUE).
     */
    public static final int LABEL_HOST = 1;
    public static final int LABEL_DEAL = 2;
    public static final int LABEL_OVERDUE = 3;
    //委托成交价格趋势
    public static final int PRICE_FALL = 0;
    /**
     * Trend codes in the int form of priceTrend; since Gson leaves an absent int at 0, a missing
     * priceTrend reads as PRICE_FALL.
     */
    public static final int PRICE_RISE = 1;
    public static final int PRICE_FLAT = 2;


    /**
     * Has no Retention, so it defaults to class retention; its constants are implicitly public
     * static final and are referenced as VRType.VR_BOOKABLE and so on.
     */
    public @interface VRType {
        int VR_BOOKABLE = 1;
        int VR_DETAIL = 2;
        int VR_HIDE = 4;
        int VR_UNBOOKABLE = 3;
    }

    /**
     * Source-only marker with no members; the compiler discards it, so it has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HouseStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PriceTrend {
    }

    /**
     * Marks canVr as holding one of the VRType codes; the annotation does not check the value.
     */
    @VRType
    public int canVr;
    /**
     * The VR links and description are passed through as strings.
     */
    public String vrUrl;
    public String vrLabelUrl;
    public String vrRecordUrl;
    public String vrDesc;
    //楼盘ID(GET请求路径的id)
    @SerializedName("houseDelegationId")
    public String houseId;
    //小区ID
    public Long resblockId;
    //楼盘委托编号
    @SerializedName("delegationHouseCode")
    public String houseCode;
    //要求放盘系统ID
    public String rushiOrderId;
    //楼盘名称
    @SerializedName("resblockName")
    public String name;
    //楼盘勘察列表
    @SerializedName("prospectList")
    public List<Survey> surveyList;
    //楼盘的面积
    @SerializedName("houseArea")
    public double area;
    //委托类型（租和卖）
    @SerializedName("delegationType")
    public String delType;
    //获取楼盘等级
    @SerializedName("houseGrade")
    public String houseGrade;

    //楼盘等级列表
    @SerializedName("gradeList")
    public List<KeyVal> gradeMapList;
    //委托状态
    @SerializedName("delegationStatus")
    public int status;
    //价格信息
    @SerializedName("housePrice")
    public double totalPrice;
    /**
     * A second price, read from housePricePeer and kept apart from totalPrice above.
     */
    @SerializedName("housePricePeer")
    public double price;

    /**
     * Status options as KeyVal pairs, given alongside the int status code.
     */
    @SerializedName("statusList")
    public List<KeyVal> statusMapList;
    //楼层信息
    @SerializedName("floorStr")
    public String floorInfo;
    //房间朝向
    @SerializedName("houseOrientation")
    public String orientation;

    //楼盘跟进信息
    @SerializedName("followNum")
    public int followNum;
    /**
     * Seven-day follow count, next to the total in followNum.
     */
    @SerializedName("followNum7Days")
    public int followNum7Days;

    //带看信息
    @SerializedName("showingNum7Days")
    public int showingCount7Days;
    /**
     * Total showings; showingCount7Days above holds the seven-day figure.
     */
    @SerializedName(value = "showingNum")
    public int showingTotalCount;
    //关注状态
    @SerializedName("interestOrNot")
    public int isFocus;
    /**
     * Follow entries; each one maps the follow time and comment through HouseFollowInfoVo's own
     * key names.
     */
    @SerializedName("followList")
    public List<HouseFollowInfoVo> followList;
    //钥匙信息
    //房间权限内有返回键值
    @SerializedName("key")
    public int hasKey;
    //钥匙保管人
    @SerializedName("keys")
    public String key;

    //业主及电话
    @SerializedName("ownerAndPhone")
    public String ownerInfo;
    //最后带看的时间
    @SerializedName("lastShowingTime")
    public String showingTime;
    //最后添加楼盘的时间
    @SerializedName("createdTime")
    public String createDate;
    //楼盘相关人列表
    @SerializedName("houseDetailRoleVOS")
    public List<Role> roleList;

    //楼盘的参数信息
    //卧室数量，厅的数量，卫生间数量，厨房数量，价格变动情况
    @SerializedName("bedroomAmount")
    public int bedroomCount;
    /**
     * Room counts are plain ints, so an absent key reads as zero.
     */
    @SerializedName("livingRoomAmount")
    public int parlorCount;
    @SerializedName("bathroomAmount")
    public int toiletCount;
    @SerializedName("kitchenAmount")
    public int kitchenCount;
    /**
     * Compare this value against PRICE_FALL, PRICE_RISE and PRICE_FLAT.
     */
    @SerializedName("priceTrend")
    public int priceTrend;

    // 操作权限
    @SerializedName("buttonOperation")
    public OperationPermission permission;

    /**
     * 楼盘操作权限以及样式
     */
    public static class OperationPermission implements Serializable {

        //修改按钮
        @SerializedName("UPDATE_HOUSE")
        public boolean hasModifyPermission;
        //添加钥匙按钮
        @SerializedName("UPDATE_KEY")
        public boolean hasKeyPermission;
        //修改等级按钮
        @SerializedName("UPDATE_GRADE")
        public boolean hasChangeGradlePermission;
        //修改价格按钮
        @SerializedName("UPDATE_PRICE")
        public boolean hasChangePricePermission;
        //修改状态按钮
        @SerializedName("UPDATE_STATUS")
        public boolean hasChangStatusPermission;
        //修改维护按钮
        @SerializedName("UPDATE_MAINTAIN")
        public boolean hasMantainPermission;
        //替换vr按钮
        @SerializedName("VR_LABEL")
        public boolean hasVRLabelPermission;
        //录制vr
        @SerializedName("RECORD_VR")
        public boolean hasVRRecordPermission;
        //楼盘拼图
        @SerializedName("HOUSE_JIGSAW")
        public boolean hasPuzzlePermission;
        //查看详细地址
        @SerializedName("LOOK_ADDRESS")
        public boolean hasLookAddressPermission;
        //查看手机号
        @SerializedName("LOOK_PHONE")
        public boolean hasLookPhonePermission;
        //上传勘察
        @SerializedName("UPDATE_PROSPECT")
        public boolean hasUploadPermission;

    }

    /**
     * 楼盘相关人
     */
    public static class Role implements Serializable {

        /**
         * Fixed so that serialized Role objects stay readable after compatible field changes.
         */
        private static final long serialVersionUID = -8564152727059828465L;
        //用户ID
        @SerializedName("ucId")
        public String id;
        //角色名称
        @SerializedName("roleDesc")
        public String role;
        //头像
        @SerializedName("userImage")
        public String avatar;
        //分公司名称
        @SerializedName("orgCodeName")
        public String orgName;
        //电话
        @SerializedName("phone")
        public String mobile;
        // 姓名
        @SerializedName("userName")
        public String name;

    }


}

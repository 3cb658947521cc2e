/*
 * Full detail record of one house, filled from JSON by Gson and passed between Android components
 * either as a Serializable or as a Parcelable. For the Parcel path, writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, since a Parcel holds no field names.
 * Nested records such as key, delegation, agent, residential block and maintenance info travel
 * inside the Parcel as Java serialized objects. Equality and hash depend only on id.
 */
package com.cydetec.home.library.core.model.house;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.customer.CustomerShowHouseForm;
import com.cydetec.home.library.core.model.platform.OwnerSpeakInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailInfoVo implements Serializable, Parcelable {
    /**
     * Values of updown: 1 up, 0 unchanged, -1 down.
     */
    public static final int UPDOWN_UP = 1;
    public static final int UPDOWN_SAME = 0;
    public static final int UPDOWN_DOWN = -1;

    /**
     * Values of isAccompany.
     */
    public static final int ACCOMPANY_NEGATIVE = 0;
    public static final int ACCOMPANY_POSITIVE = 1;

    /**
     * Values of attention, from never followed through follower and manager to 3.
     */
    public static final int ATTENTION_NEVER = 0;
    public static final int ATTENTION_FOLLOW = 1;
    public static final int ATTENTION_CHARGER = 2;
    public static final int ATTENTION_ZERENPAN = 3;

    /**
     * Named value of feedbackType, whose range is 1 to 4.
     */
    public static final int FEEDBACK_UNSATISFY = 4;

    public static final int STATE_HOUSE_OFFLINE = 1;
    public static final int STATE_HOUSE_DEAL = 2;

    private static final long serialVersionUID = 1L;
    public String roomCn;
    public String room;
    public String resblockId;
    public String resblockName;
    public double area;
    public double totalPrice;
    public String floor;
    public String isSatisfied;//户型图覆盖率   0=未满意  1=满意
    public String img;
    public int houseType; //1 挂牌  2 已签约 3 租金在30天后上架 4 租金在有效期内
    public int avgPrice;

    public HouseDelegationInfoVo delegationInfo;//委托信息
    public List<CustomerShowHouseForm.Label> labels;//便签
    public boolean surveyPermission; //是否有跟进权限
    public boolean isOwnerVisible = true;   // 业主委托报告是否可浏览
    public OwnerSpeakInfo ownerSpeakInfo;
    public String face;

    public Long createTime;

    public int status;
    public String holderName;
    public String holderId;

    public Integer houseShowCount;
    public String houseShowCountInfo;
    public KeyInfoVo keyInfo;

    public ResblockInfoVo resblockInfo;
    public Integer followCount;
    public String followCountInfo;
    /**
     * Gson fills this from either "id" or "houseCode"; equals and hashCode rely on it being
     * non-null.
     */
    @SerializedName(value = "id", alternate = "houseCode")
    public String id;
    public Boolean isHolder;
    public Integer totalFloor;
    public MaintainInfoVo maintainInfo;
    public Integer delegateHistoryCount;
    public String delGrade;
    public int attention;
    public List<String> tags;
    public List<AdjustMentInfoVo> adjInfoList;
    public List<CommentInfoVo> commentInfoList;
    public ArrayList<SurveyInfoVo> surveyInfoList;
    public int updown;//涨跌属性，1：上涨，-1：下跌
    public String delSource;
    public String mUrl;
    public long dkId;
    public boolean isSelected;// 是否选中(用于选择房源)
    public int isAccompany;
    public int feedbackType;// 1 to 4
    public boolean overdueWarning;//过期警告，如果为true则显示警告

    public HouseRoleAgentInfoVo houseRoleAgentInfo;//经纪人信息
    public String recordId;//拾房记录ID，用于进行拾房打电话等操作

    public boolean needClaim;

    //上门调查相关
    public boolean canOrderSurvey;
    public int orderSurveyCondition;
    public String surveyOrderDate;
    public String surveyUrl;

    //是否有道看房图。true，有，false，没有
    public boolean hasPicturePuzzle;

    public boolean addressPermission;// 是否显示详细地址

    //潜客卖了之后地址转租
    public int delType;// 1 转售转租、 2转售、 3转租

    public boolean getContactPermission;//房源联系方式获取报备信息的权限  作为挂牌卖房、出租房闺蜜人们的按钮展示标识

    public boolean hasReport; //是否有报备信息。

    public boolean reportIsRead;//是否已读报备

    public boolean delegationViewPermission;//true:有权限, false:没有权限

    /**
     * Gson can use this no-arg constructor, so a JSON reply without the field keeps isOwnerVisible
     * at its initial true.
     */
    public HouseDetailInfoVo() {
    }

    /**
     * The platform calls createFromParcel to rebuild a record, and it hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<HouseDetailInfoVo> CREATOR = new Creator<HouseDetailInfoVo>() {
        @Override
        public HouseDetailInfoVo createFromParcel(Parcel source) {
            return new HouseDetailInfoVo(source);
        }

        @Override
        public HouseDetailInfoVo[] newArray(int size) {
            return new HouseDetailInfoVo[size];
        }
    };

    /**
     * Reads each field in exactly the order writeToParcel wrote it; inserting or moving one read
     * shifts every later field, so, for example, reading area before id would put the bytes of one
     * field into the other.
     */
    protected HouseDetailInfoVo(Parcel in) {
        this.face = in.readString();
        // readValue gives back null when null was written, so the boxed Long, Integer and Boolean
        // fields keep a missing value as null.
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.resblockName = in.readString();
        this.houseShowCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.houseShowCountInfo = in.readString();
        this.keyInfo = (KeyInfoVo) in.readSerializable();
        this.delegationInfo = (HouseDelegationInfoVo) in.readSerializable();
        this.houseRoleAgentInfo = (HouseRoleAgentInfoVo) in.readSerializable();
        this.resblockInfo = (ResblockInfoVo) in.readSerializable();
        this.followCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followCountInfo = in.readString();
        this.id = in.readString();
        this.isHolder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.area = in.readDouble();
        // avgPrice is an int written as a boxed Integer through writeValue, so it is cast and
        // unboxed here; attention and updown work the same way.
        this.avgPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.floor = (String) in.readValue(String.class.getClassLoader());
        this.totalFloor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maintainInfo = (MaintainInfoVo) in.readSerializable();
        this.resblockId = in.readString();
        this.delegateHistoryCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.delGrade = in.readString();
        this.attention = (Integer) in.readValue(Integer.class.getClassLoader());
        this.room = in.readString();
        this.roomCn = in.readString();
        this.totalPrice = in.readDouble();
        // Rebuilds the tags list from the string list that writeStringList wrote.
        this.tags = in.createStringArrayList();
        // The list is created first because readList only adds the items it reads into an existing
        // list.
        this.adjInfoList = new ArrayList<>();
        in.readList(this.adjInfoList, List.class.getClassLoader());
        this.commentInfoList = new ArrayList<>();
        in.readList(this.commentInfoList, List.class.getClassLoader());
        // Uses the CREATOR of SurveyInfoVo to rebuild each item that writeTypedList wrote.
        this.surveyInfoList = in.createTypedArrayList(SurveyInfoVo.CREATOR);
        this.updown = (Integer) in.readValue(Integer.class.getClassLoader());
        this.img = in.readString();
        this.delSource = in.readString();
        this.mUrl = in.readString();
        // Booleans travel as one byte, where any nonzero byte reads back as true.
        this.overdueWarning = in.readByte() != 0;
        this.holderId = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isSatisfied = in.readString();
        this.holderName = in.readString();
        this.houseType = in.readInt();
        this.feedbackType = in.readInt();
        this.isAccompany = in.readInt();
        this.dkId = in.readLong();
        this.status = in.readInt();
        this.needClaim = in.readByte() != 0;
        this.canOrderSurvey = in.readByte() != 0;
        this.orderSurveyCondition = in.readInt();
        this.surveyOrderDate = in.readString();
        this.surveyUrl = in.readString();
        this.addressPermission = in.readByte() != 0;
        this.delType = in.readInt();
        this.getContactPermission = in.readByte() != 0;
        this.hasReport = in.readByte() != 0;
        this.reportIsRead = in.readByte() != 0;
        this.delegationViewPermission = in.readByte() != 0;
        // Last field read; a new field has to be added at the end here and at the end of
        // writeToParcel, in the same position on both sides.
        this.recordId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.face);
        dest.writeValue(this.createTime);
        dest.writeString(this.resblockName);
        dest.writeValue(this.houseShowCount);
        dest.writeString(this.houseShowCountInfo);
        // writeSerializable stores the whole object graph, so every object it reaches, such as the
        // users inside houseRoleAgentInfo, must be Serializable too.
        dest.writeSerializable(this.keyInfo);
        dest.writeSerializable(this.delegationInfo);
        dest.writeSerializable(this.houseRoleAgentInfo);
        dest.writeSerializable(this.resblockInfo);
        dest.writeValue(this.followCount);
        dest.writeString(this.followCountInfo);
        dest.writeString(this.id);
        dest.writeValue(this.isHolder);
        dest.writeDouble(this.area);
        dest.writeValue(this.avgPrice);
        dest.writeValue(this.floor);
        dest.writeValue(this.totalFloor);
        dest.writeSerializable(this.maintainInfo);
        dest.writeString(this.resblockId);
        dest.writeValue(this.delegateHistoryCount);
        dest.writeString(this.delGrade);
        dest.writeValue(this.attention);
        dest.writeString(this.room);
        dest.writeString(this.roomCn);
        dest.writeDouble(this.totalPrice);
        dest.writeStringList(this.tags);
        dest.writeList(this.adjInfoList);
        dest.writeList(this.commentInfoList);
        dest.writeTypedList(surveyInfoList);
        dest.writeValue(this.updown);
        dest.writeString(this.img);
        dest.writeString(this.delSource);
        dest.writeString(this.mUrl);
        // Written as 1 or 0 and read back with a nonzero test.
        dest.writeByte(this.overdueWarning ? (byte) 1 : (byte) 0);
        dest.writeString(this.holderId);

        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.isSatisfied);
        dest.writeString(this.holderName);
        dest.writeInt(this.houseType);
        dest.writeInt(this.feedbackType);
        dest.writeInt(this.isAccompany);
        dest.writeLong(this.dkId);
        dest.writeInt(this.status);
        dest.writeByte(this.needClaim ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canOrderSurvey ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orderSurveyCondition);
        dest.writeString(this.surveyOrderDate);
        dest.writeString(this.surveyUrl);
        dest.writeByte(this.addressPermission ? (byte) 1 : (byte) 0);
        dest.writeInt(this.delType);
        dest.writeByte(this.getContactPermission ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasReport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reportIsRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.delegationViewPermission ? (byte) 1 : (byte) 0);
        dest.writeString(this.recordId);
    }

    @Override
    public boolean equals(Object o) {
        // Two records with the same id are equal even when price or area differ; other types fall
        // back to Object.equals, which holds only for the same instance.
        return o instanceof HouseDetailInfoVo ? ((HouseDetailInfoVo) o).id.equals(id) : super.equals(o);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id, so id has to be non-null before the record goes into
        // a hash set or map.
        return id.hashCode();
    }
}

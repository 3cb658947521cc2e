/*
 * Maps a delegation's maintenance form through Gson. Most editable items come as a trio of a
 * chosen code, its display name and a list of options. For example, houseCurrentState holds the
 * code, houseCurrentStateValue its text and houseCurrentStateList the choices. Free-text items
 * such as entry time, delivery date and sell reason come alone. Rent items and the sale repayment
 * item sit in the same flat class.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.house.bean.add.HouseApiEnumVo;
import com.cydetec.home.library.core.model.KeyVal;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘维护信息
 */
public class HouseMaintainVo implements Serializable {
    //楼盘委托Id
    @SerializedName("houseDelegationId")
    public String houseId;
    //1为自委，0为外单
    @SerializedName("delegationType")
    public int delegationType;
    //房间空闲状态码
    @SerializedName("houseCurrentState")
    public String houseCurrentState;
    /**
     * Display name for the houseCurrentState code; the other trios below follow this shape.
     */
    @SerializedName("houseCurrentStateName")
    public String houseCurrentStateValue;
    /**
     * Current-state options as KeyVal pairs.
     */
    @SerializedName("houseCurrentStateList")
    public List<KeyVal> houseCurrentStateList;
    //最早可入住时间
    @SerializedName("earliestEntryTime")
    public String earliestEntryTime;
    //我公司是否为业主服务过
    @SerializedName("isCommon")
    public String isCommon;
    /**
     * The isCommon options use HouseApiEnumVo, so each one may carry child options in next.
     */
    @SerializedName("isCommonList")
    public List<HouseApiEnumVo> isCommonList;
    //是否直接和业主接触(isOwner)
    @SerializedName("isOwner")
    public String isOwner;
    //抵押状态(pledgeStatus)
    @SerializedName("pledgeStatus")
    public String pledgeStatus;
    /**
     * Pledge options, also HouseApiEnumVo and possibly with children.
     */
    @SerializedName("pledgeStatusList")
    public List<HouseApiEnumVo> pledgeStatusList;
    //交房日期(deliveryDate)
    @SerializedName("deliveryDate")
    public String deliveryDate;
    //佣金方式(brokerageWay)
    @SerializedName("brokerageWay")
    public String brokerageWay;
    /**
     * Display name for the brokerageWay code.
     */
    @SerializedName("brokerageWayName")
    public String brokerageWayValue;
    /**
     * Brokerage options as KeyVal pairs.
     */
    @SerializedName("brokerageWayList")
    public List<KeyVal> brokerageWayList;
    //二次委托人（delegationResource2 ）
    @SerializedName("delegationResource2")
    public String childDelegate;
    //最上游委托人（delegationResource1）
    @SerializedName("delegationResource1")
    public String superDelegate;

    // 设置其他委托方名称
    @SerializedName("delegationResourceName1")
    public String delegationResourceName1;
    /**
     * Name of the second delegation source, paired with delegationResourceName1.
     */
    @SerializedName("delegationResourceName2")
    public String delegationResourceName2;

    //最上游委托人类型/外单类型（houseDelegationResourceTypes）
    @SerializedName("houseDelegationResourceTypes")
    public List<HouseApiEnumVo> houseDelegationResources;

    //卖方销售主要原因(sellReason)
    @SerializedName("sellReason")
    public String sellReason;
    //承租意愿(rentHouseType)
    @SerializedName("rentHouseType")
    public String rentHouseType;
    /**
     * Display name for the rentHouseType code.
     */
    @SerializedName("rentHouseTypeName")
    public String rentHouseTypeValue;
    /**
     * Rent-type options.
     */
    @SerializedName("rentHouseTypeList")
    public List<KeyVal> rentHouseTypeList;
    //支付租金类型(payRentType)
    @SerializedName("payRentType")
    public String payRentType;
    /**
     * Display name for the payRentType code.
     */
    @SerializedName("payRentTypeName")
    public String payRentTypeValue;
    /**
     * Pay-type options.
     */
    @SerializedName("payRentTypeList")
    public List<KeyVal> payRentTypeList;
    //装修情况(fitmentStatus)
    @SerializedName("fitmentStatus")
    public String fitmentStatus;
    /**
     * Display name for the fitmentStatus code.
     */
    @SerializedName("fitmentStatusName")
    public String fitmentStatusValue;
    /**
     * Fitment options.
     */
    @SerializedName("fitmentStatusList")
    public List<KeyVal> fitmentStatusList;
    //租期及类型(rentTerm)
    @SerializedName("rentTerm")
    public String rentTerm;
    /**
     * Display name for the rentTerm code.
     */
    @SerializedName("rentTermName")
    public String rentTermValue;
    /**
     * Rent-term options.
     */
    @SerializedName("rentTermList")
    public List<KeyVal> rentTermList;
    //需求人(renterDemand——需求类型)
    @SerializedName("renterDemand")
    public String renterDemand;
    /**
     * Display name for the renterDemand code.
     */
    @SerializedName("renterDemandName")
    public String renterDemandValue;
    /**
     * Renter-demand options.
     */
    @SerializedName("renterDemandList")
    public List<KeyVal> renterDemandList;
    //其他租客需求(otherRnterDemand)
    @SerializedName("otherRnterDemand")
    public String otherRnterDemand;

    /**
     * 出售维护
     */

    //卖方付款方式(repayWay)
    @SerializedName("repayWay")
    public String repayWay;
    /**
     * Display name for the repayWay code.
     */
    @SerializedName("repayWayName")
    public String repayWayValue;
    /**
     * Repayment options as KeyVal pairs.
     */
    @SerializedName("repayWayList")
    public List<KeyVal> repayWayList;

}

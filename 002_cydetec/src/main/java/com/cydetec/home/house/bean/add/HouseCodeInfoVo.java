/*
 * Result for a standard house: process and house ids, the new address, the sale and rent
 * delegation codes and ids, a delete type and three tip strings.
 */
package com.cydetec.home.house.bean.add;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 楼盘编号信息
 */
public class HouseCodeInfoVo implements Serializable {
    public String houseAddressApplyProcessId;
    public String standardHouseId;
    // 新建标准楼盘地址
    public String address;
    // 出售委托编号
    @SerializedName("sellDelegationHouseCode")
    public String sellHousevalue;
    // 出租委托编号
    @SerializedName("rentDelegationHouseCode")
    public String rentHouseValue;
    // 出售委托ID
    @SerializedName("sellDelegationStandardHouseId")
    public String sellHouseId;
    // 出租委托ID
    @SerializedName("rentDelegationStandardHouseId")
    public String rentHouseId;
    // 删除类型
    public int delType;
    /**
     * These three tips hold text that the server formats from interval and timestamp fields;
     * nothing here parses them into times.
     */
    @SerializedName("preAuditSubmitEvidencesIntervalStr")
    public String saveTipsOne;
    @SerializedName("beforeSubmitEvidencesTimestampStr")
    public String saveTipsTwo;
    @SerializedName("beforeSubmitEvidencesIntervalStr")
    public String saveTipsThree;
}

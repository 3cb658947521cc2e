/*
 * Key registration data for a delegation: the store, the key counts, and an error reason with a
 * list of return reasons.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.KeyVal;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘钥匙注册信息
 */
public class HouseKeyInfoVo implements Serializable {

    private static final long serialVersionUID = 1187891878310416999L;
    //楼盘委托ID
    @SerializedName("houseDelegationId")
    public String houseID;
    //门店名称
    @SerializedName("orgName")
    public String orgName;
    /**
     * Store code that goes with orgName.
     */
    @SerializedName("orgCode")
    public String orgCode;
    /**
     * The counts are ints, so an absent key reads as 0.
     */
    @SerializedName("keyNum")
    public int keyNum;
    @SerializedName("keySetNum")
    public int keySetNum;
    //钥匙错误原因
    public String reason;
    //钥匙错误列表
    @SerializedName("returnReasons")
    public List<KeyVal> reasonList;


}

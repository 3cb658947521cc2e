package com.cydetec.home.library.core.model.platform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 管家系统/管家分享房源-获取全部号码(包含房主号码).实体
 */
public class RealPhoneInfoVo {
    //联系人手机，多个
    @SerializedName("otherPhones")
    public List<String> linkmanPhones;
    //户主手机，多个
    public List<String> ownerPhones;
}

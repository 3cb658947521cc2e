package com.cydetec.home.house.bean.add;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.KeyVal;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘添加配置信息
 */
public class HouseAddConfigVo implements Serializable {

    // 楼盘朝向
    @SerializedName("houseOrientationTypes")
    public List<KeyVal> houseFaceTypes;
    // 空闲程度
    @SerializedName("houseCurrentStateTypes")
    public List<KeyVal> houseCurrentState;
    // 委托类型
    @SerializedName("houseDelegationTypes")
    public List<KeyVal> houseDelegationTypes;
    // 委托来源
    @SerializedName("houseDelegationResourceTypes")
    public List<HouseApiEnumVo> houseDelegationResources;
    // 出租方式
    @SerializedName("houseRentTypes")
    public List<KeyVal> houseRentStyle;
    // 楼盘等级列表
    @SerializedName("houseGradeTypes")
    public List<KeyVal> houseGradeTypes;


}

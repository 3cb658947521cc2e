package com.cydetec.home.house.bean.add;

/**
 * Unlike several sibling beans, this class is not Serializable.
 */
public class HouseDelRstInfoVo {
    // 楼盘委托主键
    public String houseDelId;
    // 空房人姓名
    public String holderName;
    // 空房人二维码
    public String qrCodeUrl;
    /**
     * 人工推荐;0
     * 红圈词语推荐;1
     * 红圈实体链接;2
     * 站外搜索;3
     */
    public int delType;
    // 删除原因描述
    public String desc;

    public String creatorName;
}

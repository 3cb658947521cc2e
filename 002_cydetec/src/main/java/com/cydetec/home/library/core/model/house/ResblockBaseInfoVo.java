package com.cydetec.home.library.core.model.house;

import java.io.Serializable;

/**
 * 小区基本信息Vo
 */
public class ResblockBaseInfoVo implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * changing a field makes earlier serialized copies unreadable.
     */
    public String name; // 小区名
    public String alias;    // 小区别名
    public String districtName; // 所属区
    public String bizcircleName;    // 所属片区
    public String floorTypeName;    // 楼层说明
    public int buildingCnt; // 楼栋总数
    public Integer houseCnt; // 楼栋单元总数
    public String propertyCom;  // 产权公司
    public String tenementFee;  // 物业费
    public String heatingType;  // 供暖类型
    public String heatingFee;   // 供暖费
    public String electricType; // 用电类型
    public String waterType;    // 用水类型
    /**
     * Boxed Long, so null means no build date.
     */
    public Long buildEndDate;   // 建成年代 使用时间戳
    public String careersRule;  // 行规
    public String negative; // 负面信息
}

/*
 * Groups several option lists of HouseApiEnumVo, and each entry can nest its own sub-options.
 */
package com.cydetec.home.house.bean.add;

import java.io.Serializable;
import java.util.List;

/**
 * 获取配置信息Bean
 */
public class HouseApiEnumListVo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = -8880045653950095764L;
    //业主关系列表
    public List<HouseApiEnumVo> ownerRelationList;
    //已购楼盘小区朝向
    public List<HouseApiEnumVo> orientationList;
    public List<HouseApiEnumVo> delSourceList;
    public List<HouseApiEnumVo> approTimeList;
}

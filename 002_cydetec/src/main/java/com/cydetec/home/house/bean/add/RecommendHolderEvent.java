/*
 * Event that pairs a delete type with the recommended holder's data.
 */
package com.cydetec.home.house.bean.add;

/**
 * 推荐委托人成功
 */
public class RecommendHolderEvent {

    // 删除类型（人工和搜索（百度，搜狗）
    public int delType;
    // 委托人信息
    public RecommendHolderVo data;

    /**
     * Stores both arguments as given; data is not copied.
     */
    public RecommendHolderEvent(int delType, RecommendHolderVo data) {
        this.delType = delType;
        this.data = data;
    }
}

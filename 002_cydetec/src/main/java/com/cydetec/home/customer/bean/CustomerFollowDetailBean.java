/*
 * Holds a showing's detail from getFollowDetail: a time description and one ListBean per house,
 * each with its companion names, feedback text, remark and house record.
 */
package com.cydetec.home.customer.bean;

import com.cydetec.home.library.core.model.house.HouseSourceListVo;

import java.util.List;

/**
 * 跟进详情
 */


public class CustomerFollowDetailBean {

    public String showingTimeDesc;
    public List<ListBean> details;

    public static class ListBean {

        public String accompanyNames;
        public String feedbackTypeDesc;
        public String remark;
        public HouseSourceListVo house;

    }
}

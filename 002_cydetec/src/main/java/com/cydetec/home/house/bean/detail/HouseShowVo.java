/*
 * One showing record: the date, the feedback type, a remark, the leading agent and a list of
 * companions.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 楼盘带看信息
 */
public class HouseShowVo {
    //带看日期
    public String showingTime;
    //带看反馈接口：showingResultType
    @SerializedName("showingResultType")
    public String feedback;
    //带看反馈备注：comment
    @SerializedName("comment")
    public String mark;
    //带看代理人：showingUser
    @SerializedName("showingUser")
    public AgentInfo showingUser;
    //同行人showingWithUser
    @SerializedName("showingWithUser")
    public List<AgentInfo> companions;

    /**
     * Reads a JSON key/value pair, where key becomes name and value becomes orgName.
     */
    public static class AgentInfo {
        //分公司名称orgName
        @SerializedName("value")
        public String orgName;
        //同行人姓名 key
        @SerializedName("key")
        public String name;
    }
}

/*
 * Delegation status with its status and channel options, plus the chosen channel and the price as
 * text.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.KeyVal;

import java.util.List;

/**
 * 楼盘委托状态Bean
 */
public class HouseStatusVo {

    /**
     * Starts at -1, which Gson's no-argument construction keeps when the key is absent.
     */
    public int delegationStatus = -1;
    @SerializedName("status")
    public List<KeyVal> statusList;
    @SerializedName("dealChannels")
    public List<KeyVal> channelList;
    //委托方状态
    public String mChannelValue;
    public String mPrice;

}

/*
 * Gson-mapped system notice whose SerializedName annotations fix the JSON keys desc and notice,
 * whatever the fields are named.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SystemNoticeBean {

    /**
     * desc : 你可以抢购买方全佣金的优惠房源啦！
     * notice : 恭喜您的降价申请审核已通过
     */
    @SerializedName("desc")
    public String desc;
    @SerializedName("notice")
    public String notice;
}

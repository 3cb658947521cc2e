/*
 * One survey record mapped by Gson; some JSON keys differ from the field names, such as imgUrl to
 * img and roomType to description.
 */
package com.cydetec.home.house.bean.add;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 楼盘的勘察信息
 */
public class Survey implements Serializable {
    private static final long serialVersionUID = -4448605404207124476L;

    /**
     * Keys that equal the field names are still pinned, so renaming a Java field leaves its JSON
     * key unchanged.
     */
    @SerializedName("userName")
    public String userName;

    @SerializedName("imgUrl")
    public String img;

    @SerializedName("title")
    public String title;

    @SerializedName("roomType")
    public String description;

    @SerializedName("createTimeStr")
    public String createDate;
}

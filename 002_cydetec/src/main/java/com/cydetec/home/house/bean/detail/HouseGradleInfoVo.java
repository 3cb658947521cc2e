/*
 * House grade as an int code, plus the grade options read from the row key.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.KeyVal;

import java.util.List;

/**
 * 楼盘等级信息
 */
public class HouseGradleInfoVo {

    public int houseGrade;
    @SerializedName("row")
    public List<KeyVal> grades;

}

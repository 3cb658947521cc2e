/*
 * Survey options as KeyVal pairs, read from the list key.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.KeyVal;

import java.io.Serializable;
import java.util.List;

public class HouseSurveyInfoVo implements Serializable {

    @SerializedName("list")
    public List<KeyVal> surveyList;
}

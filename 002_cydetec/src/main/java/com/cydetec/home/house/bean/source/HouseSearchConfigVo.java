/*
 * Gson maps the JSON array under the key "list" into items, each entry a ConfigVo; a response
 * without that key leaves items null.
 */
package com.cydetec.home.house.bean.source;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.login.ConfigVo;

import java.util.List;

/**
 * 房源搜索配置
 */
public class HouseSearchConfigVo {

    @SerializedName("list")
    public List<ConfigVo> items;

}

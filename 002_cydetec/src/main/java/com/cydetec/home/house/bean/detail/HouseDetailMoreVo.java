/*
 * One detail module: a name, plus rows read from the JSON key row, where each row is a list of
 * name and value pairs to show.
 */
package com.cydetec.home.house.bean.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 楼盘更多信息
 */
public class HouseDetailMoreVo {
    /**
     * 模块名称
     */
    public String name;

    /**
     * 模块详情
     */
    @SerializedName("row")
    public List<Item> rows;

    public static class Item {
        public List<Row> list;

        public static class Row {
            public String name;
            public String value;
        }
    }
}

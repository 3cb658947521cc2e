/*
 * Plain public-field record holding district, business circle and resblock names, a resblock id
 * and an int count.
 */
package com.cydetec.home.house.bean.search;

/**
 * sug item
 */
public class SugItem {
    public String bizCircleName;
    public String districtName;
    public String resblockId;
    public String resblockName;
    public int count;
}

package com.cydetec.home.port.model;

public class PortSugItem {
    /**
     * resblockId : 1111059540016
     * resblockName : 实验学校(东经济区)
     * districtName : 东城区
     * bizCircleName : 东直门
     * count: 1
     */

    public String resblockId;
    public String resblockName;
    public String districtName;
    public String bizCircleName;
    /**
     * count is a String, not a number, even though the sample value is numeric.
     */
    public String count;
}

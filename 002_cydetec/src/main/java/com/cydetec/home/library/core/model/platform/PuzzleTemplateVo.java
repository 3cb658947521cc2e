/*
 * Serializable set of values for one puzzle template: logo, residential block name, room type,
 * area, total rent, delType and a link.
 */
package com.cydetec.home.library.core.model.platform;

import java.io.Serializable;

/**
 * 拼图模版中子属性实体
 */
public class PuzzleTemplateVo implements Serializable {

    /**
     * Keep this value fixed so that stored instances still deserialize.
     */
    private static final long serialVersionUID = -5128190384638841911L;
    //拼图Logo
    public String logo;
    //小区名称
    public String resblockName;
    //房型
    public String roomCn;
    //面积
    public double area;
    //租金
    public double totalPrice;
    public int delType;
    //拼图链接地址
    public String mUrl;
}

/*
 * Serializable tag shown for a potential customer, with a name and colour strings.
 */
package com.cydetec.home.library.core.model.house;

import java.io.Serializable;

/**
 *  潜客标签
 */
public class CustomerTag implements Serializable {
    private static final long serialVersionUID = 5491091557544621824L;
    
    //名称
    public String name;
    //颜色
    public String color;
    //边框颜色
    public String borderColor;
    //标签的背景颜色
    public String backgroundColor;
}

/*
 * Serializable public-field holder for one contact's details, with a fixed serialVersionUID and no
 * logic.
 */
package com.cydetec.home.mine.bean;

import java.io.Serializable;

public class MineContactBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String userId;
    public String userName;
    public String compName;
    public String headImg;
    public String position;
    public String mobile;

}

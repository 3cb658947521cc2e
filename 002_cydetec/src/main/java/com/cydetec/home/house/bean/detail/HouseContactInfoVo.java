/*
 * Holds an owner's mobile and landline numbers as strings.
 */
package com.cydetec.home.house.bean.detail;

public class HouseContactInfoVo {

    public String ownerPhone;

    public String ownerTel;
}

/*
 * Holds four integer counts with no logic; each defaults to zero.
 */
package com.cydetec.home.business.bean;

public class BusinessRedPointBean {
    public int sellCount;
    public int rentCount;
    public int seekRentCount;
    public int seekBuyCount;
}

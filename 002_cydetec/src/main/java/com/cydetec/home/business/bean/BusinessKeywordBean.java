/*
 * Holds a single array of strings in listData, with no logic.
 */
package com.cydetec.home.business.bean;

public class BusinessKeywordBean {
    public String[] listData;
}

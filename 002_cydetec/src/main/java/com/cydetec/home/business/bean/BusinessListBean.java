/*
 * Plain data for one list row; the list fragment sets its isBrowsed flag when the row is clicked.
 */
package com.cydetec.home.business.bean;

public class BusinessListBean {
    public long shangjiId;
    public String tagList;
    public String[] infos;
    public String[] statusInfos;
    public String[] locations;
    public String price;
    public String title;
    public String imgUrl;
    public String originPostStatus;
    public boolean isBrowsed;
}

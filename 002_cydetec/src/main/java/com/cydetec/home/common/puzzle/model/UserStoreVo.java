/*
 * Public, mutable data holder for an agent's store profile: identity, contact details, QR code and
 * areas of expertise.
 */
package com.cydetec.home.common.puzzle.model;

/**
 * 经纪人 门店 信息
 */
public class UserStoreVo {
    public String id;
    public String name;
    public String avatar;
    public int employmentDays;
    public String adeptArea;
    public String adeptCommunity;
    public String qrCodeUrl;
    public String qrCodeText;
    public String mobile;
    public String orgName;
}

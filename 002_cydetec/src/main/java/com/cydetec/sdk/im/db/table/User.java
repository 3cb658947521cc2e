/*
 * Holds one row of the USER table as plain fields, with ucId as the primary key that UserDao reads
 * through getKey and hasKey. UserDao fills a User either through the 22-argument constructor or
 * through the setters, and writes it back by reading each getter into a fixed statement position.
 * The String fields may be null and are stored as NULL. The four int fields default to 0 and are
 * stored in NOT NULL columns, so they cannot record a missing value.
 */
package com.cydetec.sdk.im.db.table;

/**
 * Locally stored user, keyed by ucId. Official accounts are stored as users of type 3.
 */
public class User {

    /**
     * Primary key; must be non-null before an insert because UC_ID is declared NOT NULL, and a
     * null here makes UserDao.hasKey return false.
     */
    private String ucId;
    private String userCode;
    private String sign;
    private String remark;
    private String name;
    private String namePinyin;
    private String avatar;
    /**
     * One of the four int fields, with userType, bizId and userStatus, that a new User leaves at 0
     * until set.
     */
    private int sex;
    private String mobile;
    private String org;
    private String orgCode;
    private String position;
    private String positionCode;
    private String compPhone;
    private String homePhone;
    private String email;
    private String compCode;
    private String city;
    private String cityCode;
    /**
     * Stored in USER_TYPE, an INTEGER NOT NULL column, and bound by UserDao at position 20.
     */
    private int userType;
    private int bizId;
    private int userStatus;

    /**
     * Leaves every String null and every int 0; UserDao.readEntity(cursor, entity, offset) can
     * then fill such an instance through the setters.
     */
    public User() {
    }

    /**
     * Parameter order matches the column order UserDao reads by position; since most parameters
     * are Strings, swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public User(String ucId, String userCode, String sign, String remark, String name, String namePinyin, String avatar, int sex, String mobile, String org, String orgCode, String position, String positionCode, String compPhone, String homePhone, String email, String compCode, String city, String cityCode, int userType, int bizId, int userStatus) {
        this.ucId = ucId;
        this.userCode = userCode;
        this.sign = sign;
        this.remark = remark;
        this.name = name;
        this.namePinyin = namePinyin;
        this.avatar = avatar;
        this.sex = sex;
        this.mobile = mobile;
        this.org = org;
        this.orgCode = orgCode;
        this.position = position;
        this.positionCode = positionCode;
        this.compPhone = compPhone;
        this.homePhone = homePhone;
        this.email = email;
        this.compCode = compCode;
        this.city = city;
        this.cityCode = cityCode;
        this.userType = userType;
        this.bizId = bizId;
        this.userStatus = userStatus;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        // Setting another value changes the key UserDao.getKey reports for this object.
        this.ucId = ucId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getCompPhone() {
        return compPhone;
    }

    public void setCompPhone(String compPhone) {
        this.compPhone = compPhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

}

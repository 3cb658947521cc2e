/*
 * Carries a user's profile as parsed from JSON and converts it to and from the User database row;
 * it also travels between Android components as a Parcelable. Gson fills fields by name, and
 * SerializedName maps snake_case keys such as uc_code and status onto the differently named
 * fields. The User constructor, buildUser, writeToParcel and the Parcel constructor all handle the
 * same 22 fields, so a field added in one place must be added in all four.
 */
package com.cydetec.sdk.im.net.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.cydetec.sdk.im.db.table.User;

/**
 * Keep stops code shrinking from removing or renaming the class and its members, which Gson needs
 * because it matches JSON keys to field names by reflection.
 */
@Keep
public class ShortUserInfo implements Parcelable {
    public String ucid;
    @SerializedName("uc_code")
    public String userCode;
    public String sign;
    public String remark;
    public String name;
    @SerializedName("name_pinyin")
    public String namePinyin;

    public String avatar;
    public int sex;
    public String mobile;
    public String org;
    @SerializedName("org_code")
    public String orgCode;
    public String position;
    @SerializedName("position_code")
    public String positionCode;
    @SerializedName("comp_phone")
    public String compPhone;
    @SerializedName("home_phone")
    public String homePhone;
    public String email;
    @SerializedName("comp_code")
    public String compCode;
    public String city;
    @SerializedName("city_code")
    public String cityCode;
    public int type;
    public int bizId;
    /**
     * The JSON key status lands in userStatus, so type and userStatus hold separate values.
     */
    @SerializedName("status")
    public int userStatus;

    public ShortUserInfo() {
    }

    /**
     * Copies every field from the User row one for one. type is read from getUserType and
     * userStatus from getUserStatus.
     */
    public ShortUserInfo(User user) {
        ucid = user.getUcId();
        userCode = user.getUserCode();
        sign = user.getSign();
        remark = user.getRemark();
        name = user.getName();
        namePinyin = user.getNamePinyin();
        avatar = user.getAvatar();
        sex = user.getSex();
        mobile = user.getMobile();
        org = user.getOrg();
        orgCode = user.getOrgCode();
        position = user.getPosition();
        positionCode = user.getPositionCode();
        compPhone = user.getCompPhone();
        homePhone = user.getHomePhone();
        email = user.getEmail();
        compCode = user.getCompCode();
        city = user.getCity();
        cityCode = user.getCityCode();
        type = user.getUserType();
        bizId = user.getBizId();
        userStatus = user.getUserStatus();
    }

    /**
     * Passes the fields to the User constructor positionally in declaration order, so reordering
     * either side would silently swap values of the same type.
     */
    public User buildUser() {
        return new User(ucid,
                userCode, sign, remark,
                name, namePinyin, avatar,
                sex, mobile,
                org, orgCode,
                position, positionCode,
                compPhone,
                homePhone,
                email,
                compCode,
                city, cityCode,
                type, bizId, userStatus);
    }

    /**
     * Prints only ucid, sex, mobile, compPhone and type, not the full record.
     */
    @Override
    public String toString() {
        return "ShortUserInfo{" +
                "ucid='" + ucid + '\'' +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", compPhone='" + compPhone + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved, so the Parcel constructor must read the same type at
        // the same position; one mismatch would shift every later field.
        dest.writeString(this.ucid);
        dest.writeString(this.userCode);
        dest.writeString(this.sign);
        dest.writeString(this.remark);
        dest.writeString(this.name);
        dest.writeString(this.namePinyin);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.org);
        dest.writeString(this.orgCode);
        dest.writeString(this.position);
        dest.writeString(this.positionCode);
        dest.writeString(this.compPhone);
        dest.writeString(this.homePhone);
        dest.writeString(this.email);
        dest.writeString(this.compCode);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeInt(this.type);
        dest.writeInt(this.bizId);
        dest.writeInt(this.userStatus);
    }

    /**
     * Reads the 22 values back in the order writeToParcel wrote them.
     */
    protected ShortUserInfo(Parcel in) {
        this.ucid = in.readString();
        this.userCode = in.readString();
        this.sign = in.readString();
        this.remark = in.readString();
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.org = in.readString();
        this.orgCode = in.readString();
        this.position = in.readString();
        this.positionCode = in.readString();
        this.compPhone = in.readString();
        this.homePhone = in.readString();
        this.email = in.readString();
        this.compCode = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.type = in.readInt();
        this.bizId = in.readInt();
        this.userStatus = in.readInt();
    }

    /**
     * CREATOR lets Android rebuild a ShortUserInfo from a Parcel and create typed arrays of it.
     */
    public static final Creator<ShortUserInfo> CREATOR = new Creator<ShortUserInfo>() {
        @Override
        public ShortUserInfo createFromParcel(Parcel source) {
            return new ShortUserInfo(source);
        }

        @Override
        public ShortUserInfo[] newArray(int size) {
            return new ShortUserInfo[size];
        }
    };
}

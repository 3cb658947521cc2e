/*
 * Carries a code and a reason for an invalid IM login across Parcels. writeToParcel and the Parcel
 * constructor both use the order code, then reason.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM 登陆失效信息
 */
public class LoginInvalidInfo implements Parcelable {

    public int code;
    public String reason; // 错误原因

    public LoginInvalidInfo(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.reason);
    }

    /**
     * Mirrors writeToParcel by reading the int first, then the string. A reason written as null
     * reads back as null.
     */
    protected LoginInvalidInfo(Parcel in) {
        this.code = in.readInt();
        this.reason = in.readString();
    }

    public static final Creator<LoginInvalidInfo> CREATOR = new Creator<LoginInvalidInfo>() {
        @Override
        public LoginInvalidInfo createFromParcel(Parcel source) {
            return new LoginInvalidInfo(source);
        }

        @Override
        public LoginInvalidInfo[] newArray(int size) {
            return new LoginInvalidInfo[size];
        }
    };
}

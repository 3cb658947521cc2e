/*
 * Carries a key, name, avatar and string list between Android components via Parcelable.
 * writeToParcel and the reading constructor must handle the fields in the same order.
 */
package com.cydetec.sdk.im.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccountCollapseInfo implements Parcelable {
    public String key;
    public String name;
    public String avatar;
    public List<String> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        // writeStringList pairs with createStringArrayList in the constructor, and a null list
        // reads back as null.
        dest.writeStringList(this.list);
    }

    public AccountCollapseInfo() {
    }

    protected AccountCollapseInfo(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.list = in.createStringArrayList();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel and to
     * create typed arrays.
     */
    public static final Creator<AccountCollapseInfo> CREATOR = new Creator<AccountCollapseInfo>() {
        @Override
        public AccountCollapseInfo createFromParcel(Parcel source) {
            return new AccountCollapseInfo(source);
        }

        @Override
        public AccountCollapseInfo[] newArray(int size) {
            return new AccountCollapseInfo[size];
        }
    };
}

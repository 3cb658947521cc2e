/*
 * Carries an update's version details, including a build range, preview flag and download link,
 * across Android components by packing them into a Parcel. writeToParcel and the Parcel
 * constructor must handle fields in the same sequence, and the framework uses CREATOR to rebuild
 * instances.
 */
package com.cydetec.home.update.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfoVo implements Parcelable {
    public boolean isPreview;
    public String version;
    public String content;
    public String url;
    public int minBuild;
    public int maxBuild;
    public String downloadUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeInt(this.minBuild);
        dest.writeInt(this.maxBuild);
        // The flag goes into the parcel as a byte, 1 for true and 0 for false; note it is written
        // after maxBuild, not in declaration order.
        dest.writeByte(this.isPreview ? (byte) 1 : (byte) 0);
        dest.writeString(this.downloadUrl);
    }

    public VersionInfoVo() {
    }

    /**
     * Reads values in exactly writeToParcel's order; moving one read shifts every later field,
     * e.g. isPreview would take a string's bytes.
     */
    protected VersionInfoVo(Parcel in) {
        this.version = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.minBuild = in.readInt();
        this.maxBuild = in.readInt();
        this.isPreview = in.readByte() != 0;
        this.downloadUrl = in.readString();
    }

    public static final Creator<VersionInfoVo> CREATOR = new Creator<VersionInfoVo>() {
        @Override
        public VersionInfoVo createFromParcel(Parcel source) {
            return new VersionInfoVo(source);
        }

        @Override
        public VersionInfoVo[] newArray(int size) {
            return new VersionInfoVo[size];
        }
    };
}

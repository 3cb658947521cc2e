/*
 * Survey record that can be passed both as a Parcelable and as a Serializable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: five strings, then time, then
 * area. Adding or reordering a field on one side only would misread the others. time and area are
 * boxed, so a null is written as 0L and read back as 0L, not null. The only declared constructor
 * takes a Parcel.
 */
package com.cydetec.home.library.core.model.house;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Description 调研信息对象
 */
public class SurveyInfoVo implements Parcelable, Serializable {
    /**
     * 调研标题
     */
    public String title;
    /**
     * 调研图片url
     */
    public String img;
    /**
     * 调研人名字
     */
    public String ucName;
    /**
     * 调研人头像
     */
    public String face;
    /**
     * 调研时间
     */
    public Long time;
    /**
     * 朝向
     */
    public String windowTypeName;
    /**
     * 面积
     */
    public Long area;

    private static final long serialVersionUID = 1L;

    /**
     * Android uses this Creator to rebuild instances and arrays from a Parcel. It delegates to the
     * Parcel constructor.
     */
    public static final Creator<SurveyInfoVo> CREATOR = new Creator<SurveyInfoVo>() {
        @Override
        public SurveyInfoVo[] newArray(int size) {
            return new SurveyInfoVo[size];
        }

        @Override
        public SurveyInfoVo createFromParcel(Parcel source) {
            return new SurveyInfoVo(source);
        }
    };

    /**
     * Reads the values back in the order writeToParcel wrote them. time and area are never null
     * after this.
     */
    public SurveyInfoVo(Parcel in) {
        title = in.readString();
        img = in.readString();
        ucName = in.readString();
        face = in.readString();
        windowTypeName = in.readString();
        time = in.readLong();
        area = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(ucName);
        dest.writeString(face);
        dest.writeString(windowTypeName);
        // Writes 0L for null because Parcel.writeLong takes a primitive. A survey with no time
        // therefore arrives with time 0.
        dest.writeLong(time != null ? time : 0L);
        dest.writeLong(area != null ? area : 0L);
    }
}

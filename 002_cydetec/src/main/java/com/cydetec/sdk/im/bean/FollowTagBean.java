/*
 * Turns a FollowTag row and its members into a parcelable tag with a list of short user infos.
 * Members without a user are skipped, so users can be shorter than the member list. The parcel
 * order is tagId, tag, users on both write and read.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

public class FollowTagBean implements Parcelable {

    public int tagId;
    public String tag;
    @NonNull
    public final List<ShortUserInfo> users;

    public FollowTagBean() {
        users = new ArrayList<>();
    }

    /**
     * For members whose users are A, null and B, users ends up as [A, B]. With no members, or a
     * null member list, users stays empty.
     */
    public FollowTagBean(@NonNull FollowTag followTag) {
        tagId = followTag.getTagId();
        tag = followTag.getTag();
        users = new ArrayList<>();
        List<FollowMember> members = followTag.getMembers();
        if (CollectionUtil.isNotEmpty(members)) {
            for (FollowMember member : members) {
                User user = member.getUser();
                if (user != null) {
                    users.add(new ShortUserInfo(user));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tagId);
        dest.writeString(this.tag);
        dest.writeTypedList(this.users);
    }

    /**
     * users is final, so this constructor is its only assignment on the parcel path, and
     * createTypedArrayList builds a new list.
     */
    protected FollowTagBean(Parcel in) {
        this.tagId = in.readInt();
        this.tag = in.readString();
        this.users = in.createTypedArrayList(ShortUserInfo.CREATOR);
    }

    public static final Creator<FollowTagBean> CREATOR = new Creator<FollowTagBean>() {
        @Override
        public FollowTagBean createFromParcel(Parcel source) {
            return new FollowTagBean(source);
        }

        @Override
        public FollowTagBean[] newArray(int size) {
            return new FollowTagBean[size];
        }
    };
}

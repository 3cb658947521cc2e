/*
 * Builds a parcelable view of one conversation from a Conv database row, decoding the stored
 * latest message from JSON. The member list starts empty, and initConvMembers must be called
 * afterwards to load it from the member and user tables. writeToParcel and the Parcel constructor
 * must use the same field order, because the parcel carries values only and no field names.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConvBean implements Parcelable {

    public long convId;
    public int unReadCount;
    public int convType;
    public int disturbStatus;
    public String name;
    public String avatarUrl;
    public String additionalInfo;
    public Msg latestMsg;
    public DraftBean draftBean;
    public String creator;
    public String admin;
    public int atStatus;
    public int stickyTopStatus;
    public long modifyTime;
    public long readedMsgId;
    @NonNull
    public final List<ShortUserInfo> members;  // 构造时为空，由 initConvMembers 填充

    public ConvBean() {
        members = new ArrayList<>();
    }

    /**
     * Copies the row's fields, but draftBean stays null and members stays empty here, so callers
     * set or load those separately.
     */
    public ConvBean(@NonNull Conv conv) {
        convId = conv.getConvId();
        convType = conv.getConvType();
        name = conv.getConvTitle();
        avatarUrl = conv.getConvAvatar();
        members = new ArrayList<>();
        additionalInfo = conv.getConvSubTitle();
        creator = conv.getCreator();
        admin = conv.getAdmin();
        disturbStatus = conv.getDisturbStatus();
        unReadCount = conv.getUnreadMsgCount();
        // The row keeps the latest message as JSON text, and it is turned back into a Msg here.
        latestMsg = JsonTools.fromJson(conv.getLatestMsg(), Msg.class);
        atStatus = conv.getAtStatus();
        stickyTopStatus = conv.getStickyTopStatus();
        modifyTime = conv.getModifyTime();
        readedMsgId = conv.getReadedMsgId();
    }

    /**
     * Loads members in two queries: first the member rows for convId, then the users for the
     * distinct ucIds. It appends to members without clearing the list, so a second call adds
     * duplicates. Ids that queryUsers does not return produce no entry, so members can end up
     * shorter than the number of member rows.
     */
    public void initConvMembers() {
        List<ConvMember> members = DBManager.getInstance().getConvMemberDaoHelper().getMemberListByConvId(convId);
        if (!CollectionUtil.isEmpty(members)) {
            // The set drops repeated ucIds before the user query; for example, rows for A, B, A
            // query only A and B.
            Set<String> memberIds = new HashSet<>(members.size());
            for (ConvMember convMember : members) {
                memberIds.add(convMember.getUcId());
            }
            List<User> users = DBManager.getInstance().getUserDaoHelper().queryUsers(new ArrayList<>(memberIds));
            if (!CollectionUtil.isEmpty(users)) {
                for (User user : users) {
                    this.members.add(new ShortUserInfo(user));
                }
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out disturb, creator, admin, at, sticky, modify-time and read fields, so log
        // lines do not show them.
        return "ConvBean{" +
                "convId=" + convId +
                ", unReadCount=" + unReadCount +
                ", convType=" + convType +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", additionalInfo='" + additionalInfo + '\'' +
                ", latestMsg=" + latestMsg +
                ", draftBean=" + draftBean +
                ", members=" + members +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.convId);
        dest.writeInt(this.unReadCount);
        dest.writeInt(this.convType);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.additionalInfo);
        // members is written between the strings and the nested parcelables. The reader must take
        // it at the same position, or every later value shifts.
        dest.writeTypedList(this.members);
        dest.writeParcelable(this.latestMsg, flags);
        dest.writeParcelable(this.draftBean, flags);
        dest.writeInt(this.disturbStatus);
        dest.writeString(this.creator);
        dest.writeString(this.admin);
        dest.writeInt(this.atStatus);
        dest.writeInt(this.stickyTopStatus);
        dest.writeLong(this.modifyTime);
        dest.writeLong(this.readedMsgId);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Reordering either side corrupts
     * every field after the change.
     */
    protected ConvBean(Parcel in) {
        this.convId = in.readLong();
        this.unReadCount = in.readInt();
        this.convType = in.readInt();
        this.name = in.readString();
        this.avatarUrl = in.readString();
        this.additionalInfo = in.readString();
        // Because members is final, this is its only assignment on the parcel path;
        // createTypedArrayList builds a fresh list.
        this.members = in.createTypedArrayList(ShortUserInfo.CREATOR);
        // Each nested parcelable is read with its own class's loader so the framework can resolve
        // Msg and DraftBean. A draftBean written as null reads back as null.
        this.latestMsg = in.readParcelable(Msg.class.getClassLoader());
        this.draftBean = in.readParcelable(DraftBean.class.getClassLoader());
        this.disturbStatus = in.readInt();
        this.creator = in.readString();
        this.admin = in.readString();
        this.atStatus = in.readInt();
        this.stickyTopStatus = in.readInt();
        this.modifyTime = in.readLong();
        this.readedMsgId = in.readLong();
    }

    public static final Creator<ConvBean> CREATOR = new Creator<ConvBean>() {
        @Override
        public ConvBean createFromParcel(Parcel source) {
            return new ConvBean(source);
        }

        @Override
        public ConvBean[] newArray(int size) {
            return new ConvBean[size];
        }
    };
}

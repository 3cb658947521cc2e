/*
 * Holds one batch of synced messages and a flag saying whether more remain, and passes both
 * through Parcels.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

public class MsgSyncBean implements Parcelable {
    public List<Msg> msgs;
    public boolean hasMore;

    public MsgSyncBean(List<Msg> msgs, boolean hasMore) {
        this.msgs = msgs;
        this.hasMore = hasMore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.msgs);
        // hasMore is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
    }

    protected MsgSyncBean(Parcel in) {
        // Any nonzero byte reads as true. A msgs list written as null by writeTypedList comes back
        // null from createTypedArrayList.
        this.msgs = in.createTypedArrayList(Msg.CREATOR);
        this.hasMore = in.readByte() != 0;
    }

    public static final Creator<MsgSyncBean> CREATOR = new Creator<MsgSyncBean>() {
        @Override
        public MsgSyncBean createFromParcel(Parcel source) {
            return new MsgSyncBean(source);
        }

        @Override
        public MsgSyncBean[] newArray(int size) {
            return new MsgSyncBean[size];
        }
    };
}

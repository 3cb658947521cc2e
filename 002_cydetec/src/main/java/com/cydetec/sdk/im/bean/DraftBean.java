/*
 * Carries an unsent draft for one conversation and converts it to and from the Draft database row
 * and across Parcels. toDraft hands the same five fields back to a new Draft, and writeToParcel
 * and the Parcel constructor must keep the same order: convId, msgType, content, msgAttr, time.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.util.DateTimeUtils;

public class DraftBean implements Parcelable {

    private long convId;
    private int msgType;
    private String content;
    private String msgAttr;
    private long time;

    public DraftBean() {

    }

    /**
     * Accepts null: with no draft, convId, msgType and time stay 0 and content and msgAttr stay
     * null.
     */
    public DraftBean(Draft draft) {
        if (draft != null) {
            convId = draft.getConvId();
            msgType = draft.getMsgType();
            content = draft.getContent();
            msgAttr = draft.getMsgAttr();
            time = draft.getTime();
        }
    }

    /**
     * Each call builds a new Draft, so later changes to that row do not reach this bean, and
     * changes to this bean do not reach the row.
     */
    public Draft toDraft() {
        return new Draft(convId, msgType, content, msgAttr, time);
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    public String getMsgAttr() {
        return msgAttr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Leaves out msgAttr and formats time through DateTimeUtils so log output is readable.
        return "DraftBean{" +
                "convId=" + convId +
                ", msgType=" + msgType +
                ", content='" + content + '\'' +
                ", time=" + DateTimeUtils.formatTimeForLog(time) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes long, int, String, String, long. DraftBean(Parcel) reads those same types in the
        // same order.
        dest.writeLong(this.convId);
        dest.writeInt(this.msgType);
        dest.writeString(this.content);
        dest.writeString(this.msgAttr);
        dest.writeLong(this.time);
    }

    protected DraftBean(Parcel in) {
        this.convId = in.readLong();
        this.msgType = in.readInt();
        this.content = in.readString();
        this.msgAttr = in.readString();
        this.time = in.readLong();
    }

    public static final Creator<DraftBean> CREATOR = new Creator<DraftBean>() {
        @Override
        public DraftBean createFromParcel(Parcel source) {
            return new DraftBean(source);
        }

        @Override
        public DraftBean[] newArray(int size) {
            return new DraftBean[size];
        }
    };
}

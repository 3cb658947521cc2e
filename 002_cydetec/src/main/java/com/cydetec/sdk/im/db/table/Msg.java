/*
 * Holds one chat message as a plain object that Android can pass between components as a Parcel.
 * writeToParcel and the protected Parcel constructor move the fields in one fixed order, the same
 * as the long constructor's parameters, and CREATOR calls that constructor to rebuild a message,
 * so the two lists must change together.
 */
package com.cydetec.sdk.im.db.table;

import android.os.Parcel;
import android.os.Parcelable;

public class Msg implements Parcelable {
    /**
     * Declaration order here differs from the parcel order; only writeToParcel and Msg(Parcel) fix
     * the order on the wire.
     */
    private int status;// 消息状态
    private long convId;// 会话ID
    private int hidden;// 是否隐藏
    private long msgId;// 消息服务端id
    private long localMsgId;// 消息本地id
    private long markReadedTime;// 标记已读时间
    private String msgAttr;// 消息附属字段
    private int msgType;// 消息类型
    private String msgFrom;// 消息发送者
    private String id;// 消息id
    private String msgContent;// 消息内容
    private String errorPrompt;//消息错误提示
    private String filePath;// 文件路径
    private long receiptTime;// 消息送达时间
    private long sendTime;// 消息发送时间

    /**
     * Leaves numeric fields at 0 and strings null, for building a message through the setters.
     */
    public Msg() {
    }

    /**
     * Parameter order is the same as the parcel order, which makes the two easy to compare when
     * fields are added.
     */
    public Msg(String id, long msgId, long localMsgId, long convId, long sendTime, String msgContent, String msgFrom, int msgType, long receiptTime, String filePath, long markReadedTime, int status, int hidden, String msgAttr, String errorPrompt) {
        this.id = id;
        this.msgId = msgId;
        this.localMsgId = localMsgId;
        this.convId = convId;
        this.sendTime = sendTime;
        this.msgContent = msgContent;
        this.msgFrom = msgFrom;
        this.msgType = msgType;
        this.receiptTime = receiptTime;
        this.filePath = filePath;
        this.markReadedTime = markReadedTime;
        this.status = status;
        this.hidden = hidden;
        this.msgAttr = msgAttr;
        this.errorPrompt = errorPrompt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(long localMsgId) {
        this.localMsgId = localMsgId;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getMarkReadedTime() {
        return markReadedTime;
    }

    public void setMarkReadedTime(long markReadedTime) {
        this.markReadedTime = markReadedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getMsgAttr() {
        return msgAttr;
    }

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields by position, not name; the reader must call the matching read method in
        // the same order, e.g. a long written after a String must be read with readLong right
        // after readString, or every later field shifts.
        dest.writeString(this.id);
        dest.writeLong(this.msgId);
        dest.writeLong(this.localMsgId);
        dest.writeLong(this.convId);
        dest.writeLong(this.sendTime);
        dest.writeString(this.msgContent);
        dest.writeString(this.msgFrom);
        dest.writeInt(this.msgType);
        dest.writeLong(this.receiptTime);
        dest.writeString(this.filePath);
        dest.writeLong(this.markReadedTime);
        dest.writeInt(this.status);
        dest.writeInt(this.hidden);
        dest.writeString(this.msgAttr);
        // errorPrompt is written last, so it is also read last; a new field can be appended after
        // it in both methods without disturbing the others.
        dest.writeString(this.errorPrompt);
    }

    public String getErrorPrompt() {
        return errorPrompt;
    }

    public void setErrorPrompt(String errorPrompt) {
        this.errorPrompt = errorPrompt;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; null strings written with writeString
     * come back as null from readString.
     */
    protected Msg(Parcel in) {
        this.id = in.readString();
        this.msgId = in.readLong();
        this.localMsgId = in.readLong();
        this.convId = in.readLong();
        this.sendTime = in.readLong();
        this.msgContent = in.readString();
        this.msgFrom = in.readString();
        this.msgType = in.readInt();
        this.receiptTime = in.readLong();
        this.filePath = in.readString();
        this.markReadedTime = in.readLong();
        this.status = in.readInt();
        this.hidden = in.readInt();
        this.msgAttr = in.readString();
        this.errorPrompt = in.readString();
    }

    /**
     * Android locates this factory by the public static field name CREATOR when unmarshalling a
     * Msg, so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Msg> CREATOR = new Parcelable.Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel source) {
            return new Msg(source);
        }

        @Override
        public Msg[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the caller fills
            // them.
            return new Msg[size];
        }
    };
}

/*
 * Entity for the DRAFT table, read and written by DraftDao. convId maps to the _id key column,
 * content and msgAttr may be null, and msgType and time are required primitives.
 */
package com.cydetec.sdk.im.db.table;

/**
 * Unsent input of one conversation; convId is the key, so a conversation has at most one draft.
 */
public class Draft {

    private long convId;
    private int msgType;
    private String content;
    private String msgAttr;
    private long time;

    public Draft() {
    }

    /**
     * Argument order matches the column order that DraftDao.readEntity reads, and readEntity
     * passes its cursor values to this constructor in that order.
     */
    public Draft(long convId, int msgType, String content, String msgAttr, long time) {
        this.convId = convId;
        this.msgType = msgType;
        this.content = content;
        this.msgAttr = msgAttr;
        this.time = time;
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

    public String getMsgAttr() {
        return msgAttr;
    }

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}

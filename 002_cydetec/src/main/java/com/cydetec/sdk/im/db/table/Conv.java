/*
 * Mutable row object for the conversation table that DaoMaster registers as ConvDao. Each field
 * has a plain getter and setter with no checks, so nothing here keeps the 0/1 flags or the counts
 * in range; callers must do that.
 */
package com.cydetec.sdk.im.db.table;

/**
 * Conversation row. latestMsg holds the latest message as Msg JSON; hidden is 1 when the
 * conversation was deleted locally, and the flags disturbStatus, atStatus and stickyTopStatus are 0
 * or 1.
 */
public class Conv {

    /**
     * Conversation id. The same long value serves as Draft's key and as the convId of ConvMember
     * rows.
     */
    private long convId;
    private int convType;
    private String convTitle;
    private String convSubTitle;
    private String convAvatar;
    private long readedMsgId;
    /**
     * Message ids here are longs, the same type as msg_id in the status message beans.
     */
    private long latestMsgId;
    private long createTime;
    private long modifyTime;
    private int memberCount;
    private String creator;
    private String admin;
    private int hidden;
    private int disturbStatus;
    private int unreadMsgCount;
    private String latestMsg;
    private int atStatus;
    private int stickyTopStatus;

    /**
     * No-argument constructor, for code that creates an empty row and then fills it through the
     * setters.
     */
    public Conv() {
    }

    /**
     * Sets every column at once, with arguments in field order. A swapped pair of same-typed
     * arguments still compiles but stores the wrong values, for example readedMsgId with
     * latestMsgId, or creator with admin.
     */
    public Conv(long convId, int convType, String convTitle, String convSubTitle, String convAvatar, long readedMsgId, long latestMsgId, long createTime, long modifyTime, int memberCount, String creator, String admin, int hidden, int disturbStatus, int unreadMsgCount, String latestMsg, int atStatus, int stickyTopStatus) {
        this.convId = convId;
        this.convType = convType;
        this.convTitle = convTitle;
        this.convSubTitle = convSubTitle;
        this.convAvatar = convAvatar;
        this.readedMsgId = readedMsgId;
        this.latestMsgId = latestMsgId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.memberCount = memberCount;
        this.creator = creator;
        this.admin = admin;
        this.hidden = hidden;
        this.disturbStatus = disturbStatus;
        this.unreadMsgCount = unreadMsgCount;
        this.latestMsg = latestMsg;
        this.atStatus = atStatus;
        this.stickyTopStatus = stickyTopStatus;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public int getConvType() {
        return convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public String getConvTitle() {
        return convTitle;
    }

    public void setConvTitle(String convTitle) {
        this.convTitle = convTitle;
    }

    public String getConvSubTitle() {
        return convSubTitle;
    }

    public void setConvSubTitle(String convSubTitle) {
        this.convSubTitle = convSubTitle;
    }

    public String getConvAvatar() {
        return convAvatar;
    }

    public void setConvAvatar(String convAvatar) {
        this.convAvatar = convAvatar;
    }

    public long getReadedMsgId() {
        return readedMsgId;
    }

    public void setReadedMsgId(long readedMsgId) {
        this.readedMsgId = readedMsgId;
    }

    public long getLatestMsgId() {
        return latestMsgId;
    }

    public void setLatestMsgId(long latestMsgId) {
        this.latestMsgId = latestMsgId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public int getHidden() {
        return hidden;
    }

    /**
     * Accepts any int; nothing here limits hidden to 0 or 1.
     */
    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    /**
     * Accepts any int, like the other flag setters; the 0/1 rule is not enforced here.
     */
    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Stored as given with no lower bound, so keeping the count non-negative falls to the caller.
     */
    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    /**
     * The string is stored as given; it is not parsed or checked as Msg JSON here.
     */
    public void setLatestMsg(String latestMsg) {
        this.latestMsg = latestMsg;
    }

    public int getAtStatus() {
        return atStatus;
    }

    public void setAtStatus(int atStatus) {
        this.atStatus = atStatus;
    }

    public int getStickyTopStatus() {
        return stickyTopStatus;
    }

    public void setStickyTopStatus(int stickyTopStatus) {
        this.stickyTopStatus = stickyTopStatus;
    }

}

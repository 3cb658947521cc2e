package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A follow tag of the user. id is the local row id; tagId is the server's id, which links the
 * FollowMember rows of the tag.
 */
public class FollowTag {

    private Long id;
    private int tagId;
    private String tag;
    private int count;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<FollowMember> members;

    public FollowTag() {
    }

    public FollowTag(Long id, int tagId, String tag, int count) {
        this.id = id;
        this.tagId = tagId;
        this.tag = tag;
        this.count = count;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The FollowMember rows with this tagId, read on first access and kept afterwards. Only a tag
     * loaded through its DAO can resolve them.
     */
    public List<FollowMember> getMembers() {
        if (members == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FollowMemberDao targetDao = daoSession.getFollowMemberDao();
            List<FollowMember> membersNew = targetDao._queryFollowTag_Members(tagId);
            synchronized (this) {
                if (members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

}

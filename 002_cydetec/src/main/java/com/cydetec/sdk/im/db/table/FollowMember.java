package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.DaoException;

/**
 * A user followed under a tag. id is built by MsgUtils.buildFollowMemberUniqueId from tagId and
 * ucId, so a user is stored once per tag.
 */
public class FollowMember {

    private String id;
    private int tagId;
    private String ucId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private User user;

    private transient String user__resolvedKey;

    public FollowMember() {
    }

    public FollowMember(String id, int tagId, String ucId) {
        this.id = id;
        this.tagId = tagId;
        this.ucId = ucId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    /**
     * The stored User of ucId, loaded again when ucId changed; null when the user is not stored.
     */
    public User getUser() {
        String __key = this.ucId;
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

}

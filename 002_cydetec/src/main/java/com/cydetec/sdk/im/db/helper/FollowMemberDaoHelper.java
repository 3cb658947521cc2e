/*
 * Reads and writes the follow-member table through greenDAO, keyed by tag id and user ucId. A
 * single lazily created instance fetches the DAO from DaoSessionHelper on every call, so each
 * operation uses the session that helper currently holds. Lookups return greenDAO query results
 * directly, and the bulk write clears one tag's rows before storing the new list.
 */
package com.cydetec.sdk.im.db.helper;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowMemberDao;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * description：关注列表db helper
 */
public class FollowMemberDaoHelper {
    /**
     * Volatile so that the instance published by the double-checked lock in getInstance is seen
     * fully built by other threads.
     */
    private static volatile FollowMemberDaoHelper sInstance;

    private FollowMemberDaoHelper() {
    }

    public static FollowMemberDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (FollowMemberDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new FollowMemberDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private FollowMemberDao getFollowMemberDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getFollowMemberDao();
    }

    public List<FollowMember> getMembersByTagId(int tagId) {
        WhereCondition condition = FollowMemberDao.Properties.TagId.eq(tagId);
        return getFollowMemberDao().queryBuilder()
                .where(condition)
                .list();
    }

    public List<FollowMember> getMembersByUcId(String ucId) {
        return getFollowMemberDao().queryBuilder()
                .where(FollowMemberDao.Properties.UcId.eq(ucId))
                .list();
    }

    public void insertFollowMemberList(int tagId, List<FollowMember> menberList) {
        // Removing the tag's current rows first means members missing from menberList are dropped
        // rather than left behind; the delete and the insert each run in their own transaction.
        List<FollowMember> list = getMembersByTagId(tagId);
        if (CollectionUtil.isNotEmpty(list)) {
            getFollowMemberDao().deleteInTx(list);
        }
        getFollowMemberDao().insertOrReplaceInTx(menberList);
    }

    public FollowMember getFollowMember(int tagId, String ucId) {
        // The primary key is built from tagId and ucId by MsgUtils, so this matches only the row
        // for that pair; unique() returns null when nothing matches.
        WhereCondition condition = FollowMemberDao.Properties.Id.eq(MsgUtils.buildFollowMemberUniqueId(tagId, ucId));
        return getFollowMemberDao().queryBuilder()
                .where(condition)
                .unique();
    }

    public boolean addFollowMember(FollowMember member) {
        long id = getFollowMemberDao().insertOrReplace(member);
        // insertOrReplace returns the row id, and a positive id is reported as success.
        return id > 0;
    }

    public void deleteFollowMember(int tagId, String ucId) {
        FollowMember member = getFollowMember(tagId, ucId);
        if (member != null) {
            getFollowMemberDao().delete(member);
        }
    }

    public void deleteFollowMember(String ucId) {
        // This matches the user under every tag, so the member is removed from all tags at once.
        WhereCondition condition = FollowMemberDao.Properties.UcId.eq(ucId);
        List<FollowMember> list = getFollowMemberDao().queryBuilder()
                .where(condition)
                .list();
        if (CollectionUtil.isNotEmpty(list)) {
            getFollowMemberDao().deleteInTx(list);
        }
    }

}

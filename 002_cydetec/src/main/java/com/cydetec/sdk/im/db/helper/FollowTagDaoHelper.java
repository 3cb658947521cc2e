/*
 * Stores the follow-list tag groups through greenDAO, with one lazily created instance that
 * fetches the DAO from DaoSessionHelper on each call. The list write replaces the whole table.
 * Reads return either all tags in ascending tagId order or a single tag by id.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.db.table.FollowTagDao;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * description：关注列表分组db helper
 */
public class FollowTagDaoHelper {
    private static volatile FollowTagDaoHelper sInstance;

    private FollowTagDaoHelper() {
    }

    public static FollowTagDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (FollowTagDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new FollowTagDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private FollowTagDao getFollowTagDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getFollowTagDao();
    }

    public List<FollowTag> getFollowTagList() {
        return getFollowTagDao().queryBuilder()
                .orderAsc(FollowTagDao.Properties.TagId)
                .list();
    }

    public void insertFollowTagList(@NonNull List<FollowTag> list) {
        // deleteAll runs before and outside the insert transaction. insertInTx does not replace
        // existing rows, so two entries in list with the same primary key make the insert throw.
        getFollowTagDao().deleteAll();
        getFollowTagDao().insertInTx(list);
    }

    public FollowTag getFollowTagById(int tagId) {
        WhereCondition condition = FollowTagDao.Properties.TagId.eq(tagId);
        // unique() gives null when no tag matches and throws if more than one row has this tagId.
        return getFollowTagDao().queryBuilder()
                .where(condition)
                .unique();

    }
}

/*
 * Reads and writes per-conversation drafts through the DraftDao of the current session. Lookups by
 * convId take the first matching row, and deleting by convId removes only that row. getDraftList
 * never returns null.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.db.table.DraftDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Draft 相关数据表操作
 */

public class DraftDaoHelper {
    private static volatile DraftDaoHelper sInstance = null;

    public static DraftDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (DraftDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new DraftDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private DraftDaoHelper() {
    }

    private DraftDao getDraftDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getDraftDao();
    }

    //获取所有草稿列表
    @NonNull
    public List<Draft> getDraftList() {
        List<Draft> draftList = getDraftDao().loadAll();
        // Falls back to an immutable empty list so callers can iterate without a null check, but
        // must not add to the result.
        return draftList == null ? Collections.<Draft>emptyList() : draftList;
    }

    //根据会话id获取对应的草稿
    @Nullable
    public Draft getDraftByConvId(long convId) {
        return getDraftByConvIdImpl(convId);
    }

    //插入或者更新单个草稿
    public void insertOrUpdateDraft(Draft draft) {
        if (draft != null) {
            // A draft with the same key replaces the stored one; null is ignored.
            getDraftDao().insertOrReplace(draft);
        }
    }

    //删除一个草稿
    public void deleteDraft(Draft draft) {
        if (draft != null) {
            getDraftDao().delete(draft);
        }
    }

    //根据会话id来删除一个草稿
    public void deleteDraftByConvId(long convId) {
        Draft draft = getDraftByConvIdImpl(convId);
        if (draft != null) {
            getDraftDao().delete(draft);
        }
    }

    @Nullable
    private Draft getDraftByConvIdImpl(long convId) {
        final WhereCondition cond = DraftDao.Properties.ConvId.eq(convId);
        List<Draft> list = getDraftDao().queryBuilder().where(cond).list();
        // If several drafts share a convId, the first in query order is returned, and
        // deleteDraftByConvId removes only that one.
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }
}

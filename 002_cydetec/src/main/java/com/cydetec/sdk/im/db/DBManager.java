/*
 * Acts as the single entry point to the chat database. initDB opens a per-user database through
 * DaoSessionHelper, and the getters return the singleton DAO helpers for conversations, messages,
 * users, drafts, members and follow data. initDB must run before any helper is used, because every
 * helper takes its DAO from the session that initDB creates.
 */
package com.cydetec.sdk.im.db;

import android.content.Context;

import com.cydetec.sdk.im.db.helper.ConvDaoHelper;
import com.cydetec.sdk.im.db.helper.ConvMemberDaoHelper;
import com.cydetec.sdk.im.db.helper.DaoSessionHelper;
import com.cydetec.sdk.im.db.helper.DraftDaoHelper;
import com.cydetec.sdk.im.db.helper.FollowMemberDaoHelper;
import com.cydetec.sdk.im.db.helper.FollowTagDaoHelper;
import com.cydetec.sdk.im.db.helper.MsgDaoHelper;
import com.cydetec.sdk.im.db.helper.UserDaoHelper;

public class DBManager {

    private DBManager() {
    }

    private static volatile DBManager mInstance;

    /**
     * Uses double-checked locking; the volatile field makes a fully built instance visible to
     * other threads.
     */
    public static DBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calling this again with another user id closes the previous database and moves every helper
     * onto the new user's file, because all helpers read the one shared session.
     */
    public void initDB(Context context, String userId) {
        DaoSessionHelper.getInstance().init(context, userId);
    }

    public ConvDaoHelper getConvDaoHelper() {
        return ConvDaoHelper.getInstance();
    }

    public MsgDaoHelper getMsgDaoHelper() {
        return MsgDaoHelper.getInstance();
    }

    public UserDaoHelper getUserDaoHelper() {
        return UserDaoHelper.getInstance();
    }

    public DraftDaoHelper getDraftDaoHelper() {
        return DraftDaoHelper.getInstance();
    }

    public ConvMemberDaoHelper getConvMemberDaoHelper() {
        return ConvMemberDaoHelper.getInstance();
    }

    public FollowTagDaoHelper getFollowTagDaoHelper() {
        return FollowTagDaoHelper.getInstance();
    }

    public FollowMemberDaoHelper getFollowMemberDaoHelper() {
        return FollowMemberDaoHelper.getInstance();
    }

    /**
     * Delegates to DaoSessionHelper.close, which clears cached entities but leaves the database
     * open.
     */
    public void close() {
        DaoSessionHelper.getInstance().close();
    }
}

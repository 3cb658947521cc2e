/*
 * Holds the one greenDAO session, and the user id it was opened for, that every DAO helper shares.
 * init closes any previous database, opens the user's database through DBHelper and builds a new
 * session. Until init runs, getDaoSession returns null. close only clears the session's cached
 * entities, and the database stays open until the next init.
 */
package com.cydetec.sdk.im.db.helper;

import android.content.Context;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.im.db.table.DaoMaster;
import com.cydetec.sdk.im.db.table.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoSessionHelper {
    private static final String TAG = DaoSessionHelper.class.getSimpleName();
    private static volatile DaoSessionHelper mInstance;
    private DaoSession mDaoSession;
    private String mUserId;

    private DaoSessionHelper() {

    }

    public static DaoSessionHelper getInstance() {
        if (mInstance == null) {
            synchronized (DaoSessionHelper.class) {
                if (mInstance == null) {
                    mInstance = new DaoSessionHelper();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context, String ucid) {
        Logg.i(TAG, "init start,ucid = " + ucid);
        // The user id is set before the database opens, so getUserId already reports the new user
        // if opening then throws.
        mUserId = ucid;
        if (mDaoSession != null) {
            mDaoSession.getDatabase().close();
        }
        DBHelper devOpenHelper = new DBHelper(context, ucid);
        // Opening writable creates the file or upgrades it through DBHelper's onCreate or
        // onUpgrade.
        Database db = devOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        Logg.i(TAG, "init end");
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public String getUserId() {
        return mUserId;
    }

    public void close() {
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
    }
}

/*
 * Opens the per-user SQLite file Chat_<userID>.db3 at schema version 4 through the WCDB-backed
 * open helper, and creates all greenDAO tables on first open. Upgrades run step by step, because
 * each case falls through to the next. A version-1 database gets steps 2, 3 and 4 in order, while
 * a version-3 database gets only step 4. Each step drops and recreates tables, so rows in those
 * tables are lost rather than migrated.
 */
package com.cydetec.sdk.im.db.helper;

import android.content.Context;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.im.db.table.ConvDao;
import com.cydetec.sdk.im.db.table.ConvMemberDao;
import com.cydetec.sdk.im.db.table.DaoMaster;
import com.cydetec.sdk.im.db.table.DraftDao;
import com.cydetec.sdk.im.db.table.MsgDao;
import com.cydetec.sdk.im.db.wcdb.WCSQLiteOpenHelper;
import com.tencent.wcdb.database.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class DBHelper extends WCSQLiteOpenHelper {
    private static final String TAG = DBHelper.class.getSimpleName();

    public DBHelper(Context context, String userID) {
        // The version number 4 must be raised together with a new case in onUpgrade.
        super(context, "Chat_" + userID + ".db3", 4);
    }

    @Override
    public void onCreate(Database db) {
        // false creates the tables without IF NOT EXISTS, which is correct here because onCreate
        // runs only for a new database.
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                updateDB_V_2(db);
            case 2:
                updateDB_V_3(db);
            case 3:
                updateDB_V_4(db);
                break;
            default:
                // An unknown oldVersion, such as 0 or anything above 3, is only logged and leaves
                // the schema unchanged.
                Logg.e(TAG, "unrecognized db version, oldVersion: %d, newVersion: %d",
                        oldVersion, newVersion);
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * SCHEMA_VERSION 1 升级到 SCHEMA_VERSION2
     */
    private void updateDB_V_2(Database db) {
        ConvDao.dropTable(db, true);
        ConvDao.createTable(db, true);

        MsgDao.dropTable(db, true);
        MsgDao.createTable(db, true);

        DraftDao.dropTable(db, true);
        DraftDao.createTable(db, true);
    }

    /**
     * SCHEMA_VERSION 2 升级到 SCHEMA_VERSION3
     */
    private void updateDB_V_3(Database db) {
        ConvDao.dropTable(db, true);
        ConvDao.createTable(db, true);
    }

    /**
     * SCHEMA_VERSION 3 升级到 SCHEMA_VERSION4
     */
    private void updateDB_V_4(Database db) {
        ConvDao.dropTable(db, true);
        ConvDao.createTable(db, true);

        ConvMemberDao.dropTable(db, true);
        ConvMemberDao.createTable(db, true);
    }
}

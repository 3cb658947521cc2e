/*
 * Stand-in for WCDB's com.tencent.wcdb.database.SQLiteOpenHelper (not usable here: WCDB's native
 * library loads only on Android devices). Opens the database file with Android's own
 * SQLiteOpenHelper and hands its create, upgrade and downgrade callbacks on with the database
 * wrapped in the stand-in SQLiteDatabase.
 */
package com.tencent.wcdb.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper mHelper;

    /**
     * factory is not used: queries return Android's default cursors.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        mHelper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onDowngrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        return new SQLiteDatabase(mHelper.getWritableDatabase());
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * As in WCDB, a downgrade fails unless a subclass handles it.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }
}

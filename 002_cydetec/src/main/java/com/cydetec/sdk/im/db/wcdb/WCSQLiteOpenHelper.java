/*
 * Adapts a WCDB SQLiteOpenHelper to greenDAO's Database and DatabaseStatement interfaces so the
 * DAO classes can run on WCDB. WCDB calls the final onCreate and onUpgrade with its own database
 * object. Each wraps it in a WCDatabase and passes it to the Database overload that subclasses
 * override, which does nothing by default. getWritableDb wraps the opened database the same way,
 * and compileStatement wraps each compiled statement in a WCDatabaseStatement, so DAO
 * bindValues(DatabaseStatement) calls reach WCDB unchanged.
 */
package com.cydetec.sdk.im.db.wcdb;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;
import com.tencent.wcdb.database.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * greenDAO's DatabaseOpenHelper for a WCDB database: subclasses create and upgrade the tables
 * through greenDAO's Database, and getWritableDb hands that Database to a DaoMaster.
 */
public abstract class WCSQLiteOpenHelper extends SQLiteOpenHelper {

    public WCSQLiteOpenHelper(Context context, String name, int version) {
        // Passes no cursor factory, so WCDB uses its default.
        super(context, name, null, version);
    }

    /**
     * Opens the database, creating or upgrading it first when needed.
     */
    public Database getWritableDb() {
        // Builds a new wrapper on each call around whatever getWritableDatabase returns.
        return wrap(getWritableDatabase());
    }

    protected Database wrap(SQLiteDatabase db) {
        // Subclasses may override to supply another Database; onCreate, onUpgrade and
        // getWritableDb all go through it.
        return new WCDatabase(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Declared final so every creation path goes through wrap; subclasses put their table
        // setup in the Database overload.
        onCreate(wrap(db));
    }

    /**
     * Runs inside the transaction that creates the database file.
     */
    public void onCreate(Database db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion pass through unchanged; with the empty default, a version bump
        // alters no tables unless a subclass overrides the Database overload.
        onUpgrade(wrap(db), oldVersion, newVersion);
    }

    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

    /**
     * greenDAO's Database over a WCDB SQLiteDatabase; every call goes straight to it.
     */
    private static class WCDatabase implements Database {
        private final SQLiteDatabase mDelegate;

        WCDatabase(SQLiteDatabase delegate) {
            mDelegate = delegate;
        }

        @Override
        public Cursor rawQuery(String sql, String[] selectionArgs) {
            return mDelegate.rawQuery(sql, selectionArgs);
        }

        @Override
        public void execSQL(String sql) throws SQLException {
            mDelegate.execSQL(sql);
        }

        @Override
        public void beginTransaction() {
            mDelegate.beginTransaction();
        }

        @Override
        public void endTransaction() {
            mDelegate.endTransaction();
        }

        @Override
        public boolean inTransaction() {
            return mDelegate.inTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            mDelegate.setTransactionSuccessful();
        }

        @Override
        public void execSQL(String sql, Object[] bindArgs) throws SQLException {
            mDelegate.execSQL(sql, bindArgs);
        }

        @Override
        public DatabaseStatement compileStatement(String sql) {
            // Wrapping here is what lets DAO bindValues(DatabaseStatement, entity) bind values on
            // a WCDB statement.
            return new WCDatabaseStatement(mDelegate.compileStatement(sql));
        }

        @Override
        public boolean isDbLockedByCurrentThread() {
            return mDelegate.isDbLockedByCurrentThread();
        }

        @Override
        public void close() {
            // Closes the WCDB database itself, not just the wrapper.
            mDelegate.close();
        }

        @Override
        public Object getRawDatabase() {
            // Returns the WCDB SQLiteDatabase, so code that casts the raw object must cast to
            // WCDB's type, not Android's.
            return mDelegate;
        }
    }

    /**
     * greenDAO's DatabaseStatement over a WCDB SQLiteStatement.
     */
    private static class WCDatabaseStatement implements DatabaseStatement {
        private final SQLiteStatement mDelegate;

        WCDatabaseStatement(SQLiteStatement delegate) {
            mDelegate = delegate;
        }

        @Override
        public void execute() {
            mDelegate.execute();
        }

        @Override
        public long simpleQueryForLong() {
            return mDelegate.simpleQueryForLong();
        }

        @Override
        public void bindNull(int index) {
            mDelegate.bindNull(index);
        }

        @Override
        public long executeInsert() {
            return mDelegate.executeInsert();
        }

        @Override
        public void bindString(int index, String value) {
            mDelegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            mDelegate.bindBlob(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            mDelegate.bindLong(index, value);
        }

        @Override
        public void clearBindings() {
            // DAOs call this before each row's bindings, so it must reset every position.
            mDelegate.clearBindings();
        }

        @Override
        public void bindDouble(int index, double value) {
            mDelegate.bindDouble(index, value);
        }

        @Override
        public void close() {
            mDelegate.close();
        }

        @Override
        public Object getRawStatement() {
            // Like getRawDatabase, yields the WCDB SQLiteStatement, not an Android one.
            return mDelegate;
        }
    }
}

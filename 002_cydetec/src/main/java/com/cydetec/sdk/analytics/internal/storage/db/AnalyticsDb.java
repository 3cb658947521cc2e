/*
 * Gives single access to the SQLite events table. It inserts one event or a batch, reads events at
 * or after a timestamp, and deletes events before one. Each method opens the database through
 * getEventDb, which turns open failures into null, so callers get -1 or an empty list instead of
 * an exception. AnalyticsStorageManager calls the insert methods from its background thread. The
 * lazily built instance owns one AnalyticsEventDbHelper created with the application context.
 */
package com.cydetec.sdk.analytics.internal.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.table.AnalyticsEventTable;

import java.util.Collections;
import java.util.List;

public class AnalyticsDb {
    private static final String TAG = "AnalyticsDb";
    private final AnalyticsEventDbHelper mEventDbHelper;

    public static AnalyticsDb getInstance() {
        return InstanceHolder.sInstance;
    }

    private AnalyticsDb() {
        // The application context lets the singleton helper outlive any activity or service that
        // first called getInstance.
        Context appContext = ContextHolder.appContext();
        mEventDbHelper = new AnalyticsEventDbHelper(appContext);
    }

    /**
     * 保存埋点事件到数据库
     *
     * @param event 埋点数据bean
     * @return Returns the row ID of the newly inserted row, or -1 if an
     * error occurred
     */
    public long insertEvent(@Nullable AnalyticsEventBean event) {
        // Returns -1 both for a null event and for a database that cannot be opened, which is also
        // what SQLiteDatabase.insert returns on failure, so callers cannot tell these cases apart.
        long rowId = -1;
        if (event != null) {
            SQLiteDatabase db = getEventDb();
            if (db != null) {
                final ContentValues values = AnalyticsEventDbHelper.toContentValues(event);
                rowId = db.insert("events", null, values);
            }
        }
        return rowId;
    }


    /**
     * Save a batch of events to DB
     *
     * @param events the events to be saved
     * @return the count of the rows that are saved
     * Returns -1 if an error occurred
     */
    public int insertEventInBatch(@Nullable List<AnalyticsEventBean> events) {
        // -1 means nothing was attempted (a null or empty list, or no database). Zero or more
        // counts the rows actually inserted. For example, five events with one failing insert
        // return 4, and those four still commit.
        int eventsSaved = -1;
        if (!CollectionUtil.isEmpty(events)) {
            SQLiteDatabase db = getEventDb();
            if (db != null) {
                eventsSaved = 0;
                // One transaction for the whole batch commits once instead of once per row.
                db.beginTransaction();
                try {
                    for (AnalyticsEventBean event : events) {
                        ContentValues values = AnalyticsEventDbHelper.toContentValues(event);
                        long rowId = db.insert("events", null, values);
                        if (rowId != -1) {
                            eventsSaved += 1;
                        } else {
                            Logg.e(TAG, "save db failed for %s", event);
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. An
                    // exception thrown mid-loop rolls back every insert in the batch.
                    db.endTransaction();
                }
            }
        }
        return eventsSaved;
    }

    @NonNull
    public List<AnalyticsEventBean> queryEventsSince(long sinceTime) {
        SQLiteDatabase db = getEventDb();
        if (db == null) {
            return Collections.emptyList();
        }
        // The bound here is inclusive and the one in deleteEventsOlderThan is exclusive. For the
        // same time t, the two sets therefore do not overlap and together cover every row.
        String selection = "ts >= ?";
        String[] selectionArgs = {String.valueOf(sinceTime)};
        // No ordering is requested, so callers should not rely on the order of the rows.
        Cursor cursor = db.query("events", AnalyticsEventTable.COLUMNS,
                selection, selectionArgs, null, null, null);
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            // The cursor is closed in finally even if reading throws, because readFromCursor
            // leaves closing to its caller.
            return AnalyticsEventDbHelper.readFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    public int deleteEventsOlderThan(long beforeTime) {
        int deletedCount = -1;
        SQLiteDatabase db = getEventDb();
        if (db != null) {
            final String whereClause = "ts < ?";
            final String[] whereArgs = {String.valueOf(beforeTime)};
            // Returns the number of rows removed, or -1 if the database could not be opened.
            deletedCount = db.delete("events", whereClause, whereArgs);
        }
        return deletedCount;
    }


    @Nullable
    private SQLiteDatabase getEventDb() {
        SQLiteDatabase db = null;
        try {
            // The first open creates or upgrades the schema here, through the helper's onCreate or
            // onUpgrade, and an SQLiteException from that step also ends in null.
            db = mEventDbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            Logg.e(TAG, "cannot open db for writing", e);
        }
        return db;
    }

    private static class InstanceHolder {
        static AnalyticsDb sInstance = new AnalyticsDb();
    }
}

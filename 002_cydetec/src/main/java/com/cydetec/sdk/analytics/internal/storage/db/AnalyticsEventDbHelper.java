/*
 * Defines the events table schema and converts between AnalyticsEventBean and table rows. As a
 * SQLiteOpenHelper, it creates the table on first open. When the stored version is 1 or 2, or on
 * any downgrade, it drops and recreates the table, which discards every stored event.
 * toContentValues maps each bean field to its column and serializes the payload through GsonUtils.
 * readFromCursor resolves the column indexes once through EventTableCursorReader and rebuilds the
 * beans row by row.
 */
package com.cydetec.sdk.analytics.internal.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalyticsEventDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "AnalyticsEventDbHelper";
    private static final String DB_NAME = "sdk_cydetec_analytics_events.db";
    /**
     * Raising this value makes onUpgrade run on the next open, with the stored version as
     * oldVersion. Because the switch there only handles 1 and 2, an upgrade from 3 keeps the table
     * exactly as it is.
     */
    private static final int DB_VERSION = 3;

    /**
     * _id INTEGER PRIMARY KEY aliases SQLite's rowid, which is the value insert returns. These
     * column names must match toContentValues and the reader's lookups. Any query projection
     * handed to readFromCursor must include every looked-up column, or the reader returns nothing.
     */
    private static final String SQL_CREATE_EVENTS_DB =
            "CREATE TABLE IF NOT EXISTS events ( "
                    + "_id INTEGER PRIMARY KEY, "
                    + "ucid TEXT, "
                    + "pid TEXT, "
                    + "ssid TEXT, "
                    + "version TEXT, "
                    + "sdk_ver TEXT, "
                    + "cid TEXT, "
                    + "net TEXT, "
                    + "net_provider INTEGER, "
                    + "ts INTEGER, "
                    + "longitude REAL, "
                    + "latitude REAL, "
                    + "ui_code TEXT, "
                    + "class_name TEXT, "
                    + "referer TEXT, "
                    + "referer_class_name TEXT, "
                    + "evt TEXT, "
                    + "evt_data TEXT "
                    + ")";

    private static final String SQL_DELETE_EVENTS_DB =
            "DROP TABLE IF EXISTS events";

    public AnalyticsEventDbHelper(@NonNull Context context) {
        // A null factory selects SQLite's default cursor implementation.
        this(context, (SQLiteDatabase.CursorFactory) null);
    }

    /**
     * Create a helper object to create, open, and/or manage a database.
     * The database is not actually created or opened until one of
     * {@link #getWritableDatabase} or {@link #getReadableDatabase} is called.
     *
     * @param context to use to open or create the database
     * @param factory to use for creating cursor objects, or null for the default
     */
    public AnalyticsEventDbHelper(@NonNull Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DB_NAME, factory, DB_VERSION);
    }

    /**
     * Create a helper object to create, open, and/or manage a database.
     * The database is not actually created or opened until one of
     * {@link #getWritableDatabase} or {@link #getReadableDatabase} is called.
     *
     * @param context      to use to open or create the database
     * @param factory      to use for creating cursor objects, or null for the default
     * @param errorHandler the {@link DatabaseErrorHandler} to be used when sqlite reports database
     *                     corruption, or null to use the default error handler.
     */
    public AnalyticsEventDbHelper(@NonNull Context context, SQLiteDatabase.CursorFactory factory,
                                  DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, factory, DB_VERSION, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logg.d(TAG, "onCreate, db path: %s", db.getPath());
        // Only the logged copy is split after commas for readability; the executed statement is
        // unchanged.
        Logg.d(TAG, "create sql: %s", SQL_CREATE_EVENTS_DB.replaceAll(",", ",\n"));
        db.execSQL(SQL_CREATE_EVENTS_DB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logg.d(TAG, "onUpgrade, db name: %s, from %d to %d", DB_NAME, oldVersion, newVersion);
        // Old versions 1 and 2 fall through to the same drop-and-recreate, which loses all stored
        // events. Any other old version hits default and leaves the table untouched.
        switch (oldVersion) {
            case 1:
            case 2:
                db.execSQL(SQL_DELETE_EVENTS_DB);
                onCreate(db);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logg.d(TAG, "onDowngrade, db name: %s, from %d to %d", DB_NAME, oldVersion, newVersion);
        // 没必要兼容，降级是直接删除再建表
        db.execSQL(SQL_DELETE_EVENTS_DB);
        // Recreating through onCreate keeps a single definition of the schema. After the drop, IF
        // NOT EXISTS always creates a fresh, empty table.
        onCreate(db);
    }

    @NonNull
    public static ContentValues toContentValues(@NonNull AnalyticsEventBean data) {
        // Every column except _id is set, so SQLite assigns the row ID. Each key must match a
        // column in SQL_CREATE_EVENTS_DB, for example mRefererUiCode goes to referer and mEventId
        // goes to evt.
        final ContentValues values = new ContentValues();

        values.put("ucid", data.mUcid);
        values.put("pid", data.mProductId);
        values.put("ssid", data.mSsid);
        values.put("version", data.mAppVersion);
        values.put("sdk_ver", data.mSdkVersion);
        values.put("cid", data.mCityId);
        values.put("net", data.mNetworkType);
        values.put("net_provider", data.mNetworkProvider);
        values.put("ts", data.mTimestamp);
        values.put("longitude", data.mLongitude);
        values.put("latitude", data.mLatitude);
        values.put("ui_code", data.mUiCode);
        values.put("class_name", data.mPageClassName);
        values.put("referer", data.mRefererUiCode);
        values.put("referer_class_name", data.mRefererClassName);
        values.put("evt", data.mEventId);

        // The payload is stored as JSON text and parsed back with GsonUtils.toObject in the
        // reader. Because mEventData is never null, an event without data is stored as the JSON of
        // an empty object.
        values.put("evt_data", GsonUtils.toJsonString(data.mEventData));
        return values;
    }

    @NonNull
    public static List<AnalyticsEventBean> readFromCursor(@NonNull Cursor cursor) {
        // The reader does not move to the first row itself. It relies on the cursor sitting before
        // the first row, as a fresh query cursor does, and it does not close the cursor.
        EventTableCursorReader reader = new EventTableCursorReader(cursor);
        return reader.getDataList();
    }

    /**
     * Looks up every column index once and then walks the cursor, building one bean per row. A
     * null mCursor marks a cursor that lacks a required column.
     */
    private static class EventTableCursorReader {
        private Cursor mCursor;
        private int mUcidIndex;
        private int mProductIdIndex;
        private int mSsidIndex;
        private int mAppVersionIndex;
        private int mSdkVersionIndex;
        private int mCityIdIndex;
        private int mNetTypeIndex;
        private int mNetProviderIndex;
        private int mTimestampIndex;
        private int mLongitudeIndex;
        private int mLatitudeIndex;
        private int mUiCodeIndex;
        private int mPageClassNameIndex;
        private int mRefererIndex;
        private int mRefererClassNameIndex;
        private int mEventIdIndex;
        private int mEventDataIndex;


        EventTableCursorReader(@NonNull Cursor cursor) {
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The
                // catch leaves mCursor null, so getDataList returns an empty list instead of
                // failing.
                mUcidIndex = cursor.getColumnIndexOrThrow("ucid");
                mProductIdIndex = cursor.getColumnIndexOrThrow("pid");
                mSsidIndex = cursor.getColumnIndexOrThrow("ssid");
                mAppVersionIndex = cursor.getColumnIndexOrThrow("version");
                mSdkVersionIndex = cursor.getColumnIndexOrThrow("sdk_ver");
                mCityIdIndex = cursor.getColumnIndexOrThrow("cid");
                mNetTypeIndex = cursor.getColumnIndexOrThrow("net");
                mNetProviderIndex = cursor.getColumnIndexOrThrow("net_provider");
                mTimestampIndex = cursor.getColumnIndexOrThrow("ts");
                mLongitudeIndex = cursor.getColumnIndexOrThrow("longitude");
                mLatitudeIndex = cursor.getColumnIndexOrThrow("latitude");
                mUiCodeIndex = cursor.getColumnIndexOrThrow("ui_code");
                mPageClassNameIndex = cursor.getColumnIndexOrThrow("class_name");
                mRefererIndex = cursor.getColumnIndexOrThrow("referer");
                mRefererClassNameIndex = cursor.getColumnIndexOrThrow("referer_class_name");
                mEventIdIndex = cursor.getColumnIndexOrThrow("evt");
                mEventDataIndex = cursor.getColumnIndexOrThrow("evt_data");

                // This is assigned only after all seventeen lookups succeed, so a non-null mCursor
                // guarantees that every index field is valid.
                mCursor = cursor;
            } catch (IllegalArgumentException e) {
                mCursor = null;
                Logg.d(TAG, "cannot init EventTableCursorReader", e);
            }
        }

        @NonNull
        List<AnalyticsEventBean> getDataList() {
            List<AnalyticsEventBean> results;
            if (mCursor == null) {
                results = Collections.emptyList();
            } else {
                final int count = mCursor.getCount();
                // The empty cases return the shared immutable list from Collections.emptyList, so
                // a caller that wants to add to the result must copy it first.
                if (count <= 0) {
                    results = Collections.emptyList();
                } else {
                    results = new ArrayList<>();
                    // Starting from the initial before-first position, moveToNext visits each row
                    // exactly once. A cursor that the caller had already moved forward would skip
                    // the rows before its position.
                    while (mCursor.moveToNext()) {
                        // The arguments follow the constructor's order, not the column order: the
                        // app and SDK versions come before ucid. If parsing evt_data yields null,
                        // the constructor substitutes an empty JsonObject, so every rebuilt bean
                        // has a payload.
                        AnalyticsEventBean event = new AnalyticsEventBean(
                                mCursor.getString(mAppVersionIndex),
                                mCursor.getString(mSdkVersionIndex),
                                mCursor.getString(mUcidIndex),
                                mCursor.getString(mProductIdIndex),
                                mCursor.getString(mSsidIndex),
                                mCursor.getString(mCityIdIndex),
                                mCursor.getString(mNetTypeIndex),
                                mCursor.getString(mNetProviderIndex),
                                mCursor.getLong(mTimestampIndex),
                                mCursor.getDouble(mLongitudeIndex),
                                mCursor.getDouble(mLatitudeIndex),
                                mCursor.getString(mUiCodeIndex),
                                mCursor.getString(mPageClassNameIndex),
                                mCursor.getString(mRefererIndex),
                                mCursor.getString(mRefererClassNameIndex),
                                mCursor.getString(mEventIdIndex),
                                GsonUtils.toObject(mCursor.getString(mEventDataIndex), JsonObject.class)

                        );
                        results.add(event);
                    }
                }
            }
            return results;
        }
    }
}

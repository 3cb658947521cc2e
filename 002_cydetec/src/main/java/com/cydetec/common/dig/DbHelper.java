/*
 * Stores upload data in a SQLite database with two tables. samedata holds the shared request
 * parameters, and diffdata holds single event items whose paramsid column holds a samedata rowid
 * as text. The static converters turn cursor rows into DigParamsCache and DigPostItemDataCache
 * objects and turn those objects back into ContentValues. onUpgrade uses both directions to copy
 * every row across a schema rebuild. The nested interfaces hold the table and column names, and
 * reading, writing and the CREATE statements all share that one set of names.
 */
package com.cydetec.common.dig;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cydetec.common.utils.json.JsonTools;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Schema version given to SQLiteOpenHelper. Raising it makes the framework call onUpgrade on
     * an existing database, which rebuilds both tables from the current CREATE strings and carries
     * the old rows over.
     */
    private static final int CURRENT_DB_VERSION = 4;

    public DbHelper(Context context, String name) {
        super(context, name, null, CURRENT_DB_VERSION);
    }

    /**
     * Runs when a new database file is created, and again from onUpgrade after both tables are
     * dropped; it creates both tables from the CREATE strings.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SameData.CREATE);
        db.execSQL(DiffData.CREATE);
    }

    /**
     * Migrates by copying rather than by ALTER TABLE: all rows of both tables are read into
     * memory, the tables are dropped and recreated, and the rows are reinserted inside one
     * transaction. Lookups go by the current column names, so a column the old schema lacks reads
     * as null, or as -1 for uploadpolicy, and a column renamed here loses its old values.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            db.beginTransaction();
            // rowid is named explicitly because SQLite leaves the implicit rowid out of "*", and
            // getSameDataObject needs it to keep each params row's id.
            Cursor sameDataCursor = db.query(TableName.SAME_TABLE, new String[]{SameData.ROWID, "*"},
                    null, null, null, null, null);
            List<DigParamsCache> sameDataList = new ArrayList<>();
            while (sameDataCursor.moveToNext()) {
                sameDataList.add(getSameDataObject(sameDataCursor));
            }
            sameDataCursor.close();
            // Only "*" is selected, so rowid is not in this result and each item's rowId reads as
            // null; the reinserted diffdata rows take new rowids from SQLite.
            Cursor diffDataCursor = db.query(TableName.DIFF_TABLE, new String[]{"*"},
                    null, null, null, null, null);
            List<DigPostItemDataCache> diffDataList = new ArrayList<>();
            while (diffDataCursor.moveToNext()) {
                diffDataList.add(getDiffDataObject(diffDataCursor));
            }
            diffDataCursor.close();

            // Both tables must be gone before onCreate, because its CREATE statements have no IF
            // NOT EXISTS.
            db.execSQL("drop table " + TableName.DIFF_TABLE);
            db.execSQL("drop table " + TableName.SAME_TABLE);
            onCreate(db);
            // Each samedata row keeps its old rowid, so diffdata paramsid still refers to the same
            // params row.
            for (DigParamsCache d : sameDataList) {
                ContentValues sameValues = getSameDataContentValues(d);
                // getSameDataContentValues writes no rowid, so the old id is put here; SQLite
                // accepts a value for the implicit rowid column on insert.
                sameValues.put(SameData.ROWID, d.getId());
                db.insert(TableName.SAME_TABLE, null, sameValues);
            }
            for (DigPostItemDataCache d : diffDataList) {
                // No rowid is supplied, so SQLite assigns one, while the paramsid text is copied
                // unchanged.
                db.insert(TableName.DIFF_TABLE, null, getDiffDataContentValues(d));
            }
            // Marking success before endTransaction commits the drop, recreate and reinsert
            // together; ending without this mark rolls all of them back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Returns null only for a null cursor. It reads the row at the cursor's current position, and
     * each field goes through getValuesStringByKeyFromCursor, so a missing column or empty text
     * gives null. The rowid, present only if the query selected it, is kept as text in id.
     */
    public static DigParamsCache getSameDataObject(Cursor sameDataCursor) {
        if (sameDataCursor == null) {
            return null;
        }
        DigParamsCache dataCache = new DigParamsCache();
        dataCache.setChannel(getValuesStringByKeyFromCursor(sameDataCursor, SameData.CHANNEL));
        dataCache.setPkgName(getValuesStringByKeyFromCursor(sameDataCursor, SameData.PKGNAME));
        dataCache.setSsid(getValuesStringByKeyFromCursor(sameDataCursor, SameData.SSID));
        dataCache.setToken(getValuesStringByKeyFromCursor(sameDataCursor, SameData.TOKEN));
        dataCache.setUdid(getValuesStringByKeyFromCursor(sameDataCursor, SameData.UDID));
        dataCache.setUserAgent(getValuesStringByKeyFromCursor(sameDataCursor, SameData.USERAGENT));
        dataCache.setUuid(getValuesStringByKeyFromCursor(sameDataCursor, SameData.UUID));
        dataCache.setId(getValuesStringByKeyFromCursor(sameDataCursor, SameData.ROWID));
        return dataCache;
    }

    /**
     * Returns null only for a null cursor. Text columns follow getValuesStringByKeyFromCursor,
     * where missing or empty gives null, and uploadpolicy follows getValuesIntByKeyFromCursor,
     * where a missing column gives -1.
     */
    public static DigPostItemDataCache getDiffDataObject(Cursor diffDataCursor) {
        if (diffDataCursor == null) {
            return null;
        }

        DigPostItemDataCache itemData = new DigPostItemDataCache();
        itemData.setRowId(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.ROW_ID));
        itemData.setDigParamId(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.PARAMS_ID));
        itemData.setUploadPolicy(getValuesIntByKeyFromCursor(diffDataCursor, DiffData.UPLOAD_POLICY));

        // getDiffDataContentValues stores "" for a null or empty action, and that reads back here
        // as no action instead of being parsed as JSON.
        String actionString = getValuesStringByKeyFromCursor(diffDataCursor, DiffData.ACTION);
        if (!TextUtils.isEmpty(actionString)) {
            itemData.setAction(JsonTools.fromJson(actionString, JsonObject.class));
        }
        itemData.setActionType(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.ACTION_TYPE));
        itemData.setAppVersion(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.APP_VERSION));
        itemData.setCityId(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.CITY_ID));
        itemData.setClassName(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.CLASS_NAME));
        itemData.setDeviceModel(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.DEVICE_MODE));
        itemData.setEventId(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.EVENT_ID));
        itemData.setLatitude(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.LATITUDE));
        itemData.setLongitude(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.LONGITUDE));
        itemData.setNet(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.NET));
        itemData.setNetProvider(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.NET_PROVIDER));
        itemData.setOsVersion(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.OS_VERSION));
        itemData.setProductId(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.PRODUCT_ID));
        itemData.setRefer(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.REFER));
        itemData.setRefererClassName(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.REFER_CLASS_NAME));
        itemData.setSdkVersion(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.SDK_VERSION));
        itemData.setSsid(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.SSID));
        itemData.setTime(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.TIME));
        itemData.setUcid(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.UCID));
        itemData.setUiCode(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.UICODE));
        itemData.setBuildType(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.BUILD_TYPE));
        itemData.setStt(getValuesStringByKeyFromCursor(diffDataCursor, DiffData.STT));
        return itemData;
    }

    /**
     * Covers every diffdata column except rowid. The action is turned into JSON by JsonTools only
     * when it has at least one entry; a null action or {} is stored as "". A field whose getter
     * returns null is put as null, so the column gets SQL NULL.
     */
    public static ContentValues getDiffDataContentValues(DigPostItemDataCache digPostItemDataCache) {
        ContentValues contentValues = new ContentValues();
        String actionString = "";
        if (digPostItemDataCache.getAction() != null && !digPostItemDataCache.getAction().entrySet().isEmpty()) {
            actionString = JsonTools.toJson(digPostItemDataCache.getAction());
        }
        contentValues.put(DiffData.ACTION, actionString);
        contentValues.put(DiffData.APP_VERSION, digPostItemDataCache.getAppVersion());
        contentValues.put(DiffData.CITY_ID, digPostItemDataCache.getCityId());
        contentValues.put(DiffData.EVENT_ID, digPostItemDataCache.getEventId());
        contentValues.put(DiffData.NET, digPostItemDataCache.getNet());
        contentValues.put(DiffData.NET_PROVIDER, digPostItemDataCache.getNetProvider());
        contentValues.put(DiffData.PRODUCT_ID, digPostItemDataCache.getProductId());
        contentValues.put(DiffData.REFER, digPostItemDataCache.getRefer());
        contentValues.put(DiffData.TIME, digPostItemDataCache.getTime());
        contentValues.put(DiffData.UICODE, digPostItemDataCache.getUiCode());
        contentValues.put(DiffData.UCID, digPostItemDataCache.getUcid());
        contentValues.put(DiffData.PARAMS_ID, digPostItemDataCache.getDigParamId());
        contentValues.put(DiffData.UPLOAD_POLICY, digPostItemDataCache.getUploadPolicy());
        contentValues.put(DiffData.CLASS_NAME, digPostItemDataCache.getClassName());
        contentValues.put(DiffData.LATITUDE, digPostItemDataCache.getLatitude());
        contentValues.put(DiffData.LONGITUDE, digPostItemDataCache.getLongitude());
        contentValues.put(DiffData.REFER_CLASS_NAME, digPostItemDataCache.getRefererClassName());
        contentValues.put(DiffData.SDK_VERSION, digPostItemDataCache.getSdkVersion());
        contentValues.put(DiffData.ACTION_TYPE, digPostItemDataCache.getActionType());
        contentValues.put(DiffData.OS_VERSION, digPostItemDataCache.getOsVersion());
        contentValues.put(DiffData.DEVICE_MODE, digPostItemDataCache.getDeviceModel());
        contentValues.put(DiffData.SSID, digPostItemDataCache.getSsid());
        contentValues.put(DiffData.BUILD_TYPE, digPostItemDataCache.getBuildType());
        contentValues.put(DiffData.STT, digPostItemDataCache.getStt());
        return contentValues;
    }

    /**
     * Leaves rowid out, so inserting these values alone gets a rowid from SQLite; onUpgrade adds
     * the old rowid itself.
     */
    public static ContentValues getSameDataContentValues(DigParamsCache digParamsCache) {
        ContentValues sameValues = new ContentValues();
        sameValues.put(SameData.CHANNEL, digParamsCache.getChannel());
        sameValues.put(SameData.PKGNAME, digParamsCache.getPkgName());
        sameValues.put(SameData.SSID, digParamsCache.getSsid());
        sameValues.put(SameData.TOKEN, digParamsCache.getToken());
        sameValues.put(SameData.UDID, digParamsCache.getUdid());
        sameValues.put(SameData.UUID, digParamsCache.getUuid());
        sameValues.put(SameData.USERAGENT, digParamsCache.getUserAgent());
        return sameValues;
    }

    /**
     * Gives -1 when the cursor is null or has no column by this name; otherwise it gives the
     * column's int value.
     */
    private static int getValuesIntByKeyFromCursor(Cursor cursor, String key) {
        int value = -1;
        if (cursor != null) {
            int index = cursor.getColumnIndex(key);
            if (index >= 0) {
                value = cursor.getInt(index);
            }
        }
        return value;
    }

    /**
     * Gives null for a null cursor, an absent column, or null or empty text, and never returns "".
     * For example, an action stored as "" reads back as null.
     */
    private static String getValuesStringByKeyFromCursor(Cursor cursor, String key) {
        String value = null;
        if (cursor != null) {
            int index = cursor.getColumnIndex(key);
            if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                value = cursor.getString(index);
            }
        }
        return value;
    }

    /**
     * SQL pieces joined into the CREATE strings; SQLite keywords ignore case, so "CREATE table" is
     * accepted.
     */
    private interface CreateTableHelp {
        String CREATE_TABLE = "CREATE table";
        String SPACE = " ";
        String COMMA = ",";
    }

    /**
     * uploadpolicy is the only column declared INTEGER; every other declared column is TEXT.
     */
    public interface DataType {
        String STRING = "TEXT";
        String INTEGER = "INTEGER";
    }

    interface TableName {
        String SAME_TABLE = "samedata";

        String DIFF_TABLE = "diffdata";
    }

    /**
     * Each string is the column name stored on disk, so changing one makes onUpgrade read that
     * column from existing data as null.
     */
    interface SameData {
        String CHANNEL = "channel";
        String PKGNAME = "pkgname";
        String SSID = "ssid";
        String TOKEN = "token";
        String UDID = "udid";
        String UUID = "uuid";
        String USERAGENT = "useragent";
        /**
         * Not declared in CREATE; it names SQLite's implicit rowid, the value diffdata's paramsid
         * refers to.
         */
        String ROWID = "rowid";
        /**
         * Gives "CREATE table samedata(channel TEXT,udid TEXT,...,useragent TEXT)": seven text
         * columns with no primary key, so SQLite's implicit rowid serves as the row id.
         */
        String CREATE = CreateTableHelp.CREATE_TABLE + CreateTableHelp.SPACE + TableName.SAME_TABLE
                + "(" + CHANNEL + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UDID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UUID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + SSID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + TOKEN + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + PKGNAME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + USERAGENT + CreateTableHelp.SPACE + DataType.STRING + ")";
    }

    /**
     * As with SameData, each string is the stored column name, so a spelling already on disk, such
     * as "sdkverison", has to stay as it is for onUpgrade to carry that column over.
     */
    interface DiffData {
        String ROW_ID = "rowid";
        String PARAMS_ID = "paramsid";
        String UPLOAD_POLICY = "uploadpolicy";
        String ACTION = "action";
        String ACTION_TYPE = "actiontype";
        String APP_VERSION = "appversion";
        String CITY_ID = "cityid";
        String CLASS_NAME = "classname";
        String DEVICE_MODE = "devicemode";
        String EVENT_ID = "eventid";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String NET = "net";
        String NET_PROVIDER = "netprovider";
        String OS_VERSION = "osversion";
        String PRODUCT_ID = "productid";
        String REFER = "refer";
        String REFER_CLASS_NAME = "referclassname";
        String SDK_VERSION = "sdkverison";
        String SSID = "ssid";
        String TIME = "time";
        String UCID = "ucid";
        String UICODE = "uicode";
        String BUILD_TYPE = "build_type";
        String STT = "stt";
        /**
         * Declares every DiffData name except rowid. The column order here does not affect the
         * converters, which find columns by name.
         */
        String CREATE = CreateTableHelp.CREATE_TABLE + CreateTableHelp.SPACE + TableName.DIFF_TABLE
                + "(" + STT + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + BUILD_TYPE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + ACTION_TYPE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + DEVICE_MODE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + OS_VERSION + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + EVENT_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UICODE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + APP_VERSION + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + REFER + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + CITY_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + TIME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + ACTION + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + PRODUCT_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + NET + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UCID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + PARAMS_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + NET_PROVIDER + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + SSID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UPLOAD_POLICY + CreateTableHelp.SPACE + DataType.INTEGER + CreateTableHelp.COMMA
                + CLASS_NAME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + LATITUDE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + LONGITUDE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + REFER_CLASS_NAME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + SDK_VERSION + CreateTableHelp.SPACE + DataType.STRING + ")";
    }
}

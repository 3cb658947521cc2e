/*
 * Persists dig records in a per-process SQLite database with two tables. samedata stores each
 * distinct set of shared params once, and diffdata stores item rows that point to it by paramsid.
 * saveAllData hands a request to a data input HandlerThread, which finds or inserts the params row
 * and pushes each item into an in-memory buffer. The buffer is written in one transaction on a
 * single write executor, either when it reaches 20 items or 4 seconds after it first became
 * non-empty. readAllData reads one upload policy's rows on a separate read executor and regroups
 * them by params id and ssid. init must run before any save.
 */
package com.cydetec.common.dig;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.system.AppUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DbCache {
    private static final String TAG = DbCache.class.getSimpleName();
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile DbCache sInstance;
    private SQLiteOpenHelper mOpenHelper;
    /**
     * In-memory copy of the samedata rows with their ids. It is seeded from the database in init
     * and appended when new params are inserted, so repeated params reuse an id without a query.
     */
    private final List<DigParamsCache> mDigParamsTempList = new ArrayList<>();
    /**
     * Single-thread executors: every buffer access and write runs one after another on the write
     * one, and readAllData runs on the read one.
     */
    private Executor mWriteExecutor;
    private Executor mReadExecutor;
    private static Gson sGson;
    /**
     * Buffer size that triggers an immediate flush.
     */
    private static final int MAX_BUFFER_COUNT = 20;
    /**
     * Pending item rows not yet written. It stays null until init, which also uses it to detect a
     * repeat call.
     */
    private List<DigPostItemDataCache> mCacheBuffer;
    private HandlerThread mDataInputThread;
    private Handler mDataInputHandler;
    private Handler mTimerHandler;
    private HandlerThread mHandlerThread;
    /**
     * Delay in milliseconds between the first buffered item and the timed flush.
     */
    private static final int TIME_CHECK_BUFFER = 4000;
    private static final int TIMER_MESSAGE_ID = 1;

    /**
     * Delivers CallBackData to its callback on the main thread. A null callback is ignored, and
     * only CALL_BACK messages are consumed.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CALL_BACK) {
                CallBackData callBackData = (CallBackData) msg.obj;
                if (callBackData.callback != null) {
                    if (callBackData.status == CALL_BACK_FAIL) {
                        callBackData.callback.error(callBackData.error);
                    } else if (callBackData.status == CALL_BACK_SUCCEED) {
                        callBackData.callback.success();
                    }
                }
                return true;
            }
            return false;
        }
    });

    /**
     * Runs on the data input thread, so requests are handled one at a time in posting order. It
     * gets a params id and stamps each item with that id and the request's upload policy. Items
     * with no ssid also get the params' ssid, and each item then goes to the buffer. The callback
     * fires on this thread once the items are queued, before they reach the database, and an empty
     * item list still reports success. An id of "-1" means the params insert failed, so no items
     * are queued.
     */
    private static class DataInputDealCenter implements Handler.Callback {
        static final int DATA_INPUT = 1;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == DATA_INPUT) {
                DataWrapper dataWrapper = (DataWrapper) msg.obj;
                try {
                    String findSameDataId = getInstance().findAndCreateSameData(dataWrapper.mPublicData);
                    Exception error = null;
                    if (!"-1".equals(findSameDataId)) {
                        for (DigPostItemData digPostItemData : dataWrapper.mPrivateData) {
                            DigPostItemDataCache digPostItemDataCache = DigPostItemDataCache.parseDigPostItemDataToCache(digPostItemData);
                            digPostItemDataCache.setDigParamId(findSameDataId);
                            digPostItemDataCache.setUploadPolicy(dataWrapper.mUpLoadPolicy);
                            if (TextUtils.isEmpty(digPostItemDataCache.getSsid())) {
                                digPostItemDataCache.setSsid(dataWrapper.mPublicData.getSsid());
                            }
                            getInstance().saveDiffDataWithBuffer(digPostItemDataCache);
                        }
                    } else {
                        error = new SQLException("insert digParams failed !");
                    }
                    if (dataWrapper.mCallBack != null) {
                        if (error == null) {
                            dataWrapper.mCallBack.success();
                        } else {
                            dataWrapper.mCallBack.error(error);
                        }
                    }
                } catch (Exception e) {
                    if (dataWrapper.mCallBack != null) {
                        dataWrapper.mCallBack.error(e);
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }


    private static final int CALL_BACK = 1;
    private static final int CALL_BACK_SUCCEED = 11;
    private static final int CALL_BACK_FAIL = 12;

    /**
     * Posts a success result to mMainHandler so the callback runs on the main thread.
     */
    private static void callbackSucceed(DigCallBack callback) {
        CallBackData callBackData = new CallBackData();
        callBackData.status = CALL_BACK_SUCCEED;
        callBackData.callback = callback;
        Message message = Message.obtain();
        message.what = CALL_BACK;
        message.obj = callBackData;
        mMainHandler.sendMessage(message);
    }

    /**
     * Like callbackSucceed, but carries the throwable that the main-thread handler passes to
     * error().
     */
    private static void callbackFail(Throwable e, DigCallBack callback) {
        CallBackData callBackData = new CallBackData();
        callBackData.status = CALL_BACK_FAIL;
        callBackData.error = e;
        callBackData.callback = callback;
        Message message = Message.obtain();
        message.what = CALL_BACK;
        message.obj = callBackData;
        mMainHandler.sendMessage(message);
    }

    private static class CallBackData {
        private DigCallBack callback;
        private Throwable error;
        private int status;
    }

    /**
     * Treats two params as the same when channel, package name, token, udid, user agent and uuid
     * all match by TextUtils.equals, where two nulls match. It returns 0 for a match and 1
     * otherwise, so it serves only as an equality test, not an ordering.
     */
    private static Comparator<DigParams> sDigParamsCacheComparator = new Comparator<DigParams>() {
        @Override
        public int compare(DigParams lhs, DigParams rhs) {
            return (TextUtils.equals(lhs.getChannel(), rhs.getChannel())
                    && TextUtils.equals(lhs.getPkgName(), rhs.getPkgName())
                    && TextUtils.equals(lhs.getToken(), rhs.getToken())
                    && TextUtils.equals(lhs.getUdid(), rhs.getUdid())
                    && TextUtils.equals(lhs.getUserAgent(), rhs.getUserAgent())
                    && TextUtils.equals(lhs.getUuid(), rhs.getUuid())) ? 0 : 1;
        }
    };

    /**
     * Lazily creates the single instance; the outer check skips locking once it exists.
     */
    static DbCache getInstance() {
        if (sInstance == null) {
            synchronized (DbCache.class) {
                if (sInstance == null) {
                    sInstance = new DbCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the helper, executors and threads once, and later calls only log. The database name
     * ends with the current process name, so each process writes its own file. It is synchronized
     * so two concurrent first calls cannot both build everything.
     */
    synchronized void init(Context context) {
        if (context == null) {
            throw new NullPointerException("context can not be null!");
        }
        if (mCacheBuffer != null) {
            Log.d(TAG, "has init DbCache");
        } else {
            Log.d(TAG, "init success DbCache");
            String processName = AppUtil.currentProcessName(context);
            String DB_NAME = "dig_db_" + processName;
            Context applicationContext;
            // The helper keeps the application context rather than whatever context the caller
            // passed.
            if (!(context instanceof Application)) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = context;
            }
            mOpenHelper = new DbHelper(applicationContext, DB_NAME);
            mCacheBuffer = new LinkedList<>();
            sGson = new Gson();
            mWriteExecutor = Executors.newSingleThreadExecutor();
            mReadExecutor = Executors.newSingleThreadExecutor();
            mDataInputThread = new HandlerThread("data input thread");
            mDataInputThread.start();
            mDataInputHandler = new Handler(mDataInputThread.getLooper(), new DataInputDealCenter());
            mHandlerThread = new HandlerThread("save dig data thread");
            mHandlerThread.start();
            // Loading the stored samedata rows lets findAndCreateSameData match params saved in
            // earlier runs.
            List<DigParamsCache> allSameData = readAllSameData();
            if (allSameData != null && allSameData.size() != 0) {
                mDigParamsTempList.addAll(allSameData);
            }
            // Runs on the save dig data thread when the 4-second delay expires. It drops any other
            // pending timer message, then schedules the flush on the write executor.
            mTimerHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    mTimerHandler.removeMessages(TIMER_MESSAGE_ID);
                    Log.d(TAG, Thread.currentThread().getName() + ": handler");
                    saveDiffDataInBuffer();
                }
            };
        }
    }

    /**
     * Rejects a null wrapper, null params or a null item list, logging which one together with the
     * caller's flag.
     */
    private static boolean checkDataWrapper(String flag, DataWrapper dataWrapper) {
        if (dataWrapper == null) {
            Logg.e(TAG, flag + ": dataWrapper is null");
            return false;
        }
        if (dataWrapper.mPublicData == null) {
            Logg.e(TAG, flag + ": digParams in dataWrapper is null");
            return false;
        }
        if (dataWrapper.mPrivateData == null) {
            Logg.e(TAG, flag + ": List<DigPostItemData> in dataWrapper is null");
            return false;
        }
        return true;
    }

    private boolean checkInit() {
        if (mOpenHelper == null) {
            throw new IllegalStateException("please DbCache init() first!");
        }
        return true;
    }

    /**
     * Returns at once, and the work happens on the data input thread. A wrapper that fails the
     * checks is only logged, and its callback is never called.
     */
    void saveAllData(DataWrapper dataWrapper) {
        if (checkInit() && checkDataWrapper("external interface to get data", dataWrapper)) {
            Message message = Message.obtain();
            message.what = DataInputDealCenter.DATA_INPUT;
            message.obj = dataWrapper;
            mDataInputHandler.sendMessage(message);
        }
    }

    /**
     * Returns the id of a matching cached params row, or inserts a new row and returns its rowid
     * as a string. A failed insert yields "-1", which is returned but not cached, so the next
     * request with the same params tries the insert again.
     */
    private String findAndCreateSameData(DigParams digParams) {
        String sameDataId = null;
        for (DigParamsCache digParamsCache : mDigParamsTempList) {
            if (sDigParamsCacheComparator.compare(digParamsCache, digParams) == 0) {
                sameDataId = digParamsCache.getId();
                break;
            }
        }
        if (sameDataId == null) {
            // One parsed copy goes to the insert; a second copy gets the new id and is cached
            // when the insert succeeds.
            sameDataId = String.valueOf(getInstance().saveSameData(DigParamsCache.parseDigParamsToCache(digParams)));
            DigParamsCache digParamsCache = DigParamsCache.parseDigParamsToCache(digParams);
            digParamsCache.setId(sameDataId);
            if (!"-1".equals(sameDataId)) {
                mDigParamsTempList.add(digParamsCache);
            }
        }
        return sameDataId;
    }

    /**
     * The map and onNext run on the write executor. Adding the first item to an empty buffer
     * starts the 4-second timer, and the filter lets onNext run only when the buffer holds at
     * least 20 items. For example, items 1 to 19 only accumulate, item 20 writes all 20 and
     * empties the buffer, and item 21 starts a new timer.
     */
    public void saveDiffDataWithBuffer(final DigPostItemDataCache digPostItemDataCache) {
        if (checkInit()) {
            Observable.just(digPostItemDataCache)
                    .map(new Func1<DigPostItemDataCache, String>() {
                        @Override
                        public String call(DigPostItemDataCache diffDataCache) {
                            mCacheBuffer.add(diffDataCache);
                            if (mCacheBuffer.size() == 1) {
                                mTimerHandler.sendEmptyMessageDelayed(TIMER_MESSAGE_ID, TIME_CHECK_BUFFER);
                            }
                            return "";
                        }
                    })
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String aVoid) {
                            return mCacheBuffer.size() >= MAX_BUFFER_COUNT;
                        }
                    })
                    .subscribeOn(Schedulers.from(mWriteExecutor))
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }

                        @Override
                        public void onNext(String s) {
                            // A size flush makes the pending timer unnecessary, so it is cancelled
                            // before writing.
                            if (mCacheBuffer.size() >= MAX_BUFFER_COUNT) {
                                mTimerHandler.removeMessages(TIMER_MESSAGE_ID);
                            }
                            // The buffer itself is written and then cleared. Both steps run on the
                            // write executor, so no other buffer access falls in between.
                            saveDiffData(mCacheBuffer);
                            mCacheBuffer.clear();
                        }
                    });
        }
    }

    /**
     * Returns an Observable that does nothing until subscribed. It then reads up to the row limit
     * of items for the given upload policy on the read executor and emits one WrapObject per run
     * of items sharing a params id and ssid. When no rows match, it emits nothing and completes.
     */
    public Observable<WrapObject> readAllData(final int upLoadPolicy) {
        return Observable.just(DbCache.getInstance())
                .map(new Func1<DbCache, List<DigPostItemDataCache>>() {
                    @Override
                    public List<DigPostItemDataCache> call(DbCache dbCache) {
                        return dbCache.readAllDiffData(upLoadPolicy);
                    }
                })
                .filter(new Func1<List<DigPostItemDataCache>, Boolean>() {
                    @Override
                    public Boolean call(List<DigPostItemDataCache> digPostItemDataCaches) {
                        return digPostItemDataCaches != null && digPostItemDataCaches.size() > 0;
                    }
                })
                .map(new Func1<List<DigPostItemDataCache>, Map<String, List<DigPostItemDataCache>>>() {
                    @Override
                    public Map<String, List<DigPostItemDataCache>> call(List<DigPostItemDataCache> digPostItemDataCaches) {
                        // Depends on the rows being sorted by paramsid: each change of id between
                        // neighbours closes a run. For ids [1,1,2], the run "1" covering indices 0
                        // to 1 closes at i=1, and the tail adds "2" at index 2. The lists are
                        // subList views of the list that was read.
                        Map<String, List<DigPostItemDataCache>> map = new HashMap<>();
                        int startIndex = 0;
                        for (int i = 0; i < digPostItemDataCaches.size() - 1; i++) {
                            if (!digPostItemDataCaches.get(i).getDigParamId().equals(digPostItemDataCaches.get(i + 1).getDigParamId())) {
                                List<DigPostItemDataCache> list = digPostItemDataCaches.subList(startIndex, i + 1);
                                map.put(digPostItemDataCaches.get(startIndex).getDigParamId(), list);
                                startIndex = i + 1;
                            }
                        }
                        List<DigPostItemDataCache> last = digPostItemDataCaches.subList(startIndex, digPostItemDataCaches.size());
                        map.put(digPostItemDataCaches.get(startIndex).getDigParamId(), last);
                        return map;
                    }
                })
                .flatMap(new Func1<Map<String, List<DigPostItemDataCache>>, Observable<Map.Entry<String, List<DigPostItemDataCache>>>>() {
                    @Override
                    public Observable<Map.Entry<String, List<DigPostItemDataCache>>> call(Map<String, List<DigPostItemDataCache>> stringListMap) {
                        return Observable.from(stringListMap.entrySet());
                    }
                })
                .flatMap(new Func1<Map.Entry<String, List<DigPostItemDataCache>>, Observable<WrapObject>>() {
                    @Override
                    public Observable<WrapObject> call(Map.Entry<String, List<DigPostItemDataCache>> stringListEntry) {
                        // Reads this id's params row once and shares it across every WrapObject of
                        // the entry.
                        DigParamsCache paramsCache = DbCache.getInstance().readSameDataById(stringListEntry.getKey());
                        List<WrapObject> list = new LinkedList<>();
                        WrapObject wrapObject = new WrapObject();
                        wrapObject.mParamsCache = paramsCache;
                        List<DigPostItemDataCache> itemDataCacheList = stringListEntry.getValue();
                        int start = 0;
                        // Splits the entry again wherever the ssid changes, relying on the
                        // secondary ssid sort. For example, ssids [a,a,b] give two WrapObjects
                        // holding two items and one item. TextUtils.equals lets null ssids group
                        // together.
                        for (int i = 0; i < itemDataCacheList.size() - 1; i++) {
                            if (!TextUtils.equals(itemDataCacheList.get(i).getSsid(), itemDataCacheList.get(i + 1).getSsid())) {
                                wrapObject.mPostItemDataCacheList = itemDataCacheList.subList(start, i + 1);
                                list.add(wrapObject);
                                wrapObject = new WrapObject();
                                wrapObject.mParamsCache = paramsCache;
                                start = i + 1;
                            }
                        }
                        wrapObject.mPostItemDataCacheList = itemDataCacheList.subList(start, itemDataCacheList.size());
                        list.add(wrapObject);
                        return Observable.from(list);
                    }
                })
                .subscribeOn(Schedulers.from(mReadExecutor));
    }

    /**
     * Timed flush on the write executor: copies the buffer, writes the copy, then clears the
     * buffer. If a size flush has already emptied it, an empty transaction is written.
     */
    private void saveDiffDataInBuffer() {
        if (checkInit()) {
            Observable.just("")
                    .subscribeOn(Schedulers.from(mWriteExecutor))
                    .toSingle()
                    .subscribe(new SingleSubscriber<String>() {
                        @Override
                        public void onSuccess(String value) {
                            List<DigPostItemDataCache> digPostItemDataCaches = new LinkedList<>();
                            digPostItemDataCaches.addAll(mCacheBuffer);
                            saveDiffData(digPostItemDataCaches);
                            mCacheBuffer.clear();
                        }

                        @Override
                        public void onError(Throwable error) {
                            Log.e(TAG, Log.getStackTraceString(error));
                        }
                    });
        }
    }

    /**
     * Inserts all given items in one transaction so they commit together. SQLiteDatabase.insert
     * reports a failed row by returning -1 instead of throwing, and the remaining rows still
     * commit.
     */
    private void saveDiffData(List<DigPostItemDataCache> digPostItemDataCaches) {
        SQLiteDatabase database = mOpenHelper.getWritableDatabase();
        database.beginTransaction();
        for (DigPostItemDataCache cache : digPostItemDataCaches) {
            ContentValues cv = DbHelper.getDiffDataContentValues(cache);
            database.insert("diffdata", null, cv);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Expects a row with this rowid to exist; when none matches, get(0) throws.
     */
    private DigParamsCache readSameDataById(String rowId) {
        final String selection = "rowid=?";
        final String[] selectionArgs = new String[]{rowId};
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getReadableDatabase();
        // rowid is named explicitly because SQLite's SELECT * does not include it.
        Cursor cursor = sqLiteDatabase.query("samedata", new String[]{"rowid", "*"}, selection, selectionArgs, null, null, null);
        return assembleSameData(cursor).get(0);
    }

    private List<DigParamsCache> readAllSameData() {
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("samedata", new String[]{"rowid", "*"}, null, null, null, null, null);
        return assembleSameData(cursor);
    }

    /**
     * Returns the new rowid, or -1 when the insert fails.
     */
    private long saveSameData(DigParamsCache digParamsCache) {
        long rowId = -1;
        if (checkInit()) {
            ContentValues cv = DbHelper.getSameDataContentValues(digParamsCache);
            rowId = mOpenHelper.getWritableDatabase().insert("samedata", null, cv);
        }
        return rowId;
    }

    /**
     * A null cursor yields null rather than an empty list, and the cursor is closed after reading.
     */
    private static List<DigParamsCache> assembleSameData(Cursor cursor) {
        List<DigParamsCache> list = null;
        if (cursor != null) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(DbHelper.getSameDataObject(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Sorting by paramsid and then ssid is what the grouping in readAllData depends on.
     */
    public synchronized List<DigPostItemDataCache> readAllDiffData(int upLoadPolicy) {
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getReadableDatabase();
        String selection = "uploadpolicy=?";
        String[] selectionArgs = new String[]{String.valueOf(upLoadPolicy)};
        String orderBy = "paramsid,ssid";
        // reads at most 1200 rows at a time
        String limit = String.valueOf(1200);
        Cursor cursor = sqLiteDatabase.query("diffdata", new String[]{"rowid", "*"}, selection, selectionArgs, null, null, orderBy, limit);
        return assembleDiffData(cursor);
    }

    private static List<DigPostItemDataCache> assembleDiffData(Cursor cursor) {
        List<DigPostItemDataCache> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(DbHelper.getDiffDataObject(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes the samedata row with this rowid; an unknown id deletes nothing.
     */
    public void deleteSameDataById(String rowId) {
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();
        String whereClause = "rowid" + "=?";
        String[] whereArgs = new String[]{rowId};
        sqLiteDatabase.delete("samedata", whereClause, whereArgs);
    }

    /**
     * Deletes the diffdata row with this rowid; an unknown id deletes nothing.
     */
    public void deleteDiffDataById(String rowId) {
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();
        String whereClause = "rowid" + "=?";
        String[] whereArgs = new String[]{rowId};
        sqLiteDatabase.delete("diffdata", whereClause, whereArgs);
    }

    /**
     * One shared params record plus a run of its items that share an ssid, as emitted by
     * readAllData.
     */
    class WrapObject {
        DigParamsCache mParamsCache;
        List<DigPostItemDataCache> mPostItemDataCacheList;
    }

}

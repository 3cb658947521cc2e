/*
 * Stores each tracking record in the DbCache database, tagged with an upload policy derived from
 * the configured server type, and uploads stored records when the Home key is pressed. The
 * constructor initializes the database and, if uploading is enabled, initializes
 * HomeBackEventManager before registering this client, so each Home press reaches onHomeBack and
 * then sendDataInternal. That method reads the stored batches for this client's policy and posts
 * each batch through mUploadApi. It then deletes each uploaded row by its row id once the post for
 * its batch has returned.
 */
package com.cydetec.common.dig;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.cydetec.common.utils.java.Objects;

import java.util.LinkedList;
import java.util.List;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 此类提供 app 存储打点数据能力，打点数据先存入数据库，在按下 home 键时上传数据库中符合
 * {@link #mUploadPolicy} 的打点数据，上传成功后从数据库中移除对应数据。
 */
public class DigHomeSendApiClient extends DigApiClient implements HomeBackEventManager.HomeBackEventCallback {
    private static final String TAG = DigHomeSendApiClient.class.getSimpleName();

    /** 是否在 home 键事件时上传数据 */
    private boolean mUpLoadDataFlag;

    /** 上传策略，由 server 类型决定 */
    private int mUploadPolicy;
    private Context mContext;

    public DigHomeSendApiClient(Context context, List<Interceptor> interceptorList, DigConfig digConfig) {
        this(context, interceptorList, digConfig, true);
    }

    public DigHomeSendApiClient(Context context, List<Interceptor> interceptorList, DigConfig digConfig,
                                boolean upLoadData) {
        super(interceptorList, digConfig);

        Objects.requireNonNull(context);
        // Keeps the application context because the DbCache and HomeBackEventManager singletons
        // receive it and outlive any Activity passed in.
        mContext = (context instanceof Application) ? context : context.getApplicationContext();
        // Fixed for the client's lifetime: storeData writes it into every record and
        // sendDataInternal passes it to readAllData, which is what ties reads to this client's
        // writes.
        mUploadPolicy = getUploadPolicyByServerType(digConfig.getServerType());
        mUpLoadDataFlag = upLoadData;

        // database init
        DbCache.getInstance().init(mContext);

        // When the flag is false no Home callback is registered, so records are saved but Home
        // presses do not upload them.
        if (mUpLoadDataFlag) {
            // receiver to listener home event
            HomeBackEventManager.getInstance().init(mContext);
            // Must come after init, because registerEventCallBack logs an error and drops the
            // callback if the manager has not been initialized.
            HomeBackEventManager.getInstance().registerEventCallBack(this);
        }
    }

    @Override
    public void storeData(DataWrapper dataWrapper) {
        // Overwrites any policy the wrapper already carried, so every record saved by this client
        // has this client's policy.
        dataWrapper.mUpLoadPolicy = mUploadPolicy;
        // save to database
        DbCache.getInstance().saveAllData(dataWrapper);
    }

    @Override
    public void sendData() {
    }

    private void sendDataInternal() {
        DbCache.getInstance().readAllData(mUploadPolicy)
                .map(new Func1<DbCache.WrapObject, List<DigPostItemDataCache>>() {
                    @Override
                    public List<DigPostItemDataCache> call(DbCache.WrapObject wrapObject) {
                        // Blocks until the upload observable finishes. If the post errors, last()
                        // throws and the chain ends in onError, so neither this batch nor any
                        // later batch is deleted and they stay stored.
                        mUploadApi.postUploadEvent(wrapObject.mParamsCache, parseDiffData(wrapObject.mPostItemDataCacheList)).toBlocking().last();
                        return wrapObject.mPostItemDataCacheList;
                    }
                })
                .flatMap(new Func1<List<DigPostItemDataCache>, Observable<DigPostItemDataCache>>() {
                    @Override
                    public Observable<DigPostItemDataCache> call(List<DigPostItemDataCache> itemDataCacheList) {
                        return Observable.from(itemDataCacheList);
                    }
                }).map(new Func1<DigPostItemDataCache, String>() {
            @Override
            public String call(DigPostItemDataCache itemDataCache) {
                return itemDataCache.getRowId();
            }
        }).map(new Func1<String, Void>() {
            // Reached only for rows whose batch post returned; a batch of three rows leads to
            // three deleteDiffDataById calls.
            @Override
            public Void call(String rowId) {
                // delete from database !
                DbCache.getInstance().deleteDiffDataById(rowId);
                Log.d(TAG, "delete diff data, ROW_ID=" + rowId);
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; this method does not retry.
                        Log.d(TAG, Log.getStackTraceString(e));
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }


    private static List<DigPostItemData> parseDiffData(List<DigPostItemDataCache> itemDataCacheList) {
        List<DigPostItemData> dataList = new LinkedList<>();
        // Builds a new list because a List<DigPostItemDataCache> cannot be passed as a
        // List<DigPostItemData>; the item objects themselves are shared, not copied.
        dataList.addAll(itemDataCacheList);
        return dataList;
    }

    @Override
    public void onHomeBack() {
        sendDataInternal();
    }

    /**
     * Maps each known server type to a policy number, e.g. RELEASE_DIG gives 1. Any other string
     * gives 100, and a null string makes the string switch throw NullPointerException.
     */
    private static int getUploadPolicyByServerType(@ServerType String serverType) {
        int uploadPolicy;
        switch (serverType) {
            case ServerType.SDK_RELEASE_APP:
                uploadPolicy = 2;
                break;
            case ServerType.DEBUG_DIG:
                uploadPolicy = 3;
                break;
            case ServerType.RELEASE_DIG:
                uploadPolicy = 1;
                break;
            case ServerType.QA_DIG:
                uploadPolicy = 4;
                break;
            default:
                uploadPolicy = 100;
                break;
        }
        return uploadPolicy;
    }
}

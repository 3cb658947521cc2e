/*
 * Uploads the most recently stored DataWrapper right away instead of persisting it. storeData
 * keeps a single wrapper, so a second call before sendData replaces the first. sendData takes a
 * snapshot of it, posts its public and private data on an io thread, and reports success or
 * failure to the wrapper's callback on the main thread.
 */
package com.cydetec.common.dig;

import java.util.List;

import okhttp3.Interceptor;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 此类将先前存储在内存中的打点数据取出，并且使用上传接口立即上传，上传结果通过回调通知。
 * 发送数据过程中采用堵塞的形式。
 */
public class DigTimelyApiClient extends DigApiClient {

    /**
     * Holds one pending wrapper and is not cleared after sending, so calling sendData twice posts
     * the same data twice.
     */
    private DataWrapper mDataWrapper;

    public DigTimelyApiClient(List<Interceptor> interceptorList, DigConfig digConfig) {
        super(interceptorList, digConfig);
    }

    @Override
    void storeData(DataWrapper dataWrapper) {
        mDataWrapper = dataWrapper;
    }

    @Override
    void sendData() {
        // If the wrapper or either data part is null, filter emits nothing. toSingle then fails
        // with NoSuchElementException, which onError hands to the wrapper's callback.
        final DataWrapper wrapper = mDataWrapper;
        // Reads the field once into a final local, so the filter, the upload and onError all see
        // the same wrapper even if storeData replaces the field in the meantime.
        Observable.just(wrapper)
                .filter(new Func1<DataWrapper, Boolean>() {
                    @Override
                    public Boolean call(DataWrapper dataWrapper) {
                        return (dataWrapper != null
                                && dataWrapper.mPublicData != null
                                && dataWrapper.mPrivateData != null);
                    }
                })
                .concatMap(new Func1<DataWrapper, Observable<DataWrapper>>() {
                    @Override
                    public Observable<DataWrapper> call(DataWrapper dataWrapper) {
                        try {
                            // Blocks the io thread until the upload observable finishes; last()
                            // throws if it errors, and the catch turns that throw into an error
                            // that carries this wrapper.
                            mUploadApi.postUploadEvent(
                                    dataWrapper.mPublicData, dataWrapper.mPrivateData)
                                    .toBlocking()
                                    .last();
                            return Observable.just(dataWrapper);
                        } catch (Throwable e) {
                            // initCause returns the DataErrorWrapper as a Throwable, which
                            // Observable.error accepts, and keeps the upload failure reachable
                            // through getCause.
                            return Observable.error(new DataErrorWrapper(dataWrapper).initCause(e));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .subscribe(new SingleSubscriber<DataWrapper>() {
                    // Runs on the main thread; if the wrapper has no callback, the result is
                    // dropped.
                    @Override
                    public void onSuccess(DataWrapper dataWrapper) {
                        if (dataWrapper.mCallBack != null) {
                            dataWrapper.mCallBack.success();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Upload failures arrive as DataErrorWrapper. Any other error goes to the
                        // snapshot wrapper, which is null when nothing was stored, and in that
                        // case no callback runs.
                        if (error instanceof DataErrorWrapper) {
                            DataErrorWrapper dataErrorWrapper =
                                    (DataErrorWrapper) error;
                            if (dataErrorWrapper.mDataWrapper.mCallBack != null) {
                                dataErrorWrapper.mDataWrapper.mCallBack.error(error);
                            }
                        } else if (wrapper != null && wrapper.mCallBack != null) {
                            wrapper.mCallBack.error(error);
                        }
                    }
                });
    }

    /**
     * Carries the failed wrapper through onError. The upload failure is set as its cause.
     */
    private static class DataErrorWrapper extends Throwable {
        private DataWrapper mDataWrapper;

        protected DataErrorWrapper(DataWrapper dataWrapper) {
            this.mDataWrapper = dataWrapper;
        }
    }
}

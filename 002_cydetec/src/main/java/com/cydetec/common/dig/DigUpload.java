/*
 * Builds a Retrofit client for the tracking endpoint and turns one params object plus a list of
 * events into one or more form POSTs. postUploadEvent sets the params on the shared
 * HeaderInterceptor and has DigDataFactory encode the events into payload strings. It then sends
 * each string as field d to the URL chosen by the configured server type, with the current time as
 * query r. The posts are created only when the returned observable is subscribed.
 */
package com.cydetec.common.dig;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.common.dig.interceptor.GzipRequestInterceptor;
import com.cydetec.common.dig.interceptor.HeaderInterceptor;
import com.cydetec.env.ServerSetting;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

class DigUpload {

    private DigConfig mDigConfig;

    /**
     * The interceptor chain and the Retrofit service are built once per DigUpload, and the
     * interceptor list is read only at this point.
     */
    DigUpload(@NonNull DigConfig digConfig, List<Interceptor> interceptorList) {
        mDigConfig = digConfig;
        mRequestApi = new RequestApi(digConfig, interceptorList);
    }

    /**
     * 设置记录得 gson 对象
     */
    private static Gson sGson =
            new GsonBuilder()
                    // 支持复杂类型的 map key
                    .enableComplexMapKeySerialization()
                    // 序列化 null 值
                    .serializeNulls()
                    .setPrettyPrinting()
                    .create();

    /**
     * The interface Dig api services.
     */
    interface DigApiServices {

        /**
         * Post upload event observable.
         *
         * @param url  the url
         * @param data the data
         * @param r    the r
         * @return string result
         */
        @FormUrlEncoded
        @POST
        Observable<String> postUploadEvent(@Url String url, @Field("d") String data,
                                           @Query("r") long r);
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the logging interceptor
     * sees each request before user, gzip and header interceptors change it.
     */
    private class RequestApi {

        DigApiServices mApi;
        HeaderInterceptor mHeaderInterceptor;

        RequestApi(@NonNull DigConfig digConfig, List<Interceptor> interceptorList) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // logcat
            if (digConfig.isPrintLogCat()) {
                builder.addInterceptor(HttpLoggingInterceptor.createLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY));
                // The debugging network interceptor is loaded by reflection so that its dependency
                // is optional; if the class is missing or cannot be constructed, the exception is
                // ignored and setup continues.
                try {
                    Class<?> stethCls = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
                    Interceptor interceptor = (Interceptor) stethCls.getDeclaredConstructor().newInstance();
                    builder.addNetworkInterceptor(interceptor);
                } catch (ClassNotFoundException
                        | IllegalAccessException
                        | InstantiationException
                        | NoSuchMethodException
                        | InvocationTargetException e) {
                    // ignore
                }
            }
            //user interceptor
            if (interceptorList != null) {
                // A null list adds nothing, and null entries in the list are skipped.
                for (Interceptor interceptor : interceptorList) {
                    if (interceptor != null) {
                        builder.addInterceptor(interceptor);
                    }
                }
            }
            // header
            mHeaderInterceptor = new HeaderInterceptor();
            // Added after the user interceptors, so those interceptors see requests before
            // compression and the added headers.
            builder.addInterceptor(new GzipRequestInterceptor())
                    .addInterceptor(mHeaderInterceptor);

            // Retrofit tries the call-adapter factories in the order they are registered and uses
            // the first one that can handle the Observable<String> return type.
            mApi = new Retrofit.Builder()
                    .addCallAdapterFactory(HttpCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(sGson))
                    .client(builder.build())
                    .baseUrl(DIG_BASE_URL)
                    .build().create(DigApiServices.class);
        }
    }

    private RequestApi mRequestApi;

    private static final String DIG_BASE_URL = "http://dig.vendor.example/";

    Observable<String> postUploadEvent(DigParams digParams, List<DigPostItemData> digPostItemData) {

        // The params are set once now and again inside the chain, so the interceptor holds them
        // both right after this call and when the chain runs.
        mRequestApi.mHeaderInterceptor.setDigParams(digParams);
        return Observable.just(digParams)
                .map(new Func1<DigParams, Void>() {
                    @Override
                    public Void call(DigParams digParams) {
                        mRequestApi.mHeaderInterceptor.setDigParams(digParams);
                        return null;
                    }
                })
                .map(new Func1<Void, String[]>() {
                    @Override
                    public String[] call(Void aVoid) {
                        // Returns an array of payloads: three strings lead to three POSTs, and an
                        // empty array completes without any request.
                        return DigDataFactory.createData(digPostItemData, digParams);
                    }
                })
                .flatMap(new Func1<String[], Observable<String>>() {
                    @Override
                    public Observable<String> call(String[] strings) {
                        return Observable.from(strings);
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        // flatMap merges the responses, so the subscriber gets one String per
                        // payload; r is read from the clock separately for each request.
                        return mRequestApi.mApi.postUploadEvent(ServerSetting.url(mDigConfig.getServerType()), s, System.currentTimeMillis());
                    }
                });
    }
}

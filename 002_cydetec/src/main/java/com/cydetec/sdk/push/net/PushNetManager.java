/*
 * Builds one process-wide Retrofit client for the push endpoints. getInstance returns the shared
 * singleton; init turns a PushParam into a base URL and a header interceptor and builds the
 * PushApi proxy that getPushApi hands out. init must run before getPushApi, which otherwise
 * returns null, and each later init replaces the proxy.
 */
package com.cydetec.sdk.push.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;
import com.cydetec.sdk.push.net.api.PushApi;
import com.cydetec.sdk.push.net.api.PushHeaderInterceptor;
import com.cydetec.sdk.push.net.api.PushUri;
import com.cydetec.sdk.push.param.PushParam;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class PushNetManager {
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private volatile static PushNetManager sInstance = null;

    public static PushNetManager getInstance() {
        if (sInstance == null) {
            synchronized (PushNetManager.class) {
                if (sInstance == null) {
                    sInstance = new PushNetManager();
                }
            }
        }
        return sInstance;
    }

    private PushApi mPushApi;

    private PushNetManager() {
    }

    public void init(PushParam param) {
        // Both call-adapter callbacks are null; the header interceptor keeps a reference to param
        // and reads its fields each time headers() is called.
        mPushApi = createApi(
                PushUri.getUriBase(param.serverEnv),
                new PushHeaderInterceptor(param),
                null,
                null,
                PushApi.class);
    }

    public PushApi getPushApi() {
        return mPushApi;
    }


    private <S> S createApi(
            String baseUri,
            Interceptor interceptor,
            HttpCallAdapterFactory.Callback httpCallBack,
            RxJavaCallAdapterFactory.Callback rxJavaCallBack,
            Class<S> apiClass) {
        // Null fields are written out as JSON null, and maps with non-string keys serialize as
        // arrays of key-value pairs.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .create();
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (interceptor != null) {
            httpClientBuilder.addInterceptor(interceptor);
        }
        // request bodies carry app keys and access tokens, so only basic request lines are logged
        HttpLoggingInterceptor loggingInterceptor = HttpLoggingInterceptor.createLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added after the header interceptor, so OkHttp runs it second and it sees the request
        // after headers are added.
        httpClientBuilder.addInterceptor(loggingInterceptor);
        // Retrofit asks call-adapter factories in the order added, so the Rx factory is offered
        // PushApi's Observable return types before the Http one.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUri)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create(rxJavaCallBack))
                .addCallAdapterFactory(HttpCallAdapterFactory.create(httpCallBack))
                .client(httpClientBuilder.build());

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(apiClass);
    }
}

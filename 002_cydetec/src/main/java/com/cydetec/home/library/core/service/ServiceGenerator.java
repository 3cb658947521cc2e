/*
 * Configures a shared OkHttp client builder and a Retrofit builder once in a static block, then
 * creates Retrofit service proxies from them. createService uses the prebuilt Retrofit, which has
 * 10/20/10-second timeouts, a header interceptor and body-level logging. The progress variants
 * reuse and change the same builders: they set 45-second timeouts and a new dispatcher with a
 * request cap, and they add an optional network interceptor. Every dispatcher runs on
 * ParallelExecutorFactory's shared pool.
 */
package com.cydetec.home.library.core.service;

import android.support.annotation.Nullable;

import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.service.interceptor.HomeHeaderInterceptor;
import com.cydetec.home.library.core.service.progress.DownloadProgressInterceptor;
import com.cydetec.home.library.core.service.progress.ProgressListener;
import com.cydetec.home.library.core.service.progress.UploadProgressInterceptor;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.httpservice.HttpService;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * retrofit服务创建，配置统一在本类中管理
 */

public class ServiceGenerator {

    private static final int TIMEOUT_CONNECT = 10;
    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_WRITE = 10;

    /**
     * This builder is not final because createProgressService keeps changing it. homeRetrofit is
     * built before any such change and keeps its own client.
     */
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    private static final Retrofit.Builder retrofitBuilder;
    private static Retrofit homeRetrofit;

    static {
        // Runs first, so the logging setting is in place before the logging interceptor is created
        // below.
        HttpService.loggable(LibConfig.isLogEnv());

        // Application interceptors run in the order they are added, so the header interceptor runs
        // before logging and the logged requests include its headers.
        httpClientBuilder.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                //添加为OkHttp请求添加统一的Header的拦截器
                .addInterceptor(new HomeHeaderInterceptor())
                //http log拦截器
                .addInterceptor(HttpLoggingInterceptor
                        .createLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY))
                .dispatcher(new Dispatcher(ParallelExecutorFactory.parallelExecutor));

        // Retrofit uses the first call adapter factory that accepts a method's return type, so
        // HttpCallAdapterFactory is checked before the RxJava one.
        retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .baseUrl(UriUtil.getHomeUriBase());

        homeRetrofit = retrofitBuilder.build();
    }

    private ServiceGenerator() {
        throw new AssertionError("No instance");
    }

    /**
     * Every service created here shares homeRetrofit's client, including its connection pool,
     * timeouts and interceptors.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return homeRetrofit.create(serviceClass);
    }

    public static <S> S createDownProgressService(Class<S> serviceClass, ProgressListener listener) {
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor(listener);
        return createProgressService(serviceClass, downloadProgressInterceptor);
    }

    public static <S> S createUpProgressService(Class<S> serviceClass, ProgressListener listener) {
        UploadProgressInterceptor uploadProgressInterceptor = new UploadProgressInterceptor(listener);
        return createProgressService(serviceClass, uploadProgressInterceptor);
    }

    /**
     * A cap of 1 means this service's asynchronous calls run one at a time.
     */
    public static <S> S createProgressService(Class<S> serviceClass, @Nullable Interceptor interceptor) {
        return createProgressService(serviceClass, interceptor, 1);
    }

    public static <S> S createProgressService(Class<S> serviceClass, @Nullable Interceptor interceptor, int maxRequests) {
        // A new Dispatcher is made for each call, so the request cap applies only to the service
        // returned here, while the threads still come from the shared pool.
        Dispatcher dispatcher = new Dispatcher(ParallelExecutorFactory.parallelExecutor);
        dispatcher.setMaxRequests(maxRequests);

        // This changes the shared builder in place, so the 45-second timeouts and this dispatcher
        // stay on it for later progress services.
        OkHttpClient.Builder httpClientBuilder1 = httpClientBuilder
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .dispatcher(dispatcher);
        if (interceptor != null) {
            httpClientBuilder1.addNetworkInterceptor(interceptor);
        }
        // retrofitBuilder also keeps this client afterwards, because client() replaces the one it
        // was given before.
        Retrofit linkRetrofit = retrofitBuilder
                .client(httpClientBuilder1.build())
                .baseUrl(UriUtil.getHomeUriBase())
                .build();
        // The interceptor is taken off the shared builder after the client is built, so the next
        // progress service doesn't add a second copy alongside its own.
        if (interceptor != null) {
            httpClientBuilder.networkInterceptors().remove(interceptor);
        }
        return linkRetrofit.create(serviceClass);
    }
}

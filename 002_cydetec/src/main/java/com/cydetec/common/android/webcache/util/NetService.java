/*
 * Builds a new Retrofit proxy for the given service interface on every call, with Gson conversion,
 * the HttpCall adapter and a fresh OkHttpClient.
 */
package com.cydetec.common.android.webcache.util;

import com.cydetec.env.ServerSetting;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetService {

    public static <S> S createService(Class<S> service) {

       return new Retrofit.Builder()
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .baseUrl(ServerSetting.url("http://appcache.example/"))
                .build()
                .create(service);
    }

}

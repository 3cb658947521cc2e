/*
 * Lazily creates one shared instance that builds Retrofit service proxies for the conversation,
 * message, user, contacts and image endpoints. init must run before the getters are used; until
 * then they return null. Each proxy gets its own OkHttp client with a header interceptor built
 * from the Context and IMParam. Each proxy also gets two call adapter factories whose callbacks
 * pass the Response to handleIMResponse. That handler reads BaseResponseInfo bodies and, for errno
 * 41201, posts a LoginInvalidInfo event through IPCEventBus.
 */
package com.cydetec.sdk.im.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.net.api.ContactsApi;
import com.cydetec.sdk.im.net.api.ConvApi;
import com.cydetec.sdk.im.net.api.IMHeaderInterceptor;
import com.cydetec.sdk.im.net.api.IMUri;
import com.cydetec.sdk.im.net.api.ImageApi;
import com.cydetec.sdk.im.net.api.ImageUri;
import com.cydetec.sdk.im.net.api.MsgApi;
import com.cydetec.sdk.im.net.api.UserApi;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;

public class IMNetManager {

    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed instance.
     */
    private static volatile IMNetManager sInstance = null;

    /**
     * These stay null until init assigns them, and every later init call replaces all five.
     */
    private ConvApi mConvApi;
    private MsgApi mMsgApi;
    private UserApi mUserApi;
    private ContactsApi mContactsApi;
    private ImageApi mImageApi;

    private IMNetManager() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check, under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static IMNetManager getInstance() {
        if (sInstance == null) {
            synchronized (IMNetManager.class) {
                if (sInstance == null) {
                    sInstance = new IMNetManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The four IM proxies take their base URL from IMUri for imParam.serverEnv. Each proxy
     * receives a fresh IMHeaderInterceptor and its own pair of callbacks.
     */
    public void init(Context context, IMParam imParam) {
        mConvApi = createApi(
                IMUri.getUriBase(imParam.serverEnv),
                imParam.isDebugEnv,
                new IMHeaderInterceptor(context, imParam),
                new HttpCallAdapterFactory.Callback() {
                    // Both adapter callbacks forward to the same handler, so the errno check runs
                    // whichever of the two factories adapts a given call.
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                ConvApi.class);

        mMsgApi = createApi(
                IMUri.getUriBase(imParam.serverEnv),
                imParam.isDebugEnv,
                new IMHeaderInterceptor(context, imParam),
                new HttpCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                MsgApi.class);

        mUserApi = createApi(
                IMUri.getUriBase(imParam.serverEnv),
                imParam.isDebugEnv,
                new IMHeaderInterceptor(context, imParam),
                new HttpCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                UserApi.class);

        mContactsApi = createApi(
                IMUri.getUriBase(imParam.serverEnv),
                imParam.isDebugEnv,
                new IMHeaderInterceptor(context, imParam),
                new HttpCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                ContactsApi.class);

        // Unlike the other four proxies, the image proxy resolves its base URL through ImageUri.
        mImageApi = createApi(
                ImageUri.getUriBase(imParam.serverEnv),
                imParam.isDebugEnv,
                new IMHeaderInterceptor(context, imParam),
                new HttpCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                new RxJavaCallAdapterFactory.Callback() {
                    @Override
                    public void onResponse(Response response) {
                        handleIMResponse(getBaseResponse(response));
                    }
                },
                ImageApi.class);
    }

    public ConvApi getConvApi() {
        return mConvApi;
    }

    public MsgApi getMsgApi() {
        return mMsgApi;
    }

    public UserApi getUserApi() {
        return mUserApi;
    }

    public ContactsApi getContactsApi() {
        return mContactsApi;
    }

    public ImageApi getImageApi() {
        return mImageApi;
    }

    /**
     * Builds a new Gson, OkHttp client and Retrofit instance on each call, so the proxies share no
     * client configuration with each other.
     */
    private <S> S createApi(String baseUrl, boolean isDebug,
                            Interceptor httpHeaderInterceptor,
                            HttpCallAdapterFactory.Callback httpCallback,
                            RxJavaCallAdapterFactory.Callback rxJavaCallback,
                            final Class<S> serviceClass) {
        // Complex map key serialization writes maps with non-primitive keys as arrays of key/value
        // pairs instead of toString keys. serializeNulls makes null fields appear as JSON null
        // rather than being omitted from request bodies.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .create();
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // A null interceptor is skipped, and the client then sends requests without the IM
        // headers.
        if (httpHeaderInterceptor != null) {
            okBuilder.addInterceptor(httpHeaderInterceptor);
        }
        // The header interceptor is added first, so the BODY-level logger, active only in debug,
        // prints requests with those headers already applied.
        if (isDebug) {
            //Log输出拦截器
            final HttpLoggingInterceptor logging = HttpLoggingInterceptor.createLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
            okBuilder.addInterceptor(logging);
        }
        // Retrofit consults call adapter factories in registration order. The rx factory therefore
        // gets the first chance to adapt each method's return type, and the HTTP factory handles
        // what it declines.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create(rxJavaCallback))
                .addCallAdapterFactory(HttpCallAdapterFactory.create(httpCallback))
                .client(okBuilder.build());
        Retrofit retrofit = builder.build();
        // The returned object is a dynamic proxy implementing serviceClass, backed by the client
        // built above.
        return retrofit.create(serviceClass);
    }

    /**
     * 统一处理IM接口请求
     *
     * @param baseResponse
     */
    private void handleIMResponse(final BaseResponseInfo baseResponse) {
        // A null argument, which getBaseResponse returns for missing or non-BaseResponseInfo
        // bodies, is ignored.
        if (baseResponse != null) {
            // Only errno 41201 triggers any action; every other code falls through with no effect.
            // For example, a body with errno 41201 and an error text produces
            // LoginInvalidInfo(41201, that text).
            switch (baseResponse.errno) {
                case 41201:
                    LoginInvalidInfo loginInvalidInfo = new LoginInvalidInfo(baseResponse.errno, baseResponse.error);
                    // The event is posted rather than thrown, so the response still reaches its
                    // caller unchanged while subscribers of the bus receive the notice.
                    IPCEventBus.ipcPost(loginInvalidInfo);
                    break;
            }
        }
    }

    private BaseResponseInfo getBaseResponse(Response response) {
        // The instanceof test filters out null bodies and bodies of any other type, such as lists,
        // so only responses that carry errno and error are inspected.
        if (response != null && response.body() != null && response.body() instanceof BaseResponseInfo) {
            return (BaseResponseInfo) response.body();
        }
        return null;
    }
}

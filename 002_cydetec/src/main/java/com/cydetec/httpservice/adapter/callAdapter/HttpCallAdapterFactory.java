/*
 * Turns Retrofit calls into HttpCall objects. get accepts only a parameterized HttpCall return
 * type and uses its type argument as the body type. It uses Retrofit's callback executor, or one
 * that posts to the main looper when none is set. Each adapted call wraps a Retrofit Call: a
 * response reaches the optional factory callback first, then hops to the executor and is
 * dispatched by status code. A failure hops straight to the executor as a network or unexpected
 * error. clone keeps the executor and factory callback, so a retried call behaves like the first.
 */
package com.cydetec.httpservice.adapter.callAdapter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return HttpCall&lt;T&gt;. Every response, of enqueue and of execute, is first
 * shown to the factory's Callback, if any.
 */
public final class HttpCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Sees every HTTP response of the calls this factory made, before their own callback does.
     */
    public interface Callback {
        /**
         * Runs on the thread the wrapped Call reports on, before the executor hop. A failure that
         * has no response never reaches it.
         */
        void onResponse(Response response);
    }

    /**
     * Null means no observer; each wrapped call checks for null before calling it.
     */
    @Nullable
    private final Callback mCallback;

    private HttpCallAdapterFactory(@Nullable Callback callback) {
        mCallback = callback;
    }

    public static HttpCallAdapterFactory create() {
        return new HttpCallAdapterFactory(null);
    }

    public static HttpCallAdapterFactory create(@Nullable Callback callback) {
        return new HttpCallAdapterFactory(callback);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its next adapter factory for every other return type.
        if (getRawType(returnType) != HttpCall.class) {
            return null;
        }
        // A raw HttpCall with no type argument fails when Retrofit looks up the adapter for that
        // service method.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("HttpCall must have generic type (e.g., HttpCall<ResponseBody>)");
        }
        // For HttpCall<? extends Foo> this yields Foo, the type the converters must produce from
        // the body.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Executor executor = retrofit.callbackExecutor();
        final Executor callbackExecutor = executor != null ? executor : new MainThreadExecutor();
        return new CallAdapter<Object, HttpCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public HttpCall<Object> adapt(Call<Object> call) {
                // Each Retrofit call gets its own wrapper, but all wrappers share this executor
                // and factory callback.
                return new HttpCallAdapter<>(call, callbackExecutor, mCallback);
            }
        };
    }

    private static final class MainThreadExecutor implements Executor {
        /**
         * The handler is bound to the main looper, so posted runnables run on the main thread in
         * the order they were posted.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            mHandler.post(runnable);
        }
    }

    /**
     * Sorts the outcome: 204 noContent, other 2xx success, 401 unauthenticated, other 4xx
     * clientError, 5xx serverError, I/O failure networkError, anything else unexpectedError.
     */
    static final class HttpCallAdapter<T> implements HttpCall<T> {
        private final Call<T> mCall;
        private final Executor mCallbackExecutor;
        @Nullable
        private final Callback mFactoryCallback;

        HttpCallAdapter(Call<T> call, Executor callbackExecutor, @Nullable Callback factoryCallback) {
            mCall = call;
            mCallbackExecutor = callbackExecutor;
            mFactoryCallback = factoryCallback;
        }

        @Override
        public void enqueue(final HttpCallback<T> callback) {
            mCall.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    // The raw response is shown here, before dispatch sorts it, so the observer
                    // sees error codes too.
                    if (mFactoryCallback != null) {
                        mFactoryCallback.onResponse(response);
                    }
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatch(response, callback);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    mCallbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Timeouts and connection problems arrive as IOException and go to
                            // networkError. Anything else, such as a converter's runtime
                            // exception, goes to unexpectedError.
                            if (t instanceof IOException) {
                                callback.networkError((IOException) t, HttpCallAdapter.this);
                            } else {
                                callback.unexpectedError(t, HttpCallAdapter.this);
                            }
                        }
                    });
                }
            });
        }

        /**
         * The order of checks matters. 204 is tested before the general 2xx range, so an empty
         * response never reaches success, and 401 is tested before the other 4xx codes. For
         * example, 404 goes to clientError, and a 302 or a 1xx code goes to unexpectedError.
         */
        private void dispatch(Response<T> response, HttpCallback<T> callback) {
            int code = response.code();
            if (code == 204) {
                callback.noContent(response, this);
            } else if (code >= 200 && code < 300) {
                callback.success(response.body(), this);
            } else if (code == 401) {
                callback.unauthenticated(response, this);
            } else if (code >= 400 && code < 500) {
                callback.clientError(response, this);
            } else if (code >= 500 && code < 600) {
                callback.serverError(response, this);
            } else {
                callback.unexpectedError(new RuntimeException("Unexpected response " + response), this);
            }
        }

        @Override
        public Response<T> execute() throws IOException {
            // execute does not dispatch; the caller gets the raw response. An IOException here
            // propagates without the factory callback seeing anything.
            Response<T> response = mCall.execute();
            if (mFactoryCallback != null) {
                mFactoryCallback.onResponse(response);
            }
            return response;
        }

        @Override
        public void cancel() {
            mCall.cancel();
        }

        @Override
        public boolean isCanceled() {
            return mCall.isCanceled();
        }

        @Override
        public Request request() {
            return mCall.request();
        }

        @SuppressWarnings("CloneDoesntCallSuperClone")
        @Override
        public HttpCall<T> clone() {
            // mCall.clone() gives a fresh, unexecuted call, so the copy can be sent even after the
            // original has been.
            return new HttpCallAdapter<>(mCall.clone(), mCallbackExecutor, mFactoryCallback);
        }
    }
}

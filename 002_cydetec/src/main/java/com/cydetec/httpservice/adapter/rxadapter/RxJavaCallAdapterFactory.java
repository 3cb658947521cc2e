/*
 * Wraps Retrofit's RxJava 1 adapter factory. get asks the delegate for an adapter; when a factory
 * callback exists, it hands the delegate an ObservedCall around each Call. Every response then
 * passes the callback before the delegate turns it into a stream. Without a callback the
 * delegate's adapters are returned unchanged, so the class adds nothing. Failures without a
 * response reach the subscriber without passing the callback.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return RxJava 1 types (Observable, Single, Completable), through Retrofit's
 * adapter-rxjava. Every HTTP response is first shown to the factory's Callback, if any.
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Sees every HTTP response of the calls this factory made, before their subscriber does.
     */
    public interface Callback {
        /**
         * Runs on whichever thread executes the call or receives its response, before the stream
         * emits.
         */
        void onResponse(Response response);
    }

    private final retrofit2.adapter.rxjava.RxJavaCallAdapterFactory mDelegate;
    @Nullable
    private final Callback mCallback;

    private RxJavaCallAdapterFactory(@Nullable Callback callback) {
        mDelegate = retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create();
        mCallback = callback;
    }

    /**
     * Calls run synchronously on the subscribing thread.
     */
    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory(null);
    }

    public static RxJavaCallAdapterFactory create(@Nullable Callback callback) {
        return new RxJavaCallAdapterFactory(callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) mDelegate.get(returnType, annotations, retrofit);
        // The delegate answers null for return types it does not handle, and Retrofit then moves
        // on to its next factory.
        if (delegate == null) {
            return null;
        }
        // With nothing to observe, the delegate's adapter is used directly and no wrapper is
        // built.
        if (mCallback == null) {
            return delegate;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                // The delegate runs its stream against the wrapper, so whether it uses execute or
                // enqueue, each response passes through the callback.
                return delegate.adapt(new ObservedCall<>(call, mCallback));
            }
        };
    }

    /**
     * Forwards to the real call and shows each response to the factory's Callback.
     */
    private static final class ObservedCall<T> implements Call<T> {
        private final Call<T> mCall;
        private final Callback mCallback;

        ObservedCall(Call<T> call, Callback callback) {
            mCall = call;
            mCallback = callback;
        }

        @Override
        public Response<T> execute() throws IOException {
            // If execute throws, the callback is skipped and the exception reaches the stream.
            Response<T> response = mCall.execute();
            mCallback.onResponse(response);
            return response;
        }

        @Override
        public void enqueue(final retrofit2.Callback<T> callback) {
            mCall.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    mCallback.onResponse(response);
                    // The wrapper, not the inner call, is passed on, so the delegate keeps working
                    // with the observed call.
                    callback.onResponse(ObservedCall.this, response);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    callback.onFailure(ObservedCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return mCall.isExecuted();
        }

        @Override
        public void cancel() {
            mCall.cancel();
        }

        @Override
        public boolean isCanceled() {
            return mCall.isCanceled();
        }

        @SuppressWarnings("CloneDoesntCallSuperClone")
        @Override
        public Call<T> clone() {
            // A clone wraps a clone of the inner call, so any copy the delegate sends is still
            // observed.
            return new ObservedCall<>(mCall.clone(), mCallback);
        }

        @Override
        public Request request() {
            return mCall.request();
        }

        @Override
        public okio.Timeout timeout() {
            return mCall.timeout();
        }
    }
}

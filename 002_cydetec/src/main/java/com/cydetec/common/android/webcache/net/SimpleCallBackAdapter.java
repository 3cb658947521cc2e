/*
 * Funnels every HttpCallback outcome into a single abstract onResponse, and drops the results of
 * canceled calls. Success passes the entity. noContent and the three HTTP error callbacks pass the
 * Response. Network and unexpected errors pass the Throwable, and the other two arguments are
 * null. Subclasses implement onResponse, and when they override a @CallSuper method they must call
 * super so that the routing still happens.
 */
package com.cydetec.common.android.webcache.net;

import android.support.annotation.CallSuper;
import android.util.Log;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import java.io.IOException;

import retrofit2.Response;

public abstract class SimpleCallBackAdapter<T> implements HttpCallback<T> {
    private static final String TAG = "HttpCallback";

    @Override public void success(T entity, HttpCall<T> httpCall) {
        handleCallCancel(entity, null, null, httpCall);
    }

    @CallSuper
    @Override
    public void noContent(Response<T> response, HttpCall<T> httpCall) {
        handleCallCancel(null, response, null, httpCall);
    }

    @CallSuper
    @Override
    public void unauthenticated(Response<T> response, HttpCall<T> httpCall) {
        handleCallCancel(null, response, null, httpCall);
    }

    @CallSuper
    @Override
    public void clientError(Response<T> response, HttpCall<T> httpCall) {
        handleCallCancel(null, response, null, httpCall);
    }

    @CallSuper
    @Override
    public void serverError(Response<T> response, HttpCall<T> httpCall) {
        handleCallCancel(null, response, null, httpCall);
    }

    @Override
    public void networkError(IOException e, HttpCall<T> httpCall) {
        handleCallCancel(null, null, e, httpCall);
    }

    @CallSuper
    @Override
    public void unexpectedError(Throwable t, HttpCall<T> httpCall) {
        handleCallCancel(null, null, t, httpCall);
    }

    /**
     * Logs any throwable first, even for a canceled call, and then forwards to onResponse only
     * when the call is null or not canceled.
     */
    private void handleCallCancel(T entity, Response<?> response, Throwable t, HttpCall<T> httpCall) {
        if (t != null) {
            Log.e(TAG, "api exception is " + t.getMessage());
        }

        if (httpCall != null && httpCall.isCanceled()) {
            Log.e("cancel", "-------------");
        } else {
            onResponse(entity, response, t);
        }
    }

    /**
     * At most one of entity, response and t is non-null for each callback; a success with a null
     * entity passes all three as null.
     */
    protected abstract void onResponse(T entity, Response<?> response, Throwable t);
}

package com.cydetec.httpservice.adapter.callAdapter;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Response;

/**
 * A Retrofit call whose asynchronous outcome arrives split by kind in an HttpCallback. Return it
 * from a service method; HttpCallAdapterFactory makes it.
 */
public interface HttpCall<T> extends Cloneable {

    /**
     * Sends the request in the background; the callback runs on the main thread.
     */
    void enqueue(HttpCallback<T> callback);

    /**
     * Sends the request on the calling thread.
     */
    Response<T> execute() throws IOException;

    /**
     * A canceled call still reports to its callback; the callback can ask isCanceled.
     */
    void cancel();

    boolean isCanceled();

    Request request();

    /**
     * A new, unsent call with the same request, for a retry.
     */
    HttpCall<T> clone();
}

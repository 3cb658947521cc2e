/*
 * Callback for an HTTP call's outcome, with one method per kind: success, unexpected error, I/O
 * network error, 4xx, 5xx, 401 and 204. Each method also receives the HttpCall involved.
 */
package com.cydetec.httpservice.adapter.callAdapter;

import java.io.IOException;

import retrofit2.Response;

public interface HttpCallback<T> {

    void success(T response, HttpCall<T> call);

    void unexpectedError(Throwable error, HttpCall<T> call);

    /**
     * Takes IOException specifically, separating transport failures from other throwables.
     */
    void networkError(IOException error, HttpCall<T> call);

    /**
     * 4xx
     */
    void clientError(Response<T> response, HttpCall<T> call);

    /**
     * 5xx
     */
    void serverError(Response<T> response, HttpCall<T> call);

    /**
     * 401
     */
    void unauthenticated(Response<T> response, HttpCall<T> call);

    /**
     * 204
     */
    void noContent(Response<T> response, HttpCall<T> call);

}

/*
 * intercept passes requests through unchanged when they have no body or already carry a
 * Content-Encoding. Otherwise it swaps the body for one made by gzip, which compresses it into
 * memory before the request goes on.
 */
package com.cydetec.common.dig.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Sends request bodies gzip-compressed, with "Content-Encoding: gzip". Requests without a body or
 * already encoded pass unchanged.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody body = originalRequest.body();
        // A present Content-Encoding means the body is already encoded; compressing it again would
        // encode it twice.
        if (body == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzip(body))
                .build();
        return chain.proceed(compressedRequest);
    }

    /**
     * Compresses the whole body up front, so the request keeps a Content-Length.
     */
    private static RequestBody gzip(final RequestBody body) throws IOException {
        final Buffer compressed = new Buffer();
        BufferedSink gzipSink = Okio.buffer(new GzipSink(compressed));
        body.writeTo(gzipSink);
        // Closing finishes the gzip stream and writes its trailer; without it the buffer would
        // hold a truncated stream.
        gzipSink.close();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The exact compressed size is known in advance.
                return compressed.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // snapshot copies the bytes without draining the buffer, so the body can be
                // written again on a retry or redirect.
                sink.write(compressed.snapshot());
            }
        };
    }
}

/*
 * Wraps each request body in a ProgressRequestBody so that upload bytes are reported to one shared
 * ProgressListener. The tag is the first progress-tag query value, or else the full URL string.
 * The tag parameter is removed before the request goes on, so the server does not receive it.
 * Requests without a body pass through unchanged, tag parameter included.
 */
package com.cydetec.home.library.core.service.progress;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传进度拦截器
 */
public class UploadProgressInterceptor implements Interceptor {
    private ProgressListener progressListener;

    public UploadProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String tag = "";
        List<String> list = httpUrl.queryParameterValues(ProgressListener.PROGRESS_TAG);
        if (list != null && list.size() > 0) {
            // If the tag parameter repeats, only its first value is used.
            tag = list.get(0);
        } else {
            // For example, a URL with no tag parameter uses its whole string, query included, as
            // the tag.
            tag = httpUrl.toString();
        }
        if (request.body() == null) {
            return chain.proceed(request);
        }
        httpUrl = httpUrl.newBuilder()
                .removeAllQueryParameters(ProgressListener.PROGRESS_TAG)
                .build();

        Request newRequest = request.newBuilder()
                .url(httpUrl)
                .method(request.method(), new ProgressRequestBody(tag, request.body(),
                        progressListener))
                .build();

        return chain.proceed(newRequest);
    }
}

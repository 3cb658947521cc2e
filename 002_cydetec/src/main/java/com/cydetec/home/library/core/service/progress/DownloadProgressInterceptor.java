/*
 * Wraps every response body so that reading it reports progress. The tag is worked out before
 * proceed, and the PROGRESS_TAG parameter is removed from the URL that is actually sent. The
 * wrapper reports the running byte count and contentLength after each read, with done true once
 * the source is exhausted. Reports happen only as the consumer reads the body, on the consumer's
 * thread.
 */
package com.cydetec.home.library.core.service.progress;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截器: the response body tells the listener how many of its bytes have been read. The
 * tag is the request's PROGRESS_TAG parameter (taken off before sending), else its URL.
 */
public class DownloadProgressInterceptor implements Interceptor {
    private ProgressListener progressListener;

    public DownloadProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String tag;
        List<String> list = httpUrl.queryParameterValues(ProgressListener.PROGRESS_TAG);
        // Only the first value becomes the tag, but every copy of the parameter is stripped. A URL
        // carrying it twice reports under the first value and sends neither.
        if (list != null && list.size() > 0) {
            tag = list.get(0);
            httpUrl = httpUrl.newBuilder().removeAllQueryParameters(ProgressListener.PROGRESS_TAG).build();
            request = request.newBuilder().url(httpUrl).build();
        } else {
            // Without the parameter, the whole URL, query included, is the tag.
            tag = httpUrl.toString();
        }
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new ProgressResponseBody(tag, response.body(), progressListener))
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String mTag;
        private final ResponseBody mBody;
        private final ProgressListener mListener;
        /**
         * Created once so that every caller of source() shares one counting stream; a second
         * wrapper would restart the count at zero.
         */
        private BufferedSource mSource;

        ProgressResponseBody(String tag, ResponseBody body, ProgressListener listener) {
            mTag = tag;
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // A read of -1 at the end adds nothing, so the last call reports the total
                        // with done true. contentLength can be -1 when unknown and is passed on as
                        // it is.
                        mRead += read != -1 ? read : 0;
                        mListener.onProgress(mTag, mRead, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return mSource;
        }
    }
}

/*
 * Counts bytes as they pass through a forwarding sink to the real one. After each write it reports
 * the running count, the total from contentLength, and done when the two are equal. Each writeTo
 * call builds a new sink, so a rewrite counts from zero again.
 */
package com.cydetec.home.library.core.service.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that tells the listener, under tag, how many of its bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {

    private final String mTag;
    private final RequestBody mBody;
    private final ProgressListener mListener;

    public ProgressRequestBody(String tag, RequestBody body, ProgressListener listener) {
        mTag = tag;
        mBody = body;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once, so every callback compares against the same total. With an unknown length of
        // -1, the count never equals it and done stays false.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long mWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                mWritten += byteCount;
                mListener.onProgress(mTag, mWritten, total, mWritten == total);
            }
        });
        mBody.writeTo(progressSink);
        // The buffered wrapper holds bytes until it is flushed. Flushing pushes the tail through
        // write, which makes the final progress call.
        progressSink.flush();
    }
}

/*
 * Logs each HTTP exchange as it passes through the OkHttp chain, at the detail the current level
 * allows. It logs the request line, then the headers, then the request body when it is neither
 * content-encoded nor binary. The call then proceeds and is timed, and the response line, headers
 * and body are logged by the same rules. The response body is buffered inside its own source and
 * the log reads a clone, so the caller still receives every byte. A failed exchange logs the
 * exception and rethrows it.
 */
package com.cydetec.httpservice.interceptor;

import android.util.Log;

import com.cydetec.httpservice.HttpService;
import com.cydetec.httpservice.utils.Util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs requests and responses to logcat under HttpService's tag, while HttpService.loggable()
 * holds. Response bodies are logged only while HttpService.enableResponseLog() holds.
 */
public final class HttpLoggingInterceptor implements Interceptor {

    /**
     * Used whenever a body's content type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Request and response lines.
         */
        BASIC,
        /**
         * Request and response lines and their headers.
         */
        HEADERS,
        /**
         * Request and response lines, their headers and bodies.
         */
        BODY
    }

    /**
     * volatile so a setLevel from another thread is seen by the next request. intercept reads it
     * once into a local, so one exchange uses one level throughout.
     */
    private volatile Level mLevel = Level.NONE;

    private HttpLoggingInterceptor() {
    }

    /**
     * A new interceptor at Level.NONE.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        mLevel = Util.checkNotNull(level, "level == null. Use Level.NONE instead.");
        return this;
    }

    public Level getLevel() {
        return mLevel;
    }

    private static void log(String message) {
        Log.d(HttpService.getHttpTAG(), message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = mLevel;
        Request request = chain.request();
        // Either switch being off skips all logging for this exchange, including the timing.
        if (level == Level.NONE || !HttpService.loggable()) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        // BODY implies HEADERS, so the level acts as a ladder.
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        String requestStartMessage = "--> " + request.method() + ' ' + request.url();
        if (!logHeaders && requestBody != null) {
            // An unknown length shows as -1 here.
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        log(requestStartMessage);

        if (logHeaders) {
            if (requestBody != null) {
                // These two come from the body, not the header list, so they are logged only when
                // the headers do not already carry them, which avoids printing them twice.
                if (requestBody.contentType() != null && request.header("Content-Type") == null) {
                    log("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1 && request.header("Content-Length") == null) {
                    log("Content-Length: " + requestBody.contentLength());
                }
            }
            logHeaders(request.headers());

            if (!logBody || requestBody == null) {
                log("--> END " + request.method());
            } else if (bodyEncoded(request.headers())) {
                log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                // The body is written into a separate buffer just for logging.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = charsetOf(requestBody.contentType());
                if (isPlaintext(buffer)) {
                    log(buffer.readString(charset));
                    log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    log("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }

        // Timing starts after the request is logged, so the logging itself is not counted.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody != null ? responseBody.contentLength() : -1;
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        // With only the request and response lines enabled, this reads like: <-- 200 OK followed
        // by the URL, then (120ms, 512-byte body). The size part is left off when headers are
        // logged.
        log("<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "") + ')');

        if (logHeaders) {
            logHeaders(response.headers());

            // HttpHeaders.hasBody is false for responses that carry no body, such as a 204, so
            // only the END line is written.
            if (!logBody || !HttpService.enableResponseLog() || responseBody == null
                    || !HttpHeaders.hasBody(response)) {
                log("<-- END HTTP");
            } else if (bodyEncoded(response.headers())) {
                log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Buffer the entire body; the caller still reads it from the same source.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                if (!isPlaintext(buffer)) {
                    log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    // Binary bodies return early, after writing their own END line with the
                    // buffered size.
                    return response;
                }
                // A declared length of 0 skips the text but still logs the END line.
                if (contentLength != 0) {
                    // The read consumes only the clone, leaving the source's buffer intact for the
                    // caller.
                    log(buffer.clone().readString(charsetOf(responseBody.contentType())));
                }
                log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return response;
    }

    private static void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType contentType) {
        // charset(UTF8) falls back to UTF-8 when the content type has no charset parameter.
        return contentType != null ? contentType.charset(UTF8) : UTF8;
    }

    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // identity means no encoding. Any other value, gzip for example, is skipped because its
        // bytes would not read as text.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Whether the body's first 16 code points look like text (no control characters other than
     * white space).
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // 64 bytes is enough for 16 code points of up to 4 UTF-8 bytes each; shorter bodies
            // are copied whole, and an empty body counts as text.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab and newline are control characters but also whitespace, so they pass; a NUL
                // byte fails.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A prefix that ends partway through a multi-byte code point throws EOFException and
            // is treated as binary.
            return false;
        }
    }
}

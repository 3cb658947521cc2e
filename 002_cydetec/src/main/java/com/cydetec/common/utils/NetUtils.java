/*
 * Performs blocking HTTP GETs through one shared OkHttp client: getJson returns a response body as
 * a string, and downloadFile streams a body into a file. Both build their request with buildGet
 * and return null for a non-2xx status, a missing body, an I/O failure or a malformed url. Each
 * closes the response in finally, so the connection is released on every path.
 */
package com.cydetec.common.utils;

import com.cydetec.common.utils.io.CloseableUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP GETs; call them off the main thread.
 */
public final class NetUtils {

    /**
     * Both methods share this one client and its connection pool. A connect slower than 15 s, or a
     * read gap longer than 30 s, fails the call with an IOException, which both methods turn into
     * null.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private NetUtils() {
        throw new AssertionError("No instance");
    }

    /**
     * header() replaces any earlier value of the same name, so only one value per header can be
     * sent. A null map sends no extra headers. Builder.url throws IllegalArgumentException on a
     * malformed url, which both callers catch.
     */
    private static Request buildGet(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    /**
     * The body of a successful GET with the given headers, or null on any failure.
     */
    public static String getJson(String url, Map<String, String> headers) {
        Response response = null;
        try {
            response = sClient.newCall(buildGet(url, headers)).execute();
            ResponseBody body = response.body();
            // isSuccessful holds only for codes 200..299, so a 404 gives null even when it has a
            // body. body.string() reads the whole body into memory.
            return response.isSuccessful() && body != null ? body.string() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } finally {
            // When execute threw, response is still null, and closeSilently skips it.
            CloseableUtil.closeSilently(response);
        }
    }

    /**
     * Downloads the url into dir/fileName, replacing that file.
     *
     * @return the file, or null when the download failed (a partial file is deleted)
     */
    public static File downloadFile(String url, File dir, String fileName) {
        File file = new File(dir, fileName);
        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            response = sClient.newCall(buildGet(url, null)).execute();
            ResponseBody body = response.body();
            // This check returns before the file is opened, so an existing file of that name is
            // left untouched.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            in = body.byteStream();
            // Opening the stream truncates any existing file. If dir is missing this throws, and
            // the catch finds no file to delete.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return file;
        } catch (IOException | IllegalArgumentException e) {
            // The stream is closed before the delete so the file handle is released first. Setting
            // out to null keeps finally from closing it a second time.
            CloseableUtil.closeSilently(out);
            out = null;
            file.delete();
            return null;
        } finally {
            CloseableUtil.closeSilently(out);
            CloseableUtil.closeSilently(in);
            CloseableUtil.closeSilently(response);
        }
    }
}

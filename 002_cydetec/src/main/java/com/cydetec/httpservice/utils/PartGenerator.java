/*
 * Builds okhttp multipart pieces: plain string bodies, and file form-data parts that default to
 * the multipart/form-data media type. The private constructor throws, so the class is used only
 * through its static methods.
 */
package com.cydetec.httpservice.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PartGenerator {

    private static final MediaType MULTIPART_FORM_DATA = MultipartBody.FORM;

    private PartGenerator() {
        throw new IllegalStateException("No instance");
    }

    public static RequestBody createPartFromString(final String content) {
        return RequestBody.create(MULTIPART_FORM_DATA, content);
    }

    public static MultipartBody.Part createPartFromFile(final String description, final File file) {
        return createPartFromFile(MULTIPART_FORM_DATA, description, file);
    }

    public static MultipartBody.Part createPartFromFile(final MediaType mediaType, final String description, final File file) {
        RequestBody requestFile = RequestBody.create(mediaType, Util.checkNotNull(file, "file == null"));
        // The part's form field name is description, and its filename header is the file's own
        // name, so a File at /tmp/a.jpg is sent with filename a.jpg.
        return MultipartBody.Part.createFormData(description, file.getName(), requestFile);
    }
}

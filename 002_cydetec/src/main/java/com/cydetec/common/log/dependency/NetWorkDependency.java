package com.cydetec.common.log.dependency;

import android.support.annotation.NonNull;

import okhttp3.Interceptor;

/**
 * What the log upload needs from the host.
 */
public interface NetWorkDependency {

    /**
     * How the names of the upload's form fields are written.
     */
    enum PostNameStyle {
        /**
         * ucId, isCrash
         */
        CAMELCASE,
        /**
         * uc_id, is_crash
         */
        UNDERLINE
    }

    /**
     * Where the zipped log files are posted; empty means no upload.
     */
    @NonNull
    String getUploadUrl();

    /**
     * Added to the upload's HTTP client, such as for headers the server wants.
     */
    @NonNull
    Interceptor[] getHeadInterceptors();

    @NonNull
    PostNameStyle getPostNameStyle();
}

/*
 * Supplies the logging library's settings: debug mode follows UriUtil.isDebug(), file log level
 * fixed at 1, no upload URL, no extra header interceptors, and camel-case post names.
 */
package com.cydetec.home.utils;

import android.support.annotation.NonNull;

import com.cydetec.common.log.dependency.LogDependency;
import com.cydetec.common.log.dependency.NetWorkDependency;
import com.cydetec.home.library.core.util.UriUtil;

import okhttp3.Interceptor;

public class LogDependencyImpl implements LogDependency {
    @Override
    public boolean isDebug() {
        return UriUtil.isDebug();
    }
    @Override
    public int getFileLogLevel() {
        return 1;
    }

    @NonNull
    @Override
    public String getUploadUrl() {
        return null;
    }

    @NonNull
    @Override
    public Interceptor[] getHeadInterceptors() {
        // An empty array contributes no header interceptors rather than a null the library would
        // have to check.
        return new Interceptor[0];
    }

    @NonNull
    @Override
    public NetWorkDependency.PostNameStyle getPostNameStyle() {
        return NetWorkDependency.PostNameStyle.CAMELCASE;
    }
}

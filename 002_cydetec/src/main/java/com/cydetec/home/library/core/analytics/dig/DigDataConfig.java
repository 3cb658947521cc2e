/*
 * Supplies the analytics client's settings: the upload endpoint and whether to print to logcat,
 * both switched by UriUtil.isDebug() between a test and a production setting.
 */
package com.cydetec.home.library.core.analytics.dig;

import android.support.annotation.NonNull;

import com.cydetec.common.dig.DigConfig;
import com.cydetec.home.library.core.util.UriUtil;

public class DigDataConfig implements DigConfig {

    @NonNull
    @Override
    public String getServerType() {
        return UriUtil.isDebug() ? "https://test.dig.analytics.example/home.gif" : "https://dig.analytics.example/home.gif";
    }

    @Override
    public boolean isPrintLogCat() {
        return UriUtil.isDebug();
    }
}

/*
 * Supplies the server type and logcat switch for the upload client that AnalyticsUploader builds,
 * taken from the analytics SDK dependency.
 */
package com.cydetec.sdk.analytics.internal.upload;

import android.support.annotation.NonNull;

import com.cydetec.common.dig.DigConfig;
import com.cydetec.sdk.analytics.AnalyticsSdk;

class DigConfigImpl implements DigConfig {
    @NonNull
    @Override
    public String getServerType() {
        // Read on each call, not cached, so a later dependency change is seen.
        return AnalyticsSdk.getDependency().getUploadServerType();
    }

    @Override
    public boolean isPrintLogCat() {
        return AnalyticsSdk.getDependency().isDebug();
    }
}

/*
 * Supplies optional extra JSON data for an adapter item, looked up by its getView position.
 */
package com.cydetec.sdk.analytics.dependency;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

public interface AnalyticsExtraParams {
    /**
     * @param position adapter.getView(int position)中的position
     * @return 该item对应的额外数据
     */
    @Nullable
    JsonObject getExtraParams(int position);
}

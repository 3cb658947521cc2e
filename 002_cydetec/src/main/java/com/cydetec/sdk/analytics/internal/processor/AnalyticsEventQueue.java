/*
 * Buffers analytics beans in a list on the UI thread and hands them to AnalyticsStorageManager in
 * one batch when postProcessAndSaveEvents is called.
 */
package com.cydetec.sdk.analytics.internal.processor;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.storage.AnalyticsStorageManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列缓存，目的是把数据缓存到队列中，最后一次性批量处理。<br/>
 * 该类只能在UiThread中使用。
 */
class AnalyticsEventQueue {
    private static final String TAG = "AnalyticsEventQueue";

    private final List<AnalyticsEventBean> mItemList = new ArrayList<>();

    @UiThread
    void addInputEvent(@NonNull AnalyticsEventBean inputBean) {
        mItemList.add(inputBean);
        // The JSON dump of each bean is built only when the dependency reports debug mode, so
        // other runs skip the serialization.
        if (AnalyticsSdk.getDependency().isDebug()) {
            Logg.d(TAG, "addInputEvent: " + JsonTools.toJson(inputBean));
        }
    }

    @UiThread
    void postProcessAndSaveEvents() {
        // Copying before clearing hands storage a list that later addInputEvent calls cannot
        // change, and an empty buffer skips the insert.
        List<AnalyticsEventBean> list = new ArrayList<>(mItemList);
        mItemList.clear();
        if (CollectionUtil.isNotEmpty(list)) {
            AnalyticsStorageManager.getInstance().insertEventList(list);
        }
    }
}

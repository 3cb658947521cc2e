/*
 * Adds view-specific fields on top of an EventBasicBean: an item id, an xpath, a list index, the
 * view's text and extra JSON parameters. One constructor takes a bare item id for sources with no
 * View, and the other reads everything from a ViewIdExtractor result. fillAnalyticsEventField
 * first delegates to the wrapped basic bean, then writes these fields into the storage bean's
 * mEventData object under fixed keys.
 */
package com.cydetec.sdk.analytics.internal.event.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.analytics.internal.event.AnalyticsEventBeanGenerator;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.util.Locale;

/**
 * 视图事件相关基础类。
 */
public class ViewEventBasicBean implements AnalyticsEventBeanGenerator {
    private static final String KEY_ITEM_ID = "item_id";
    private static final String KEY_XPATH = "xpath";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_TITLE = "title";
    private static final String KEY_EXTRA = "extra";

    public final EventBasicBean mEventBasicBean;

    public final String mItemId;

    public final String mXPath;

    // 列表 item 事件才有，否则为 -1
    public final int mIndexInList;

    // 控件的文字
    public final String mTitle;

    public final JsonObject mExtraParams;

    /**
     * Used where only an id is known: xpath and title stay null and the index is -1, so
     * fillAnalyticsEventField leaves out the location key.
     */
    public ViewEventBasicBean(@NonNull EventBasicBean eventBasicBean, String itemId, @Nullable JsonObject extraParams) {
        mEventBasicBean = eventBasicBean;
        mItemId = itemId;
        mXPath = null;
        mIndexInList = -1;
        mTitle = null;
        // Empty or null extras are stored as null; otherwise the result of GsonUtils.deepCopy is
        // kept instead of the caller's object.
        mExtraParams = !GsonUtils.isEmpty(extraParams) ? GsonUtils.deepCopy(extraParams) : null;
    }

    public ViewEventBasicBean(@NonNull EventBasicBean eventBasicBean, @Nullable ViewIdExtractor.ViewIdInfo viewIdInfo,
                              @Nullable JsonObject extraParams) {
        mEventBasicBean = eventBasicBean;
        mExtraParams = GsonUtils.isEmpty(extraParams) ? null : GsonUtils.deepCopy(extraParams);
        if (viewIdInfo != null) {
            mItemId = viewIdInfo.mItemId;
            mXPath = viewIdInfo.mXPath;
            mIndexInList = viewIdInfo.mIndexInList;
            // Only a TextView or one of its subclasses, such as Button, supplies a title, taken
            // from its current text.
            if (viewIdInfo.mView instanceof TextView) {
                mTitle = ((TextView) viewIdInfo.mView).getText().toString();
            } else {
                mTitle = null;
            }
        } else {
            mItemId = null;
            mXPath = null;
            mIndexInList = -1;
            mTitle = null;
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT,
                "id:%s, xpath:%s, title:%s, index:%d, %s, extras: %s",
                mItemId, mXPath, mTitle,
                mIndexInList, mEventBasicBean.toString(), JsonTools.toJson(mExtraParams));
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean eventBean) {
        mEventBasicBean.fillAnalyticsEventField(eventBean);
        // Item id and xpath are written even when null, which Gson's addProperty stores as JSON
        // null. Title and location appear only when present, and a null extras object also becomes
        // JSON null under the extra key.
        eventBean.mEventData.addProperty(KEY_ITEM_ID, mItemId);
        eventBean.mEventData.addProperty(KEY_XPATH, mXPath);
        if (!TextUtils.isEmpty(mTitle)) {
            eventBean.mEventData.addProperty(KEY_TITLE, mTitle);
        }
        if (mIndexInList != -1) {
            eventBean.mEventData.addProperty(KEY_LOCATION, mIndexInList);
        }
        eventBean.mEventData.add(KEY_EXTRA, mExtraParams);
    }
}

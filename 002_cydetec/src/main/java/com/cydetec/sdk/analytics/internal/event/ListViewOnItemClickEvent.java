/*
 * Represents a tap on an AdapterView row: view basics plus the parent view's id, with the basics
 * written into an AnalyticsEventBean as event ID "7".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.util.Locale;

/**
 * listView点击事件
 */

public class ListViewOnItemClickEvent implements AnalyticsEventBeanGenerator {

    public final ViewEventBasicBean mClickBasicBean;
    public final String mParentViewId;

    public ListViewOnItemClickEvent(@NonNull ViewEventBasicBean clickBasicBean,
                                    String parentViewId) {
        mClickBasicBean = clickBasicBean;
        mParentViewId = parentViewId;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT,
                "ListItemClick: parentId:%s, %s",
                mParentViewId,
                mClickBasicBean.toString());
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        mClickBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        // The ID is set after the view basics, so it wins over any ID they wrote; the parent id
        // goes to toString only.
        mAnalyticsEventBean.mEventId = "7";
    }
}

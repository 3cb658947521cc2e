/*
 * Wraps the view basics of a CompoundButton whose checked state changed, together with the new
 * state, and writes the basics into an AnalyticsEventBean as event ID "7".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * CompoundButton选择状态
 */

public class CompoundButtonCheckChangeEvent implements AnalyticsEventBeanGenerator {
    public final ViewEventBasicBean mClickBasicBean;
    public final boolean mChecked;

    public CompoundButtonCheckChangeEvent(@NonNull ViewEventBasicBean clickBasicBean,
                                          boolean checked) {
        mClickBasicBean = clickBasicBean;
        mChecked = checked;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("BtnCheckStateChange: ")
                .append("checked: ").append(mChecked)
                .append(", ")
                .append(mClickBasicBean.toString());
        return builder.toString();
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        mClickBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        // Set after the view basics are copied, so it replaces any ID they wrote; the same "7" is
        // used by the view click, list item click and dialog button events.
        mAnalyticsEventBean.mEventId = "7";
    }
}

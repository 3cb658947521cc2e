/*
 * Captures the context shared by every analytics event: a timestamp, a longitude/latitude pair and
 * the activity state at the moment of the event. All fields are final. fillAnalyticsEventField
 * copies these values into a storage bean. The view-level bean wraps one of these and calls that
 * method before adding its own fields.
 */
package com.cydetec.sdk.analytics.internal.event.bean;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.internal.event.AnalyticsEventBeanGenerator;
import com.cydetec.sdk.analytics.internal.event.state.ActivityStateBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

/**
 * 用户行为bean基础类。
 */
public class EventBasicBean implements AnalyticsEventBeanGenerator {
    private static final String TAG = "EventBasicBean";

    @NonNull
    public final ActivityStateBean mActivityStateBean;
    // 事件发生时间
    public final long mTimestamp;

    // 经度
    public final double mLongitude;
    // 纬度
    public final double mLatitude;

    /**
     * Stamps the event with AnalyticsTools.getEventTime() when the bean is constructed, so the
     * time is the moment the bean was built, not the moment it is stored.
     */
    public EventBasicBean(@NonNull ActivityStateBean activityStateBean,
                          double longitude, double latitude) {
        this(AnalyticsTools.getEventTime(), longitude, latitude, activityStateBean);
    }

    public EventBasicBean(long timestamp, double longitude, double latitude,
                          @NonNull ActivityStateBean activityStateBean) {
        mTimestamp = timestamp;
        mLongitude = longitude;
        mLatitude = latitude;
        mActivityStateBean = activityStateBean;
    }

    @Override
    public String toString() {
        return StringUtil.format("%s, long:%f, lat:%f, ActivityState:%s",
                AnalyticsTools.formatFormalTime(mTimestamp), mLongitude, mLatitude, mActivityStateBean);
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean eventBean) {
        eventBean.mTimestamp = mTimestamp;
        // The current and previous UI code and activity come from the state snapshot, and the
        // previous pair is written as the referer fields.
        eventBean.mUiCode = mActivityStateBean.mCurrentUiCode;
        eventBean.mPageClassName = mActivityStateBean.mCurrentActivity;
        eventBean.mRefererUiCode = mActivityStateBean.mPreviousUiCode;
        eventBean.mRefererClassName = mActivityStateBean.mPreviousActivity;
        eventBean.mLongitude = mLongitude;
        eventBean.mLatitude = mLatitude;
    }
}

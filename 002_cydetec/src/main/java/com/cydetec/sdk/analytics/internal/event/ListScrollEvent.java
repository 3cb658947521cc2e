/*
 * Builds exposure events for lists and scroll views from one shape: view basics, the screen
 * resolution, a scroll length, a maximum item index and a bottom flag. Each of the two factory
 * methods fills the field that fits its kind and puts -1 in the other. fillAnalyticsEventField
 * then writes all four values as strings under event ID "8".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * "列表-视图"曝光事件
 */
public class ListScrollEvent implements AnalyticsEventBeanGenerator {
    /**
     * Values for mIsBottom; toString shows REACH_BOTTOM as yes and anything else as no.
     */
    public static final int NOT_BOTTOM = 0;
    public static final int REACH_BOTTOM = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BOTTOM_STATUS {
    }

    public static final String KEY_RESOLUTION = "resolution";
    public static final String KEY_SCROLL_LEN = "scroll_len";
    public static final String KEY_INDEX = "index";
    public static final String KEY_IS_BOTTOM = "is_bottom";

    /**
     * Read once when the class is initialised, so every event shares the resolution taken from the
     * app context at that moment.
     */
    private static final String SCREEN_RESOLUTION = getScreenResolution();

    /**
     * 屏幕分辨率：1080*1920
     *
     * @return 屏幕分辨率
     */
    private static String getScreenResolution() {
        Context appContext = ContextHolder.appContext();
        String size = DeviceUtil.getScreenSize(appContext);
        // Null or empty sizes are returned as they are; otherwise "1080x1920" becomes "1080*1920".
        if (!TextUtils.isEmpty(size)) {
            size = size.replace('x', '*');
        }
        return size;
    }

    public static ListScrollEvent newListEvent(@NonNull ViewEventBasicBean basicBean,
                                               int maxIndex) {
        // List events carry no scroll length (-1) and are always marked NOT_BOTTOM.
        return new ListScrollEvent(basicBean, SCREEN_RESOLUTION, -1, maxIndex, NOT_BOTTOM);
    }

    public static ListScrollEvent newScrollViewEvent(@NonNull ViewEventBasicBean basicBean,
                                                     int scrollLength,
                                                     int isBottom) {
        // Scroll view events carry no item index (-1); isBottom is passed through as given.
        return new ListScrollEvent(basicBean, SCREEN_RESOLUTION, scrollLength, -1, isBottom);
    }

    public ViewEventBasicBean mViewEventBasicBean;
    public final String mScreenResolution;
    /* 可滚动视图曝光 */
    public final int mScrollLength;
    /* 列表曝光 */
    public final int mMaxIndex;
    public final @BOTTOM_STATUS
    int mIsBottom;

    private ListScrollEvent(@NonNull ViewEventBasicBean clickBasicBean,
                            String screenResolution,
                            int scrollLength,
                            int maxIndex,
                            int isBottom) {
        mViewEventBasicBean = clickBasicBean;
        mScreenResolution = screenResolution;
        mScrollLength = scrollLength;
        mMaxIndex = maxIndex;
        mIsBottom = isBottom;
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        mViewEventBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        mAnalyticsEventBean.mEventId = "8";
        mAnalyticsEventBean.mEventData.addProperty(KEY_RESOLUTION, mScreenResolution);
        // Fields that don't apply are still written, so a list event sends scroll_len "-1" and a
        // scroll view event sends index "-1".
        mAnalyticsEventBean.mEventData.addProperty(KEY_SCROLL_LEN, String.valueOf(mScrollLength));
        mAnalyticsEventBean.mEventData.addProperty(KEY_INDEX, String.valueOf(mMaxIndex));
        mAnalyticsEventBean.mEventData.addProperty(KEY_IS_BOTTOM, String.valueOf(mIsBottom));
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT,
                "ListScrollEvent: %s, length:%d, index:%d, isBottom:%s, %s",
                mScreenResolution,
                mScrollLength,
                mMaxIndex,
                mIsBottom == REACH_BOTTOM ? "yes" : "no",
                mViewEventBasicBean.toString());
    }
}

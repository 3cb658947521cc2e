/*
 * Static helpers that let app code attach tracking data to classes and views. Page ids come from
 * the PageId annotation, view ids are kept in a View's content description, and per-view extra
 * parameters live in a JsonObject stored as a view tag. Objects implementing AnalyticsExtraParams
 * can also supply extra parameters for a given trigger mode.
 */
package com.cydetec.sdk.analytics.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.cydetec.sdk.analytics.R;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.dependency.AnalyticsExtraParams;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

// 工具类
public class AnalyticsUtils {

    /**
     * Throwing here also blocks instantiation through reflection, not just through a normal
     * constructor call.
     */
    private AnalyticsUtils() {
        throw new AssertionError("No instance");
    }

    /**
     * 获取注解ID {@link PageId}
     *
     * @param clazz Class
     * @return 注解ID
     */
    @Nullable
    public static String getPageIdAnnotation(@NonNull Class<?> clazz) {
        // Returns null when the class has no PageId annotation.
        PageId pageId = clazz.getAnnotation(PageId.class);
        return pageId != null ? pageId.value() : null;
    }

    @Nullable
    public static ScrollViewCollector getCollector(@NonNull ScrollView scrollView) {
        // The collector comes from PageDataManager and may be null; AnalyticsScrollView caches a
        // non-null result.
        return PageDataManager.getInstance().obtainScrollCollector(scrollView);
    }

    /**
     * 设置 View 的 uniqueId（保存在 contentDescription 中）
     *
     * @param view   目标 View
     * @param itemId 要设置的ID
     */
    public static void setViewId(@NonNull View view, CharSequence itemId) {
        // Overwrites any existing content description, which is also the text accessibility
        // services read aloud for the view.
        view.setContentDescription(itemId);
    }

    // 读取通过 setViewId 设置的ID
    public static CharSequence getViewId(@NonNull View view) {
        return view.getContentDescription();
    }

    /**
     * 获取 View 上保存的埋点参数对象，不存在时创建并保存
     * <pre>{@code
     * getExtraParamObject(textView).addProperty("key", "value");
     * }</pre>
     *
     * @return 获得事件的{@link JsonObject} 参数
     */
    @NonNull
    public static JsonObject getExtraParamObject(@NonNull View targetView) {
        AnalyticsTools.requireParamNonNull(targetView);
        // The same JsonObject is returned on later calls, so properties added across calls
        // accumulate. A non-JsonObject value under this tag key is replaced.
        Object object = targetView.getTag(R.id.analytics_event_extra);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            // 第一次设置埋点参数，创建一个JsonObject保存到tag中
            JsonObject jsonObject = new JsonObject();
            targetView.setTag(R.id.analytics_event_extra, jsonObject);
            return jsonObject;
        }
    }

    @Nullable
    public static JsonObject getExtraParams(@Nullable Object obj, int triggerMode) {
        //用户设置的extra参数，需要参数类实现AnalyticsExtraParams这个接口
        if (obj instanceof AnalyticsExtraParams) {
            AnalyticsExtraParams getter = (AnalyticsExtraParams) obj;
            return getter.getExtraParams(triggerMode);
        }
        return null;
    }
}

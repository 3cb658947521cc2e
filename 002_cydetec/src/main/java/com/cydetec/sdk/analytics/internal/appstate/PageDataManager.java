/*
 * Keeps one PageCollectorGroup per activity and routes ListView, RecyclerView and ScrollView
 * callbacks to the group of the activity that owns the view. Groups are created lazily on first
 * use, keyed weakly by activity, and named by the activity's uiCode or class name. Lookups that
 * start from a view find the activity through AnalyticsTools and drop the call when none is found.
 * ActivityStateManager calls beforeActivityLeave when a multi-page activity is left and
 * onActivityDestroyed when an activity is destroyed.
 */
package com.cydetec.sdk.analytics.internal.appstate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.internal.collector.PageCollectorGroup;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;
import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

import java.util.WeakHashMap;

/**
 * 一般性的、适用于所有页面的数据，都在此统一处理并提供
 */
public class PageDataManager {
    private static final String TAG = "PageDataManager";

    /**
     * The holder class builds the instance on the first call, and JVM class initialization makes
     * that creation thread-safe.
     */
    public static PageDataManager getInstance() {
        return PageDataManager.InstanceHolder.sInstance;
    }

    // key: Activity
    private final WeakHashMap<Activity, PageCollectorGroup> mCollectorGroup = new WeakHashMap<>();

    private PageDataManager() {
    }

    /**
     * 业务层可根据此方法获取到一个{@link ScrollViewCollector 滚动事件收集器}。
     *
     * @param scrollView 待监听滚动的{@link ScrollView ScrollView}
     * @return 返回一个{@link ScrollViewCollector 滚动事件收集器}，找不到所在Activity时返回null
     */
    @Nullable
    public ScrollViewCollector obtainScrollCollector(@NonNull ScrollView scrollView) {
        // A view whose activity cannot be found yields no group, so the caller gets null instead
        // of a collector.
        PageCollectorGroup group = obtainCollectorGroup(scrollView);

        if (group != null) {
            return group.mScrollViewCollectorManager.obtainScrollCollector(scrollView);
        } else {
            return null;
        }
    }

    public void onListAdapterGetView(@NonNull Adapter adapter, @NonNull ViewGroup parentView, final int position) {
        PageCollectorGroup group = obtainCollectorGroup(parentView);
        if (group != null) {
            group.mListAdapterCollectorManager.onListAdapterGetView(adapter, parentView, position);
        }
    }

    public void onBindViewHolder(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                          @NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's itemView is used to locate the activity, so the bind is ignored when that
        // view resolves to no activity.
        PageCollectorGroup group = obtainCollectorGroup(holder.itemView);
        if (group != null) {
            group.mRecyclerCollectorManager.onBindViewHolder(adapter, holder, position);
        }
    }

    /**
     * 此方法用于activity即将离开前的ListView、ScrollView数据收集
     */
    public void beforeActivityLeave(@NonNull Activity activity) {
        // Uses the activity overload, which never returns null, so an empty group is created here
        // if none existed yet.
        obtainCollectorGroup(activity)
                .beforeActivityLeave();
    }

    /**
     * Activity销毁时移除对应的数据
     */
    public void onActivityDestroyed(Activity activity) {
        // Explicit removal frees the group at destroy time; otherwise the weak key would drop it
        // only after the activity is garbage-collected.
        mCollectorGroup.remove(activity);
    }

    @Nullable
    private PageCollectorGroup obtainCollectorGroup(@NonNull View view) {
        Activity activity = AnalyticsTools.getCurrentActivity(view);
        return activity == null ? null : obtainCollectorGroup(activity);
    }

    private PageCollectorGroup obtainCollectorGroup(@NonNull Activity activity) {
        PageCollectorGroup group = mCollectorGroup.get(activity);
        if (group == null) {
            // The id is fixed when the group is created, so the group keeps its first id for as
            // long as the activity does.
            String multiPageId = AnalyticsTools.getUiCodeOrClassName(activity);
            group = new PageCollectorGroup(multiPageId);
            mCollectorGroup.put(activity, group);
        }

        return group;
    }

    private static class InstanceHolder {
        static PageDataManager sInstance = new PageDataManager();
    }
}

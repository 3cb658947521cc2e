/*
 * Entry point for hooked UI and lifecycle callbacks, kept as a lazily created singleton and used
 * on the UI thread. Click, list-item click and check-change callbacks first go through
 * DuplicateClickEventDetector; a duplicate returns 2 at once and never reaches
 * AnalyticsEventProcessor. Every other callback is forwarded to the processor's matching method,
 * with two additions. When the app state is 0, an upload service is started after the processor
 * runs. When an activity's state is 0, PageDataManager is notified before the processor records
 * the event.
 */
package com.cydetec.sdk.analytics.internal.processor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.sdk.analytics.dependency.AnalyticsOnClickListener;
import com.cydetec.sdk.analytics.dependency.HookResult;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.event.AnalyticsComponentLifecycleEventCallbacks;
import com.cydetec.sdk.analytics.internal.event.AnalyticsViewEventsCallbacks;
import com.cydetec.sdk.analytics.internal.service.AnalyticsUploadIntentService;
import com.cydetec.sdk.analytics.internal.util.DuplicateClickEventDetector;

/**
 * Analytics 大数据采集分析与监控：步骤1，视图事件回调接口。<br/>
 * 主要用于将View及其它事件转发到不同的处理分支上。<br/>
 * 该类是单例实现，并且只能在UI线程使用：{@link android.support.annotation.UiThread} <br/>
 */
@UiThread
public class AnalyticsEventDispatcher
        implements AnalyticsViewEventsCallbacks, AnalyticsComponentLifecycleEventCallbacks {

    /**
     * The holder class delays creating the instance until getInstance is first called, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        static AnalyticsEventDispatcher sInstance = new AnalyticsEventDispatcher();
    }

    public static AnalyticsEventDispatcher getInstance() {
        return InstanceHolder.sInstance;
    }

    private AnalyticsEventDispatcher() {
    }

    @HookResult
    @Override
    public int onViewClickEvent(@NonNull View view, @NonNull View.OnClickListener onClickListener) {
        int hookResult;
        // A duplicate click is answered with 2, the same value the processor's getHookResult gives
        // for any mapping result other than 1.
        if (DuplicateClickEventDetector.isDuplicateClick(view)) {
            hookResult = 2;
        } else {
            // onPreClick runs only for clicks that are not duplicates, and it runs before the
            // event is recorded.
            if (onClickListener instanceof AnalyticsOnClickListener) {
                ((AnalyticsOnClickListener) onClickListener).onPreClick(view);
            }
            hookResult = AnalyticsEventProcessor.getInstance().onViewClickEvent(view, onClickListener);
        }
        return hookResult;
    }

    @HookResult
    @Override
    public int onListItemClickEvent(@NonNull AdapterView<? extends Adapter> adapterView, @NonNull View view,
                                    int position, long id) {
        return DuplicateClickEventDetector.isDuplicateClick(view) ? 2 :
                AnalyticsEventProcessor.getInstance().onListItemClickEvent(adapterView, view, position, id);
    }

    @HookResult
    @Override
    public int onCompoundButtonCheckedChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        // Check changes go through the same duplicate detector as clicks, with the button itself
        // passed as the view.
        return DuplicateClickEventDetector.isDuplicateClick(compoundButton) ? 2 :
                AnalyticsEventProcessor.getInstance().onCompoundButtonCheckedChange(compoundButton, isChecked);
    }

    @Override
    public void onScrollViewEvent(ScrollView scrollView, int scrollY, boolean isScrollToBottom) {
        AnalyticsEventProcessor.getInstance().onScrollViewEvent(scrollView, scrollY, isScrollToBottom);
    }

    @Override
    public void onListAdapterEvent(@NonNull AdapterView adapterView, @NonNull Adapter adapter,
                                   int lastVisibleItemPosition) {
        AnalyticsEventProcessor.getInstance().onListAdapterEvent(adapterView, adapter, lastVisibleItemPosition);
    }

    @Override
    public void onRecyclerAdapterEvent(@NonNull RecyclerView.Adapter adapter, int lastVisibleItemPosition) {
        AnalyticsEventProcessor.getInstance().onRecyclerAdapterEvent(adapter, lastVisibleItemPosition);
    }

    @HookResult
    @Override
    public int onDialogButtonClick(@NonNull DialogInterface dialog, int which) {
        // Dialog clicks skip duplicate detection, and the processor always returns 2 for them.
        return AnalyticsEventProcessor.getInstance().onDialogButtonClick(dialog, which);
    }

    @Override
    public void onAppStartStopEvent(int appState) {
        AnalyticsEventProcessor.getInstance().onAppStartStopEvent(appState);
        // The processor is called first, so when appState is 0 it has already passed the queued
        // events to storage before the upload service is started with the application context.
        if (appState == 0) {
            Context context = ContextHolder.appContext();
            AnalyticsUploadIntentService.startActionUploadAnalyticsData(context);
        }
    }

    @Override
    public void onActivityEnterLeaveEvent(Activity activity, int whichState) {
        // beforeActivityLeave must run before the processor records and flushes the leave event
        // for whichState 0.
        if (whichState == 0) {
            PageDataManager.getInstance().beforeActivityLeave(activity);
        }
        AnalyticsEventProcessor.getInstance().onActivityEnterLeaveEvent(activity, whichState);
    }

    @Override
    public void onPageEnterLeaveEvent(Activity activity, int whichState) {
        AnalyticsEventProcessor.getInstance().onPageEnterLeaveEvent(activity, whichState);
    }
}

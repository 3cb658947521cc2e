/*
 * Turns each UI or lifecycle callback into an AnalyticsEventBean and appends it to an in-memory
 * AnalyticsEventQueue. Every handler follows the same order: build the shared context (time,
 * location, activity state) through getEventBasicBean, wrap it in an event object, log it, let the
 * event fill a fresh storage bean, then enqueue it. Click-type handlers also pass the event to
 * VisualMappingBridge and convert its answer with getHookResult. An app stop, an activity leave or
 * a page leave with state 0 flushes the queue to storage. The singleton owns the only queue, so
 * all events share one buffer.
 */
package com.cydetec.sdk.analytics.internal.processor;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.HookResult;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.event.AnalyticsComponentLifecycleEventCallbacks;
import com.cydetec.sdk.analytics.internal.event.AnalyticsViewEventsCallbacks;
import com.cydetec.sdk.analytics.internal.event.AppStartStopEvent;
import com.cydetec.sdk.analytics.internal.event.CompoundButtonCheckChangeEvent;
import com.cydetec.sdk.analytics.internal.event.DialogButtonClickEvent;
import com.cydetec.sdk.analytics.internal.event.ListScrollEvent;
import com.cydetec.sdk.analytics.internal.event.ListViewOnItemClickEvent;
import com.cydetec.sdk.analytics.internal.event.PageEnterLeaveEvent;
import com.cydetec.sdk.analytics.internal.event.ViewClickEvent;
import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;
import com.cydetec.sdk.analytics.internal.util.StorageUtils;
import com.cydetec.sdk.analytics.internal.visualmapping.VisualMappingBridge;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

/**
 * Analytics 大数据采集分析与监控：步骤2，工作处理逻辑。<br/>
 * 处理各种事件、以及各种状态信息的入口与出口，在必要时，生成所需要的信息。<br/>
 * 该类是单例实现。
 */
public class AnalyticsEventProcessor
        implements AnalyticsViewEventsCallbacks, AnalyticsComponentLifecycleEventCallbacks {
    private static final String TAG = "AnalyticsEventProcessor";

    /**
     * The mapping bridge is consulted by the click, list-item click and check-change handlers, and
     * its int result decides the hook result.
     */
    private VisualMappingBridge mMappingBridge = VisualMappingBridge.getInstance();
    /**
     * Holds the events since the last flush; only the lifecycle callbacks with state 0 empty it.
     */
    private final AnalyticsEventQueue mEventQueue = new AnalyticsEventQueue();

    private static class InstanceHolder {
        static AnalyticsEventProcessor sInstance = new AnalyticsEventProcessor();
    }

    public static AnalyticsEventProcessor getInstance() {
        return InstanceHolder.sInstance;
    }

    private AnalyticsEventProcessor() {
    }

    @UiThread
    @HookResult
    @Override
    public int onViewClickEvent(@NonNull View view, @NonNull View.OnClickListener onClickListener) {
        // The view's id, xpath, text and merged extras are gathered before the event object is
        // built, so the event carries the view's state at click time.
        ViewEventBasicBean basicBean = getViewClickBasicBean(view);
        ViewClickEvent event = new ViewClickEvent(basicBean);

        Logg.d(TAG, "ViewOnClick: " + event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        // The event is queued before the mapping bridge is asked, so it is recorded whatever the
        // bridge returns.
        mEventQueue.addInputEvent(eventBean);
        return getHookResult(mMappingBridge.handleClickEvent(view, event));
    }

    @HookResult
    @Override
    public int onListItemClickEvent(@NonNull AdapterView<? extends Adapter> adapterView, @NonNull View view,
                                    int position, long id) {
        ViewEventBasicBean basicBean = getViewClickBasicBean(view);
        // The xpath of the AdapterView itself is passed apart from the clicked row view's own
        // info, so the event carries both the list and the row.
        ViewIdExtractor.ViewIdInfo viewIdInfo = ViewIdExtractor.getViewIdInfo(adapterView);

        ListViewOnItemClickEvent event = new ListViewOnItemClickEvent(basicBean, viewIdInfo.mXPath);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
        return getHookResult(mMappingBridge.handleListItemClickEvent(adapterView, view, event));
    }

    @HookResult
    @Override
    public int onCompoundButtonCheckedChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        ViewEventBasicBean basicBean = getViewClickBasicBean(compoundButton);
        // Same pipeline as a click, with the new checked flag added to the event.
        CompoundButtonCheckChangeEvent event = new CompoundButtonCheckChangeEvent(basicBean, isChecked);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
        return getHookResult(mMappingBridge.handleCompoundButtonCheckChangeEvent(compoundButton, event));
    }

    @Override
    public void onScrollViewEvent(ScrollView scrollView, int scrollY, boolean isScrollToBottom) {
        // A null ScrollView is ignored and no event is queued.
        if (scrollView != null) {
            ViewEventBasicBean basicBean = getViewClickBasicBean(scrollView);
            ListScrollEvent event = ListScrollEvent.newScrollViewEvent(basicBean, scrollY,
                    isScrollToBottom ? 1 : 0);
            Logg.d(TAG, "ScrollView: " + event.toString());
            AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
            event.fillAnalyticsEventField(eventBean);
            mEventQueue.addInputEvent(eventBean);
        }
    }

    @Override
    public void onListAdapterEvent(@NonNull AdapterView adapterView, @NonNull Adapter adapter, int lastVisibleItemPosition) {
        // The AdapterView is treated like a clicked view to gather its id and extras; the adapter
        // argument itself is not read here.
        ViewEventBasicBean basicBean = getViewClickBasicBean(adapterView);
        ListScrollEvent event = ListScrollEvent.newListEvent(basicBean, lastVisibleItemPosition);
        Logg.d(TAG, "ListView: " + event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
    }

    @Override
    public void onRecyclerAdapterEvent(@NonNull RecyclerView.Adapter adapter, int lastVisibleItemPosition) {
        // With no View available, the item id comes from the adapter and the extras from
        // AnalyticsUtils.getExtraParams with 3. The string-id constructor is used, so xpath, title
        // and index stay empty.
        EventBasicBean eventBasicBean = getEventBasicBean();
        String itemId = AnalyticsTools.getRecyclerViewIdFromAdapter(adapter);
        JsonObject extraParams = AnalyticsUtils.getExtraParams(adapter, 3);
        ViewEventBasicBean basicBean = new ViewEventBasicBean(eventBasicBean, itemId, extraParams);
        ListScrollEvent event = ListScrollEvent.newListEvent(basicBean, lastVisibleItemPosition);
        Logg.d(TAG, "RecyclerView: " + event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
    }

    @HookResult
    @Override
    public int onDialogButtonClick(@NonNull DialogInterface dialog, int which) {
        // Dialog clicks carry only the basic context and the button index which, with no View id
        // and no extras.
        EventBasicBean eventBasicBean = getEventBasicBean();
        DialogButtonClickEvent event = new DialogButtonClickEvent(eventBasicBean, which);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
        // Always 2, the value getHookResult gives when the mapping result is not 1; the mapping
        // bridge is not consulted.
        return 2;
    }

    @Override
    public void onAppStartStopEvent(int appState) {
        EventBasicBean eventBasicBean = getEventBasicBean();
        AppStartStopEvent event = new AppStartStopEvent(eventBasicBean, appState);
        Logg.d(TAG, event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
        // The start/stop event is queued before the flush, so the event itself is included in the
        // batch that is saved.
        if (appState == 0) {
            mEventQueue.postProcessAndSaveEvents();
        }
    }

    @Override
    public void onActivityEnterLeaveEvent(Activity activity, int whichState) {
        PageEnterLeaveEvent event = getPageEnterLeaveEvent(activity, whichState);
        Logg.d(TAG, "Activity: " + event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
        // As with the app state, the leave event is queued first and then saved with everything
        // else in the buffer.
        if (whichState == 0) {
            mEventQueue.postProcessAndSaveEvents();
        }
    }

    @Override
    public void onPageEnterLeaveEvent(Activity activity, int whichState) {
        PageEnterLeaveEvent event = getPageEnterLeaveEvent(activity, whichState);
        Logg.d(TAG, "Page: " + event.toString());
        AnalyticsEventBean eventBean = StorageUtils.newAnalyticsEventBean();
        event.fillAnalyticsEventField(eventBean);
        mEventQueue.addInputEvent(eventBean);
        if (whichState == 0) {
            mEventQueue.postProcessAndSaveEvents();
        }
    }

    /**
     * Public. The page's extras come from AnalyticsUtils.getExtraParams on the activity with 2.
     */
    @NonNull
    public PageEnterLeaveEvent getPageEnterLeaveEvent(@NonNull Activity activity, int whichState) {
        EventBasicBean eventBasicBean = getEventBasicBean();
        JsonObject extraParams = AnalyticsUtils.getExtraParams(activity, 2);
        return new PageEnterLeaveEvent(eventBasicBean, whichState, extraParams);
    }

    /**
     * Combines three sources: the ViewIdExtractor info for the view, the shared basic bean, and
     * extras merged from the view's own extra object and the hosting activity's extras fetched
     * with 1.
     */
    private static ViewEventBasicBean getViewClickBasicBean(@NonNull View view) {
        ViewIdExtractor.ViewIdInfo viewIdInfo = ViewIdExtractor.getViewIdInfo(view);
        EventBasicBean eventBasicBean = getEventBasicBean();
        JsonObject extraParam = AnalyticsUtils.getExtraParamObject(view);
        JsonObject extraCommonParam = AnalyticsUtils.getExtraParams(AnalyticsTools.getCurrentActivity(view), 1);
        extraParam = GsonUtils.combineJsonObject(extraCommonParam, extraParam);
        return new ViewEventBasicBean(eventBasicBean, viewIdInfo, extraParam);
    }

    @NonNull
    private static EventBasicBean getEventBasicBean() {
        double[] longitudeAndLatitude = AnalyticsSdk.getDependency().getLongitudeAndLatitude();
        // A null or short array falls back to [0.0, 0.0]. For example, [120.5] has length 1, so
        // both coordinates become 0.0 and the single value is dropped.
        if (longitudeAndLatitude == null || longitudeAndLatitude.length < 2) {
            longitudeAndLatitude = new double[2];
        }
        // The activity state is read at this moment, so the current and previous pages are those
        // in place when the event fired.
        return new EventBasicBean(ActivityStateManager.getInstance().getActivityState(),
                longitudeAndLatitude[0], longitudeAndLatitude[1]);
    }

    @HookResult
    private static int getHookResult(int mappingResult) {
        // Only a mapping result of exactly 1 passes through; 0, 2 or any other value becomes 2.
        return mappingResult != 1 ? 2 : 1;
    }
}

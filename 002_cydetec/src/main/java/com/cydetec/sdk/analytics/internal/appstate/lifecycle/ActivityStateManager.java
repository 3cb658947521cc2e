/*
 * Tracks which activity and page are shown and turns lifecycle callbacks and notifyPageShown calls
 * into enter and leave events for AnalyticsEventDispatcher. State lives in a three-frame
 * ActivityStateStack. onActivityLifecycleEvent writes the new state into the frames, then
 * dispatches by state number to enter, resume or leave handling, to the start/stop monitor, or to
 * PageDataManager cleanup. Leaving pushes an empty current frame, which the next start or resume
 * fills in place. The constructor registers this object with AppStartStopMonitor, which lets it
 * report app start and stop.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.event.state.ActivityStateBean;
import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

public class ActivityStateManager implements AppStartStopCallback {
    private static final String TAG = "ActivityStateManager";

    /**
     * Read once when the class initializes, so AnalyticsSdk.init must have stored the dependency
     * before this class is first used; otherwise getDependency() returns null and initialization
     * fails.
     */
    private static final boolean DEBUG = AnalyticsSdk.getDependency().isDebug();

    public static ActivityStateManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private final ActivityStateStack mStateStack = new ActivityStateStack();

    private ActivityStateManager() {
        AppStartStopMonitor.getInstance().registerCallback(this);
    }

    @Nullable
    public String getCurrentUiCode() {
        return mStateStack.getUiCode(ActivityStateStack.Pos.CURRENT);
    }

    @Nullable
    public String getPreviousUiCode() {
        return mStateStack.getUiCode(ActivityStateStack.Pos.PREVIOUS);
    }

    @Nullable
    public String getCurrentActivityClass() {
        return mStateStack.getActivityClass(ActivityStateStack.Pos.CURRENT);
    }

    @Nullable
    public String getPreviousActivityClass() {
        return mStateStack.getActivityClass(ActivityStateStack.Pos.PREVIOUS);
    }

    /**
     * Frames hold activities weakly, so these return null when the slot is empty or the activity
     * has been collected.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return mStateStack.getActivity(ActivityStateStack.Pos.CURRENT);
    }

    @Nullable
    public Activity getPreviousActivity() {
        return mStateStack.getActivity(ActivityStateStack.Pos.PREVIOUS);
    }

    public int getCurrentActivityState() {
        return mStateStack.getActivityState(ActivityStateStack.Pos.CURRENT);
    }

    public int getPreviousActivityState() {
        return mStateStack.getActivityState(ActivityStateStack.Pos.PREVIOUS);
    }

    /**
     * Reached through AnalyticsSdk.notifyPageShown; it pushes a frame carrying the activity's
     * current uiCode as the new page.
     */
    public void notifyPageShown(@NonNull Activity activity) {
        String newPageId = AnalyticsTools.getUiCode(activity);
        Logg.d(TAG, "notifyPageShown: activity: %s, page: %s", AnalyticsTools.getSimpleClassName(activity), newPageId);

        // This is the slot-0 frame object itself, and updateCurrentActivity below overwrites it in
        // place, so later reads of it see the newly written values.
        ActivityStateStackFrame currentPageState = mStateStack.getStateInfoBean(ActivityStateStack.Pos.CURRENT);

        // 同一Activity的同一页面已经展示过，无需触发新的事件
        final boolean isTheSameActivity = activity == currentPageState.getActivity();
        if (isTheSameActivity && TextUtils.equals(newPageId, currentPageState.mUiCode)) {
            Logg.e(TAG, "already shown: activity: %s, pageId: %s", AnalyticsTools.getClassName(activity), newPageId);
            return;
        }

        AnalyticsEventDispatcher dispatcher = AnalyticsEventDispatcher.getInstance();

        // 同一个已resume的多页面Activity内切换了页面，需要先上报上一个页面的离开事件
        final boolean shouldReportLeaveEvent = currentPageState.mState == 4
                && currentPageState.mIsMultiPageActivity
                && isTheSameActivity;
        if (shouldReportLeaveEvent) {
            dispatcher.onPageEnterLeaveEvent(activity, 0);
        }

        // 同一Activity沿用原状态，不同Activity则重置状态
        mStateStack.updateCurrentActivity(activity, isTheSameActivity ? currentPageState.mState : 1, newPageId);

        // 已处于resume状态时直接上报页面进入，否则留到onResume()中上报
        if (currentPageState.mState == 4) {
            // Because currentPageState now holds the state just written, this runs only when the
            // same activity already had state 4; a different activity was given state 1 and gets
            // its enter event later from onResume.
            dispatcher.onPageEnterLeaveEvent(activity, 1);
        } else {
            if (DEBUG) {
                Logg.d(TAG, "will report in onResume(), multiPageId: %s, activity: %s", newPageId, AnalyticsTools.getSimpleClassName(activity));
            }
        }

        dump();
    }

    /**
     * Every frame holding this activity gets the new state before the switch runs; states with no
     * case only update the frames.
     */
    public void onActivityLifecycleEvent(@NonNull Activity activity, final int state) {
        if (DEBUG) {
            Logg.d(TAG, "onActivityLifecycleEvent: %s, %s", AnalyticsTools.getSimpleClassName(activity), ActivityStateStackFrame.getStateDesc(state));
        }

        // 更新状态
        mStateStack.updateActivityState(activity, state);

        switch (state) {
            case 3:
                onEnterActivity(activity, state);
                break;

            case 4:
                onResume(activity);
                break;

            case 5:
                onLeaveActivity(activity);
                break;

            case 6:
                AppStartStopMonitor.getInstance().onActivityStopped(activity);
                break;

            case 7:
                PageDataManager.getInstance().onActivityDestroyed(activity);
                break;
        }
        // 更新状态
        mStateStack.updateActivityState(activity, state);

        dump();

        if (state == 4) {
            Logg.d(TAG, "===============");
        }
    }

    /**
     * Called by AppStartStopMonitor. It reports start with 1, then drops the current frame so that
     * each older frame moves up one slot.
     */
    @Override
    public void onAppStart() {
        AnalyticsEventDispatcher.getInstance().onAppStartStopEvent(1);

        // 回退一帧
        mStateStack.goBackOneFrame();
    }

    @Override
    public void onAppStop() {
        AnalyticsEventDispatcher.getInstance().onAppStartStopEvent(0);
    }

    /**
     * 多页面Activity上报页面进入事件，否则上报Activity进入事件
     */
    private void reportEnterActivity(@NonNull Activity activity) {
        // Uses the same isMultiPageActivity split as onLeaveActivity, so each enter is paired with
        // a leave of the same kind.
        if (AnalyticsTools.isMultiPageActivity(activity)) {
            AnalyticsEventDispatcher.getInstance().onPageEnterLeaveEvent(activity, 1);
        } else {
            AnalyticsEventDispatcher.getInstance().onActivityEnterLeaveEvent(activity, 1);
        }
    }

    private void onResume(@NonNull Activity activity) {
        // 如果没走过入栈事件，需要补一个
        final boolean isOnStartCalled = getCurrentActivity() != null;
        // Slot 0 is empty after onLeaveActivity pushed a null frame, or when no start was
        // recorded, so the activity is first written there with state 4.
        if (!isOnStartCalled) {
            onEnterActivity(activity, 4);
        }

        reportEnterActivity(activity);
    }

    private void onEnterActivity(@NonNull Activity activity, int state) {
        // The monitor is told first, then slot 0 is overwritten in place rather than pushed, which
        // fills the empty frame left by onLeaveActivity.
        AppStartStopMonitor.getInstance().onActivityStarted(activity);
        mStateStack.setCurrentActivity(activity, state, AnalyticsTools.getUiCode(activity));
    }

    private void onLeaveActivity(@NonNull Activity activity) {
        AnalyticsEventDispatcher dispatcher = AnalyticsEventDispatcher.getInstance();

        // Multi-page activities first let PageDataManager collect their list and scroll data, then
        // report a page leave; other activities report an activity leave.
        if (AnalyticsTools.isMultiPageActivity(activity)) {
            PageDataManager.getInstance().beforeActivityLeave(activity);
            dispatcher.onPageEnterLeaveEvent(activity, 0);
        } else {
            dispatcher.onActivityEnterLeaveEvent(activity, 0);
        }

        // Pushes an empty frame with state 1, so the leaving activity moves to PREVIOUS, e.g.
        // [A,X,Y] becomes [empty,A,X].
        mStateStack.updateCurrentActivity(null, 1, null);
    }

    private void dump() {
        if (DEBUG) {
            Logg.d(TAG, getActivityState().toString());
        }
    }

    /**
     * The snapshot combines the app state with the uiCode and class name of slots 0 and 1; class
     * names stay set even after the activity is collected.
     */
    @NonNull
    public ActivityStateBean getActivityState() {
        ActivityStateStackFrame current = mStateStack.getStateInfoBean(ActivityStateStack.Pos.CURRENT);
        ActivityStateStackFrame previous = mStateStack.getStateInfoBean(ActivityStateStack.Pos.PREVIOUS);

        return new ActivityStateBean(AppStartStopMonitor.getInstance().getAppState(),
                current.mUiCode,
                previous.mUiCode,
                current.getActivityClass(),
                previous.getActivityClass());
    }

    private static class InstanceHolder {
        /**
         * The singleton lives as long as the process, while the activities in its frames are held
         * only through WeakReference.
         */
        @SuppressLint("StaticFieldLeak")
        static ActivityStateManager sInstance = new ActivityStateManager();
    }
}

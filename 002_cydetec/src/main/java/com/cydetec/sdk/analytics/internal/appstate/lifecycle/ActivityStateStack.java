/*
 * Holds the last three activity states as fixed frame objects in the slots CURRENT, PREVIOUS and
 * PREVIOUS_2. Pushing and popping copy field values between the frames rather than moving the
 * objects. A frame obtained from getStateInfoBean therefore stays at its slot and sees later
 * writes to that slot.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 这里通过栈的方式保存了Activity的状态。
 * <p>
 * 此类为栈结构，0：当前；1：上一个；....
 */
class ActivityStateStack {
    /**
     * All three frames are created in the constructor and never replaced, so no slot is ever null.
     */
    private final ActivityStateStackFrame[] mStateBeans = new ActivityStateStackFrame[3];

    @Retention(RetentionPolicy.SOURCE)
    public @interface Pos {
        int CURRENT = 0;
        int PREVIOUS = 1;
        int PREVIOUS_2 = 2;
    }

    ActivityStateStack() {
        for (int i = 0; i < mStateBeans.length; ++i) {
            mStateBeans[i] = new ActivityStateStackFrame();
        }
    }

    @Nullable
    String getUiCode(@Pos int pos) {
        return mStateBeans[pos].mUiCode;
    }

    @Nullable
    String getActivityClass(@Pos int pos) {
        return mStateBeans[pos].getActivityClass();
    }

    @Nullable
    Activity getActivity(@Pos int pos) {
        return mStateBeans[pos].getActivity();
    }

    int getActivityState(@Pos int pos) {
        return mStateBeans[pos].mState;
    }

    @NonNull
    ActivityStateStackFrame getStateInfoBean(@Pos int pos) {
        return mStateBeans[pos];
    }

    void updateCurrentActivity(@Nullable Activity activity, int state, String uiCode) {
        // 入栈：每一帧后移一位，最后一帧丢弃
        for (int pos = mStateBeans.length - 2; pos >= 0; --pos) {
            // Copies from back to front so that each frame is read before it is overwritten:
            // [A,B,C] becomes [A,A,B], then slot 0 is set, giving [new,A,B].
            mStateBeans[pos + 1].setTo(mStateBeans[pos]);
        }

        // 设置最新的。
        setCurrentActivity(activity, state, uiCode);
    }

    void setCurrentActivity(@Nullable Activity activity, int state, String uiCode) {
        // The multi-page flag is recomputed from the activity on every write; the uiCode is
        // whatever the caller passes.
        mStateBeans[Pos.CURRENT].setTo(activity, state, uiCode, AnalyticsTools.isMultiPageActivity(activity));
    }

    /**
     * Every matching frame is updated, because the same activity can sit in several slots after
     * notifyPageShown pushes its pages.
     */
    void updateActivityState(@NonNull Activity activity, int newState) {
        for (ActivityStateStackFrame stateBean : mStateBeans) {
            if (stateBean.getActivity() == activity) {
                stateBean.mState = newState;
            }
        }
    }

    /**
     * 出栈一帧：[A,B,C]===>[B,C,空]
     */
    void goBackOneFrame() {
        // 每一帧前移一位，当前帧丢弃
        for (int i = 0; i < mStateBeans.length - 1; i++) {
            // After the loop [A,B,C] reads [B,C,C]; the last slot is then cleared.
            mStateBeans[i].setTo(mStateBeans[i + 1]);
        }

        // 末尾元素设空
        mStateBeans[mStateBeans.length - 1].setTo(null);
    }
}

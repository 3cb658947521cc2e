/*
 * One slot of the activity state stack: a weakly held activity, its class name captured when set,
 * a state number, a uiCode and a multi-page flag. A static table filled by reflection at class
 * load maps state numbers to the names of ActivityState's constants for log output.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

class ActivityStateStackFrame {
    private static final boolean DEBUG = true;
    private static final SparseArray<String> sStateMap = new SparseArray<>();

    static {
        // Only public static final int fields are taken; if two fields share a value, the later
        // one's name replaces the earlier in the SparseArray.
        Field[] fields = ActivityState.class.getFields();
        for (Field field : fields) {
            // 如果此成员为public static final，且类型为int
            if ((field.getModifiers() & (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL))
                    == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL)
                    && int.class.equals(field.getType())) {
                try {
                    int id = field.getInt(null);
                    sStateMap.put(id, field.getName());
                } catch (IllegalAccessException e) {
                    // An access failure only skips that field, leaving its value without a
                    // description.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a state that matches no constant.
     */
    static String getStateDesc(int state) {
        return sStateMap.get(state);
    }

    @Nullable
    private WeakReference<Activity> mActivityRef;
    /**
     * A plain string, so the class name survives after the activity is collected and getActivity
     * returns null.
     */
    @Nullable
    private String mActivityClass;
    /**
     * setTo(null) also resets to 1, so a fresh frame and a cleared frame look the same.
     */
    int mState = 1;
    String mUiCode;
    boolean mIsMultiPageActivity;

    /**
     * Copies the WeakReference object itself, so both frames then share one reference; a null
     * argument resets every field.
     */
    void setTo(ActivityStateStackFrame bean) {
        if (bean != null) {
            mActivityRef = bean.mActivityRef;
            mActivityClass = bean.mActivityClass;
            mState = bean.mState;
            mUiCode = bean.mUiCode;
            mIsMultiPageActivity = bean.mIsMultiPageActivity;
        } else {
            mActivityRef = null;
            mActivityClass = null;
            mState = 1;
            mUiCode = null;
            mIsMultiPageActivity = false;
        }
    }

    void setTo(Activity activity, int state, String uiCode, boolean isMultiPageActivity) {
        setActivity(activity);
        mState = state;
        mUiCode = uiCode;
        mIsMultiPageActivity = isMultiPageActivity;
    }

    private void setActivity(@Nullable Activity activity) {
        mActivityRef = activity != null ? new WeakReference<>(activity) : null;
        mActivityClass = AnalyticsTools.getClassName(activity);
    }

    @Nullable
    Activity getActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }

    @Nullable
    String getActivityClass() {
        return mActivityClass;
    }

    @Override
    public String toString() {
        // The %b after the class shows whether the weak reference still yields an activity.
        return StringUtil.format("[%s:%b, %s, uiCode:%s, multiPage: %b",
                mActivityClass, getActivity() != null, getStateDesc(mState), mUiCode, mIsMultiPageActivity);
    }
}

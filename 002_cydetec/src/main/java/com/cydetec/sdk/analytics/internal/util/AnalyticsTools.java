/*
 * Supplies the small helpers the analytics code uses to stamp and label events: wall-clock times
 * and their "yyyy-MM-dd HH:mm:ss" text, page IDs for activities and adapters, class names,
 * argument checks, and the activity that owns a view. Page IDs come from getUiCodeImpl, which
 * prefers a runtime ID from an AnalyticsPageInfo object and falls back to the class annotation.
 * getCurrentActivity first unwraps the view's context chain and only then asks
 * ActivityStateManager for a tracked activity.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnalyticsTools {
    private static final String TAG = "AnalyticsTools";

    /**
     * One formatter per thread, since SimpleDateFormat keeps mutable state while formatting and is
     * not thread-safe; Locale.ROOT keeps digits the same on every device locale, while the time
     * zone is the device default.
     */
    private static final ThreadLocal<SimpleDateFormat> sFormalDateTimeFormatter =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
                }
            };

    public static long getEventTime() {
        return System.currentTimeMillis();
    }

    public static String formatFormalTime(long timeMilliseconds) {
        return sFormalDateTimeFormatter.get().format(new Date(timeMilliseconds));
    }

    public static String getUiCode(@Nullable Activity activity) {
        return getUiCodeImpl(activity);
    }

    /**
     * Returns the page ID when one is found, else the fully qualified class name; null only when
     * obj is null.
     */
    public static String getUiCodeOrClassName(@Nullable Object obj) {
        String ret = getUiCodeImpl(obj);
        if (TextUtils.isEmpty(ret)) {
            ret = getClassName(obj);
        }
        return ret;
    }

    /**
     * The adapter's page ID or class name serves as the list's identifier, so two lists with the
     * same adapter class share an ID unless the adapter supplies its own.
     */
    public static String getRecyclerViewIdFromAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        return getUiCodeOrClassName(adapter);
    }

    private static String getUiCodeImpl(@Nullable Object obj) {
        String ret = null;
        do {
            if (obj == null) {
                break;
            }

            // 优先使用运行时自定义的页面ID
            if (obj instanceof AnalyticsPageInfo) {
                // A null or empty runtime ID falls through to the annotation lookup instead of
                // being returned.
                ret = ((AnalyticsPageInfo) obj).getAnalyticsPageId();
                if (!TextUtils.isEmpty(ret)) {
                    break;
                }
            }

            // 使用注解提供的页面ID
            ret = AnalyticsUtils.getPageIdAnnotation(obj.getClass());
        } while (false);
        // Still null when neither source has an ID.
        return ret;
    }

    public static boolean isMultiPageActivity(@Nullable Activity activity) {
        return activity instanceof AnalyticsPageInfo;
    }

    public static String getClassName(@Nullable Object obj) {
        return obj == null ? null : obj.getClass().getName();
    }

    public static String getSimpleClassName(@Nullable Object obj) {
        return obj == null ? null : obj.getClass().getSimpleName();
    }

    public static String getClassName(@Nullable Class<?> cls) {
        return cls == null ? null : cls.getName();
    }

    public static String getSimpleClassName(@Nullable Class<?> cls) {
        return cls == null ? null : cls.getSimpleName();
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, and returns the value so
     * the check can be used inline.
     */
    public static <T> T requireParamNonNull(T t) {
        if (t == null) {
            throw new IllegalArgumentException("arg is null");
        }
        return t;
    }

    public static <T> T requireParamNonNull(T t, String argName) {
        if (t == null) {
            throw new IllegalArgumentException(argName + " is null");
        }
        return t;
    }

    /**
     * 拿到当前View对应的Activity
     *
     * @param view 给定的View
     * @return View对应的Activity
     */
    @Nullable
    public static Activity getCurrentActivity(@Nullable View view) {
        Activity ret = null;
        Context context = null;
        if (view != null) {
            context = view.getContext();
            ret = getActivityFromContext(context);
        }

        // If both the context chain and the state manager fail, the class names of the view, its
        // context and that context's base are logged and null is returned.
        if (ret == null) {
            ret = getActivityFromTopActivity();
        }

        if (ret == null) {
            // 找不到对应的Activity，记录View及其Context信息
            Context baseContext = null;
            if (context instanceof ContextWrapper) {
                baseContext = ((ContextWrapper) context).getBaseContext();
            }
            String errInfo = String.format(Locale.ROOT,
                    "can not find associated activity for view %s, context: %s, baseContext: %s",
                    getClassName(view), getClassName(context), getClassName(baseContext));
            Logg.e(TAG, errInfo);
        }
        return ret;
    }

    @Nullable
    private static Activity getActivityFromContext(@Nullable Context context) {
        Activity ret = null;
        do {
            // The Activity check must come first because Activity is itself a ContextWrapper;
            // reversed, the Activity would be unwrapped past and lost. A chain ending in a
            // non-wrapper or null context yields null.
            if (context instanceof Activity) {
                ret = (Activity) context;
                break;
            }

            if (context instanceof ContextWrapper) {
                ret = getActivityFromContext(((ContextWrapper) context).getBaseContext());
                break;
            }
        } while (false);
        return ret;
    }

    @Nullable
    private static Activity getActivityFromTopActivity() {
        Activity ret = null;
        // Uses the state manager's current activity; if there is none, it logs current and
        // previous page info and takes the previous activity only when its state equals 5.
        ActivityStateManager stateManager = ActivityStateManager.getInstance();
        ret = stateManager.getCurrentActivity();
        if (ret == null) {
            Logg.w(TAG, "getTopActivity: curr:[%s, %s], prev:[%s, %s]",
                    stateManager.getCurrentUiCode(), stateManager.getCurrentActivityClass(),
                    stateManager.getPreviousUiCode(), stateManager.getPreviousActivityClass());
            // 5: 上一个Activity处于paused状态
            if (stateManager.getPreviousActivityState() == 5) {
                ret = stateManager.getPreviousActivity();
                Logg.d(TAG, "get current activity from previous in paused state: %s", getSimpleClassName(ret));
            }
        }
        return ret;
    }

    private AnalyticsTools() {
        // Throwing here also blocks instantiation through reflection, not just through the private
        // constructor.
        throw new AssertionError("No instance");
    }
}

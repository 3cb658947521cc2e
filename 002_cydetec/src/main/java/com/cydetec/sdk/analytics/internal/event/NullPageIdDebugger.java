/*
 * Checks click events for a missing uicode. If the bean's mUiCode is null, it shows a toast and
 * logs the event, the activity state, the view id and the context. It then dumps task information,
 * saves a screenshot of the clicked view's window, and throws IllegalStateException. Events that
 * have a uicode return at once with no side effects.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

public class NullPageIdDebugger {
    private static final String TAG = "NullPageIdDebugger";

    public static void checkOnClickEvent(@NonNull AnalyticsEventBean bean,
                                         @NonNull View clickedView) {
        if (bean.mUiCode != null) {
            return;
        }

        Context context = clickedView.getContext();

        String msg = "uicode is null, see log for more detail";
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

        Logg.e(TAG, "EventInfo: " + bean);
        Logg.e(TAG, "ActivityStateManager: " + ActivityStateManager.getInstance().getActivityState());
        Logg.e(TAG, "Clicked View: " + ViewIdExtractor.getViewIdInfo(clickedView));
        Logg.e(TAG, "View Context: " + context);

        printTaskInfo(context);

        takeScreenshot(context, clickedView);

        // Thrown last, so the toast, logs and screenshot are all produced before the exception
        // ends the call.
        throw new IllegalStateException(msg);
    }

    private static void printTaskInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Top activities of the app's own tasks are logged only on API 23 (M) and above; the
        // getRunningTasks listing below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (null != appTasks) {
                Logg.e(TAG, "getAppTasks:");
                for (ActivityManager.AppTask appTask : appTasks) {
                    ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                    Logg.e(TAG, "topActivity: " + taskInfo.topActivity);
                }
            }
        }

        Logg.e(TAG, "getRunningTasks:");
        // At most 10 tasks are requested.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);
        if (null != runningTasks) {
            for (ActivityManager.RunningTaskInfo runningTask : runningTasks) {
                Logg.e(TAG, "runningTask: numActivities: %d, numRunning: %d, topActivity: %s",
                        runningTask.numActivities, runningTask.numRunning, runningTask.topActivity);
            }
        }
    }

    private static void takeScreenshot(Context context, View clickedView) {
        try {
            File externalFilesDir = context.getExternalFilesDir(null);
            // kk gives the hour as 1 to 24; the file goes in the app's external files directory.
            String fileName = "uicode_bug_" + DateFormat.format("yyyy-MM-dd_kk:mm:ss", new Date()) + ".png";
            File targetFile = new File(externalFilesDir, fileName);
            View rootView = clickedView.getRootView();
            rootView.setDrawingCacheEnabled(true);
            // The bitmap is built while the drawing cache is still enabled, because disabling it
            // lets the view release that cache.
            Bitmap screenBmp = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            FileOutputStream fos = new FileOutputStream(targetFile);
            try {
                screenBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Logg.e(TAG, "screenshot saved to " + targetFile.getAbsolutePath());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

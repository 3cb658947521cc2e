package com.cydetec.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.env.LogUtils;
import com.cydetec.loader2.PluginUpdateManager;
import com.cydetec.loader2.alc.ActivityController;

/**
 * The UI process's side of the screen events. A plug-in downloaded while the app runs is loaded
 * only by a new UI process. So when the screen goes off with one waiting and the user's place is
 * not lost by it (no activity shown, or the main activity, which opens again as it was), the UI
 * process ends; with the main activity shown, it is opened again a moment later.
 */
class UIScreenHandler implements ScreenAPI.IScreenOffListener, ScreenAPI.IScreenOnListener {

    private static final String TAG = "UIScreenHandler";

    private static final long RESTART_DELAY_MS = 1000L;

    private static String sMainClassName;

    static void setMainClassName(String clsName) {
        sMainClassName = clsName;
    }

    @Override
    public void handleScreenOff(Intent intent) {
        if (!PluginUpdateManager.getIsPluginUpdated()) {
            return;
        }
        String top = ActivityController.getTopActivityClassName();
        if (top != null && !top.equals(sMainClassName)) {
            // the user is on another screen: wait for a later screen-off
            return;
        }
        LogUtils.logInfo(TAG, "screen off with a new plugin: restart the UI process, top=" + top);
        if (top != null) {
            Context context = PluginService.sApp;
            Intent main = new Intent();
            main.setClassName(context, sMainClassName);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent restart = PendingIntent.getActivity(context, 0, main, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MS, restart);
        }
        Process.killProcess(Process.myPid());
    }

    @Override
    public void handleScreenOn(Intent intent) {
        LogUtils.logInfo(TAG, "handleScreenOn");
    }
}

/*
 * Decides, inside the process it is created in, when to start RestartService. It listens through
 * LocalBroadcastManager for new-plugin, restart, quick-restart and quit actions, and also for
 * screen-off events. mNeedRestart records a pending restart: ordinary restarts wait until the
 * screen is off, while a quick restart goes ahead at once. init must run before any events arrive,
 * and release undoes both registrations.
 */
package com.cydetec.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.env.LogUtils;

class RestartController extends BroadcastReceiver implements ScreenAPI.IScreenOffListener {

    public static final String ACTION_QUIT = "com.cydetec.main.ACTION_QUIT";

    private final Context mContext;

    /**
     * This flag is set by restart requests and overwritten by the extra on a new-plugin broadcast,
     * which can reset it to false. Nothing else clears it.
     */
    private boolean mNeedRestart;

    RestartController(Context context) {
        mContext = context;
    }

    void init() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.cydetec.loader2.ACTION_NEW_PLUGIN");
            intentFilter.addAction("com.cydetec.loader2.ACTION_REQUEST_RESTART");
            intentFilter.addAction("com.cydetec.loader2.ACTION_QUICK_RESTART");
            intentFilter.addAction(RestartController.ACTION_QUIT);
            // Local broadcasts stay within one process, so this controller only hears intents sent
            // inside its own process.
            LocalBroadcastManager.getInstance(mContext.getApplicationContext())
                    .registerReceiver(this, intentFilter);
            ScreenAPI.registerScreenOff(RestartController.this);
        } catch (Throwable e) {
            LogUtils.logError("lt0000", e.getMessage(), e);
        }
    }

    void release() {
        try {
            LocalBroadcastManager.getInstance(mContext.getApplicationContext())
                    .unregisterReceiver(this);
            ScreenAPI.unregisterScreenOff(RestartController.this);
        } catch (Throwable e) {
            LogUtils.logError("lt0000", e.getMessage(), e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String act = intent.getAction();

            if (TextUtils.equals(act, "com.cydetec.loader2.ACTION_NEW_PLUGIN")) {
                // Suppose the extra is true while the screen is on. The flag is set, nothing
                // happens now, and the next screen-off calls handleRestart.
                mNeedRestart = intent.getBooleanExtra("persist_need_restart", false);
                LogUtils.logError("lt0000", "RSC onReceive: b=" + mNeedRestart + " np");
                if (mNeedRestart && !ScreenAPI.isScreenOn()) {
                    handleRestart();
                }
            } else if (TextUtils.equals(act, "com.cydetec.loader2.ACTION_REQUEST_RESTART")) {
                mNeedRestart = true;
                LogUtils.logError("lt0000", "RSC onReceive: b=" + mNeedRestart + " rr");
                if (!ScreenAPI.isScreenOn()) {
                    handleRestart();
                }
            } else if (TextUtils.equals(act, "com.cydetec.loader2.ACTION_QUICK_RESTART")) {
                mNeedRestart = true;
                LogUtils.logError("lt0000", "RSC onReceive: b=" + mNeedRestart + " qr");
                // A quick restart starts RestartService whatever the screen state.
                handleRestart();
            } else if (TextUtils.equals(act, ACTION_QUIT)) {
                LogUtils.logError("lt0000", "RSC onReceive q: b=" + mNeedRestart);
                // A quit request ends the process only while a restart is pending. RestartService
                // sends this action to the persistent process before it starts CoreService again.
                if (mNeedRestart) {
                    System.exit(0);
                }
            }
        }
    }

    @Override
    public void handleScreenOff(Intent intent) {
        LogUtils.logError("lt0000", "RSC oh b=" + mNeedRestart);
        // The flag is not cleared here, so each screen-off while it stays true starts
        // RestartService again.
        if (mNeedRestart) {
            handleRestart();
        }
    }

    private final void handleRestart() {
        LogUtils.logError("lt0000", "RSC h");
        try {
            // Failures to start the service are logged and not passed on to the caller.
            mContext.startService(new Intent(mContext, RestartService.class));
        } catch (Throwable e) {
            LogUtils.logError("lt0000", e.getMessage(), e);
        }
    }

}

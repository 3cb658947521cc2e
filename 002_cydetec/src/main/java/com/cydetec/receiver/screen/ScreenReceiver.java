/*
 * Keeps ScreenAPI.sIsScreenOn in step with the display and relays each screen-on or screen-off
 * broadcast to ScreenOn or ScreenOff. Each register needs a matching unregister on the same
 * context.
 */
package com.cydetec.receiver.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.cydetec.common.api.ScreenAPI;

/**
 * 系统亮屏、熄屏广播的接收者：记下屏幕状态，再分发给 ScreenOn、ScreenOff 的监听者
 */
public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Takes the screen's current state first, so ScreenAPI.isScreenOn is right before the first
     * broadcast comes.
     */
    public void register(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        ScreenAPI.sIsScreenOn = pm.isScreenOn();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen-on and screen-off broadcasts reach only receivers registered at runtime, so this
        // cannot move to the manifest.
        context.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // Set before the listeners run, so any of them reading ScreenAPI sees the new state.
            ScreenAPI.sIsScreenOn = true;
            ScreenOn.notify(intent);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenAPI.sIsScreenOn = false;
            ScreenOff.notify(intent);
        }
    }
}

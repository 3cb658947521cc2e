package com.cydetec.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.env.LogUtils;

/**
 * Started by PluginService in the persistent process and again by RestartService. Screen events
 * are only logged here.
 */
public class CoreService extends Service implements ScreenAPI.IScreenOffListener, ScreenAPI.IScreenOnListener{
    private static final String TAG = "CoreService";
    private RestartController mRestartController;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logInfo("lt0000", "CoreService onCreate");
        ScreenAPI.registerScreenOn(this);
        ScreenAPI.registerScreenOff(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Each start command builds and registers a new RestartController.
        mRestartController = new RestartController(getApplicationContext());
        mRestartController.init();
        // 0 is START_STICKY_COMPATIBILITY: the system may recreate the service after a kill,
        // without a guaranteed new onStartCommand.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void handleScreenOff(Intent intent) {
        LogUtils.logInfo("lt0000", "handleScreenOff");
    }

    @Override
    public void handleScreenOn(Intent intent) {
        LogUtils.logInfo("lt0000", "handleScreenOn");
    }

}

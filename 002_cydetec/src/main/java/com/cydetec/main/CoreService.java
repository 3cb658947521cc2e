package com.cydetec.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.env.LogUtils;
import com.cydetec.loader2.PluginDownLoader;
import com.cydetec.loader2.PluginUpdateManager;
import com.cydetec.svcmanager.ServiceManager;

/**
 * Started by PluginService in the persistent process and again by RestartService. It offers the
 * plug-in downloader (PluginUpdateManager.startDownload) to the app's processes, so plug-ins are
 * fetched in this process, where the RestartController hears of a new one. Screen events are only
 * logged here.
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
        ServiceManager.addService(this, PluginUpdateManager.PLUDINDOWNLOAD_SERVICE_NAME, new PluginDownLoader());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The first start command builds and registers the RestartController; later ones keep it.
        if (mRestartController == null) {
            mRestartController = new RestartController(getApplicationContext());
            mRestartController.init();
        }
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

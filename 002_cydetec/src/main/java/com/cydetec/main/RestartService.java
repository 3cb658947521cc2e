/*
 * Restarts the persistent process on each start command. It hands itself to Tasks.post2Thread, and
 * run then follows a fixed sequence. It sends ACTION_QUIT to the persistent process and sleeps
 * four seconds, then starts CoreService and sleeps three seconds. Finally it stops itself and
 * exits its own process with System.exit.
 */
package com.cydetec.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cydetec.common.api.Tasks;
import com.cydetec.env.LogUtils;
import com.cydetec.loader.PluginEnv;

public class RestartService extends Service implements Runnable {

    @Override
    public void run() {
        try {
            Intent intent = new Intent(RestartController.ACTION_QUIT);
            String processName = PluginEnv.sPersistProcessName;
            // The target process name comes from PluginEnv.sPersistProcessName. The
            // RestartController there exits only if its own restart flag is set.
            IPC.getInstance().sendLocalBroadcast2Process(this, processName, intent);

            LogUtils.logError("lt0000", "RSS 1");
            try {
                // An interrupted sleep simply ends early and the sequence carries on.
                Thread.sleep(4000L);
            } catch (InterruptedException e1) {
            }

            LogUtils.logError("lt0000", "RSS 2");

            Intent i = new Intent(this, CoreService.class);
            // Starting CoreService brings its process up again if it has exited. Its first start
            // command then creates a new RestartController.
            startService(i);
            LogUtils.logError("lt0000", "RSS 3");

            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }

            LogUtils.logError("lt0000", "RSS 4");

            stopSelf();

            LogUtils.logError("lt0000", "RSS 5");
            // This ends whichever process the service runs in, after stopSelf has been requested.
            System.exit(0);

        } catch (Throwable e) {
            LogUtils.logError("lt0000", e.getMessage(), e);
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The sleeps in run are why the work goes to another thread instead of blocking this
        // callback.
        Tasks.post2Thread(this);
        return super.onStartCommand(intent, flags, startId);
    }
}

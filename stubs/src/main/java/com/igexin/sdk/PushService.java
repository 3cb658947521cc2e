/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served): the service Getui runs in. On
 * start it registers: it hands the app's client id to the registered GTIntentService, the way
 * Getui reports a registration.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Class<? extends GTIntentService> intentService = PushManager.getInstance().getIntentServiceClass();
        if (intentService != null) {
            startService(new Intent(this, intentService)
                    .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID)
                    .putExtra(PushConsts.KEY_CLIENT_ID, PushManager.getInstance().getClientid(this)));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

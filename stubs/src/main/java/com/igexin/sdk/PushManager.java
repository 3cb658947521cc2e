/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served): initialize starts the app's push
 * service, which registers and hands the client id (derived from the app's package) to the intent
 * service registered here. No Getui server is reached.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> mIntentServiceClass;
    private Class<? extends Service> mPushServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts userPushService, the app's PushService subclass.
     */
    public void initialize(Context context, Class<? extends Service> userPushService) {
        mPushServiceClass = userPushService;
        context.startService(new Intent(context, userPushService));
    }

    /**
     * The app's GTIntentService subclass, which gets the client id and the messages.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        mIntentServiceClass = userIntentService;
    }

    public void stopService(Context context) {
        if (mPushServiceClass != null) {
            context.stopService(new Intent(context, mPushServiceClass));
        }
    }

    /**
     * The client id of this app: the same for every start of the same package, 32 hex digits like
     * Getui's.
     */
    public String getClientid(Context context) {
        String seed = "getui:" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }

    Class<? extends GTIntentService> getIntentServiceClass() {
        return mIntentServiceClass;
    }
}

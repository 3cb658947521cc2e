/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served): initialize starts the app's push
 * service, which registers and hands the client id (derived from the app's package) to the intent
 * service registered here. No Getui server is reached: a push server on this machine hands its
 * messages to transmit, as Getui's cloud would.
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
    /** The app while Getui runs in it (from initialize to stopService). */
    private Context mContext;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts userPushService, the app's PushService subclass.
     */
    public void initialize(Context context, Class<? extends Service> userPushService) {
        mContext = context.getApplicationContext();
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
        mContext = null;
    }

    /**
     * The client id of this app: the same for every start of the same package, 32 hex digits like
     * Getui's.
     */
    public String getClientid(Context context) {
        String seed = "getui:" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }

    /**
     * Not Getui's API: the Getui cloud's side of this machine. A message for clientId reaches the
     * app's GTIntentService as Getui delivers it (CMD_ACTION GET_MSG_DATA, the bytes under
     * KEY_PAYLOAD) if the app runs Getui under that client id.
     *
     * @return whether it was delivered
     */
    public boolean transmit(String clientId, byte[] payload) {
        if (mContext == null || mIntentServiceClass == null || !getClientid(mContext).equals(clientId)) {
            return false;
        }
        mContext.startService(new Intent(mContext, mIntentServiceClass)
                .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra(PushConsts.KEY_MESSAGE_ID, UUID.randomUUID().toString().replace("-", ""))
                .putExtra(PushConsts.KEY_PAYLOAD, payload));
        return true;
    }

    Class<? extends GTIntentService> getIntentServiceClass() {
        return mIntentServiceClass;
    }
}

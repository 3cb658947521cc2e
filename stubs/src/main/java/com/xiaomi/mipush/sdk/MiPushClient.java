/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): registerPush registers at
 * once with a register id derived from the app's package and app id, and reports it to the app's
 * PushMessageReceiver by broadcast, as Xiaomi does. No Xiaomi server is reached: a push server on
 * this machine hands its messages to transmit, as Xiaomi's cloud would.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    /** The app and its register id while registered (from registerPush to unregisterPush). */
    private static Context sContext;
    private static String sRegId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        sContext = context.getApplicationContext();
        sRegId = getRegId(context, appId);
        MiPushCommandMessage message = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(getRegId(context, appId)), 0, null);
        context.sendBroadcast(new Intent(PushMessageHelper.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageHelper.MESSAGE_TYPE, PushMessageHelper.MESSAGE_TYPE_REG_RESULT)
                .putExtra(PushMessageHelper.KEY_COMMAND, message));
    }

    public static void unregisterPush(Context context) {
        sContext = null;
        sRegId = null;
    }

    /**
     * Not Xiaomi's API: the Xiaomi cloud's side of this machine. A pass-through message with
     * content (the app's custom data, URL-encoded) for regId reaches the app's PushMessageReceiver
     * as Xiaomi delivers it if the app is registered under that id.
     *
     * @return whether it was delivered
     */
    public static boolean transmit(String regId, String content) {
        if (sContext == null || !regId.equals(sRegId)) {
            return false;
        }
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        message.setPassThrough(1);
        sContext.sendBroadcast(new Intent(PushMessageHelper.ACTION_RECEIVE_MESSAGE)
                .setPackage(sContext.getPackageName())
                .putExtra(PushMessageHelper.MESSAGE_TYPE, PushMessageHelper.MESSAGE_TYPE_MESSAGE)
                .putExtra(PushMessageHelper.KEY_MESSAGE, message));
        return true;
    }

    /**
     * The same app and app id always get the same id: Base64 of SHA-1 of "package:appId".
     */
    private static String getRegId(Context context, String appId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((context.getPackageName() + ":" + appId).getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(digest, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

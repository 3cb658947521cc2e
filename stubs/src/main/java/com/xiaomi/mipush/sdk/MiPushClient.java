/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): registerPush registers at
 * once with a register id derived from the app's package and app id, and reports it to the app's
 * PushMessageReceiver by broadcast, as Xiaomi does. No Xiaomi server is reached.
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

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage message = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(getRegId(context, appId)), 0, null);
        context.sendBroadcast(new Intent(PushMessageHelper.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageHelper.MESSAGE_TYPE, PushMessageHelper.MESSAGE_TYPE_REG_RESULT)
                .putExtra(PushMessageHelper.KEY_COMMAND, message));
    }

    /**
     * Nothing is kept between registrations, so there is nothing to undo.
     */
    public static void unregisterPush(Context context) {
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

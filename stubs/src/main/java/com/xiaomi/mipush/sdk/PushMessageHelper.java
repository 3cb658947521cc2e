/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): the broadcast the push
 * service sends to the app's PushMessageReceiver. A test or run hands a message to the app the way
 * Xiaomi would:
 *   new Intent(PushMessageHelper.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
 *       .putExtra(PushMessageHelper.MESSAGE_TYPE, PushMessageHelper.MESSAGE_TYPE_MESSAGE)
 *       .putExtra(PushMessageHelper.KEY_MESSAGE, miPushMessage)
 * sent as a broadcast, or given to the receiver's onReceive.
 */
package com.xiaomi.mipush.sdk;

public class PushMessageHelper {

    /** Action the app's receiver is declared for in the manifest. */
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    /** int extra: what the broadcast carries. */
    public static final String MESSAGE_TYPE = "message_type";
    public static final int MESSAGE_TYPE_MESSAGE = 1;
    public static final int MESSAGE_TYPE_REG_RESULT = 2;
    public static final int MESSAGE_TYPE_COMMAND = 3;

    /** Serializable MiPushMessage extra of MESSAGE_TYPE_MESSAGE */
    public static final String KEY_MESSAGE = "key_message";
    /** Serializable MiPushCommandMessage extra of the other types */
    public static final String KEY_COMMAND = "key_command";

    private PushMessageHelper() {
    }
}

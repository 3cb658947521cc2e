/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): the app's receiver of
 * Xiaomi broadcasts (see PushMessageHelper); each broadcast becomes the callback Xiaomi would make.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each callback here runs at once, on the thread that delivered the broadcast; in Xiaomi's
        // SDK, onReceive only queues the intent for its message service, which makes these
        // callbacks later on a non-UI thread.
        switch (intent.getIntExtra(PushMessageHelper.MESSAGE_TYPE, 0)) {
            case PushMessageHelper.MESSAGE_TYPE_MESSAGE: {
                MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(PushMessageHelper.KEY_MESSAGE);
                if (message.getPassThrough() == 1) {
                    onReceivePassThroughMessage(context, message);
                } else if (message.isNotified()) {
                    onNotificationMessageArrived(context, message);
                } else {
                    onNotificationMessageClicked(context, message);
                }
                break;
            }
            case PushMessageHelper.MESSAGE_TYPE_REG_RESULT: {
                MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(PushMessageHelper.KEY_COMMAND);
                onReceiveRegisterResult(context, command);
                onCommandResult(context, command);
                break;
            }
            case PushMessageHelper.MESSAGE_TYPE_COMMAND:
                onCommandResult(context, (MiPushCommandMessage) intent.getSerializableExtra(PushMessageHelper.KEY_COMMAND));
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

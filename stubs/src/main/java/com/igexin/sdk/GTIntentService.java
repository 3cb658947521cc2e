/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served): the app's receiver of Getui
 * events. Getui starts it with an intent described in PushConsts; each intent becomes one callback
 * on the worker thread.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int action = intent.getIntExtra(PushConsts.CMD_ACTION, 0);
        switch (action) {
            case PushConsts.GET_MSG_DATA:
                onReceiveMessageData(this, new GTTransmitMessage(
                        intent.getStringExtra(PushConsts.KEY_TASK_ID),
                        intent.getStringExtra(PushConsts.KEY_MESSAGE_ID),
                        intent.getByteArrayExtra(PushConsts.KEY_PAYLOAD)));
                break;
            case PushConsts.GET_CLIENTID:
                onReceiveClientId(this, intent.getStringExtra(PushConsts.KEY_CLIENT_ID));
                break;
            case PushConsts.GET_SDKONLINESTATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(PushConsts.KEY_ONLINE_STATE, false));
                break;
            case PushConsts.GET_SDKSERVICEPID:
                onReceiveServicePid(this, intent.getIntExtra(PushConsts.KEY_PID, 0));
                break;
            default:
                onReceiveCommandResult(this, new GTCmdMessage(action));
                break;
        }
    }
}

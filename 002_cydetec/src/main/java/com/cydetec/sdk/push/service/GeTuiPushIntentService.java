/*
 * Receives callbacks from the GeTui push SDK and republishes them on EventBus. A non-blank client
 * id is posted as a PushRegisterBean tagged with the GeTui method type. Transmitted message
 * payloads are parsed as JSON into a PushPayload and posted as a NewPushBean or a PushBean. The
 * pid, online state and command results are only logged. Unlike the Xiaomi receiver, the payload
 * is used without URL decoding, and title and content come from the payload alone.
 */
package com.cydetec.sdk.push.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.push.bean.NewPushBean;
import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.bean.PushInfo;
import com.cydetec.sdk.push.bean.PushPayload;
import com.cydetec.sdk.push.bean.PushRegisterBean;
import com.cydetec.sdk.push.param.PushMethodType;

import org.greenrobot.eventbus.EventBus;

public class GeTuiPushIntentService extends GTIntentService {

    private static final String TAG = GeTuiPushIntentService.class.getSimpleName();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logg.i(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Missing messages or payloads are dropped silently, so dispatchPush can assume a non-null
        // byte array.
        if (msg == null) {
            return;
        }
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        dispatchPush(payload);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logg.i(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // Blank ids are logged but not posted, so subscribers never see an empty registration.
        if (StringUtil.isBlanks(clientid)) {
            return;
        }
        EventBus.getDefault().post(new PushRegisterBean(clientid, PushMethodType.GE_TUI));

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
// online 如果为true，表示当前已上线，否则为离线
        Logg.i(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logg.i(TAG, "onReceiveCommandResult ->\n " + JsonTools.toPrettyJsonString(cmdMessage));
    }

    /**
     * Mirrors the Xiaomi dispatch: a payload that parses and has a nested pushInfo becomes a
     * NewPushBean, and one without pushInfo becomes a PushBean. A payload that does not parse
     * posts nothing.
     */
    private void dispatchPush(byte[] payload) {
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        PushPayload pushPayload = JsonTools.fromJson(new String(payload), PushPayload.class);
        Logg.i(TAG, "dispatchPush ->\n " + JsonTools.toPrettyJsonString(pushPayload));
        if (pushPayload != null) {
            PushInfo pushInfo = JsonTools.fromJson(pushPayload.pushInfo, PushInfo.class);
            //新消息通知，更新Title 和 content
            if (pushInfo != null) {
                NewPushBean push = new NewPushBean(pushInfo.title, pushInfo.content,
                        pushInfo.actionUrl, pushInfo.openType, pushPayload.rpcid, pushInfo.statisKey, pushPayload.soundName);
                EventBus.getDefault().post(push);
            } else {
                PushBean push = new PushBean(pushPayload.title, pushPayload.content,
                        pushPayload.type, pushPayload.data, pushPayload.rpcid, pushPayload.soundName);
                EventBus.getDefault().post(push);
            }
        }
    }
}

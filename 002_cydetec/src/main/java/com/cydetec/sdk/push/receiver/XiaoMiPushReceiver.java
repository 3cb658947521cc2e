/*
 * Receives callbacks from the Xiaomi push SDK and turns them into EventBus events for the rest of
 * the app. Registration results are posted unchanged. Pass-through messages go through
 * dispatchPush, which URL-decodes and parses the custom payload and posts either a NewPushBean or
 * a PushBean. Notification arrival, notification clicks and command results are only logged. No
 * state is kept between callbacks.
 */
package com.cydetec.sdk.push.receiver;

import android.content.Context;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.push.bean.NewPushBean;
import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.bean.PushInfo;
import com.cydetec.sdk.push.bean.PushPayload;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    private static final String TAG = XiaoMiPushReceiver.class.getSimpleName();

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logg.i(TAG, "onReceiveRegisterResult,miPushCommandMessage=\n" + JsonTools.toPrettyJsonString(miPushCommandMessage));
        // Subscribers receive the raw Xiaomi registration message; this receiver does not check it
        // for success.
        EventBus.getDefault().post(miPushCommandMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logg.i(TAG, "onReceivePassThroughMessage,miPushMessage=\n" + JsonTools.toPrettyJsonString(miPushMessage));
        // Only pass-through messages reach dispatch; notification-style messages below are logged
        // and otherwise ignored.
        dispatchPush(miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Logg.i(TAG, "onNotificationMessageClicked,miPushMessage=\n" + JsonTools.toPrettyJsonString(miPushMessage));
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Logg.i(TAG, "onNotificationMessageArrived,miPushMessage=\n" + JsonTools.toPrettyJsonString(miPushMessage));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logg.i(TAG, "onCommandResult,miPushCommandMessage=\n" + JsonTools.toPrettyJsonString(miPushCommandMessage));
    }

    /**
     * Builds one event from a message: a NewPushBean when the payload's nested pushInfo parses,
     * otherwise a PushBean. A null message, or a payload that does not parse, posts nothing.
     */
    private void dispatchPush(MiPushMessage msg) {
        if (msg == null) {
            return;
        }
        String title;
        String content;
        try {
            title = msg.getTitle();
            content = msg.getDescription();
            // content 为URL编码后的自定义数据
            String extras = URLDecoder.decode(msg.getContent(), "UTF-8");
            Logg.i(TAG, extras);
            PushPayload pushBean = JsonTools.fromJson(extras, PushPayload.class);
            if (pushBean == null) {
                return;
            }
            // The Xiaomi title and description take priority, and the payload's own fields fill in
            // only when those are blank. This fallback affects only the PushBean branch, because
            // NewPushBean takes its text from pushInfo.
            if (StringUtil.isBlanks(title)) {
                title = pushBean.title;
            }
            if (StringUtil.isBlanks(content)) {
                content = pushBean.content;
            }
            PushInfo pushInfo = JsonTools.fromJson(pushBean.pushInfo, PushInfo.class);
            // The nested pushInfo JSON decides which event type subscribers receive. The rpcid and
            // soundName fields always come from the outer payload.
            if (pushInfo != null) {
                NewPushBean push = new NewPushBean(pushInfo.title, pushInfo.content,
                        pushInfo.actionUrl, pushInfo.openType, pushBean.rpcid, pushInfo.statisKey, pushBean.soundName);
                EventBus.getDefault().post(push);
            } else {
                PushBean push = new PushBean(title, content, pushBean.type, pushBean.data, pushBean.rpcid, pushBean.soundName);
                EventBus.getDefault().post(push);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

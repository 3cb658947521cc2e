/*
 * Turns incoming pushes into notifications and side effects. An action URL in the IM scheme is
 * parsed into an IMPushInfo and repacked as a PushBean whose data is that info as JSON.
 * handleIMPush then stores the info through IMProxy and posts a notification unless that
 * conversation is the one held in sCurrentConvId. Any other URL either runs straight through the
 * Router when openType is "execute", or first updates stored address-state flags and then shows a
 * notification whose tap broadcasts the URL.
 */
package com.cydetec.home.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.home.mine.bean.RefreshAdressRedPointEvent;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Param;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.util.IMSchemaUtil;
import com.cydetec.sdk.push.bean.NewPushBean;
import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.itf.PushListener;

import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;

public class PushDelegate implements PushListener {
    private static final String TAG = "PushDelegate";
    private static PushDelegate sPushDelegate;
    /**
     * Id of the conversation currently marked as open. It starts at 0, is set only by
     * setChatState, and handleIMPush compares against it to hold back a notification for that
     * conversation.
     */
    public static long sCurrentConvId;

    private final Context context;

    public static PushDelegate newInstance() {
        if (sPushDelegate == null) {
            sPushDelegate = new PushDelegate();
        }
        return sPushDelegate;
    }

    PushDelegate() {
        // LibConfig must be initialised before the first newInstance call, because with its
        // default callback getContext returns null and this line throws a NullPointerException.
        this.context = LibConfig.getContext().getApplicationContext();
    }


    @Override
    public void onPushArrived(PushBean pushBean) {

    }

    @Override
    public void onPushArrived(NewPushBean pushBean) {

        // A push without an action URL has no target, so it is dropped with no notification.
        if (pushBean == null || TextUtils.isEmpty(pushBean.actionUrl)) {
            return;
        }

        if (IMSchemaUtil.isIMSchemaUri(pushBean.actionUrl)) {
            Uri uri = Uri.parse(pushBean.actionUrl);
            IMPushInfo pushInfo = IMSchemaUtil.parserChatSchemaUri(uri);
            if (pushInfo != null) {
                // The info becomes the bean's JSON data and is decoded back in handleIMPush, where
                // a null result also drops the push.
                PushBean bean = new PushBean(pushBean.title, pushBean.desc, "im", JsonTools.toJson(pushInfo), pushBean.rpcid, pushBean.soundName);
                handleIMPush(bean, true, pushBean.statisKey);
            }
        } else {
            handleBusinessPush(pushBean);
        }
    }

    private void handleBusinessPush(NewPushBean pushBean) {

        // An "execute" push opens its route at once and skips both the address-state update and
        // the notification.
        if ("execute".equals(pushBean.openType)) {
            Router.create(pushBean.actionUrl).call();
        } else {

            // Runs before the notification is posted, so the stored flags and the red-point event
            // update on arrival rather than on tap.
            handlePushInfo(pushBean);

            Intent intent = new Intent("com.cydetec.home.BUSINESS_PUSH");
            intent.putExtra("action_url", pushBean.actionUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
            // not rewrite the action_url of an earlier pending notification.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, new SecureRandom().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The random id in [0, Integer.MAX_VALUE) gives each business push its own
            // notification instead of replacing an earlier one with the same openType tag.
            showNotification(context, pushBean.title, pushBean.desc, pushBean.soundName, pushBean.openType, new SecureRandom().nextInt(Integer.MAX_VALUE), pendingIntent);
        }
    }

    private void handlePushInfo(NewPushBean pushBean) {
        if (pushBean == null || TextUtils.isEmpty(pushBean.actionUrl)) {
            return;
        }

        Uri uri = Uri.parse(pushBean.actionUrl);

        // For an address-list URL, the state query value is compared with each ApplyState value.
        // Only a match saves that state's tag as true, and an unmatched state saves nothing but
        // still posts the event.
        if (pushBean.actionUrl.startsWith("lianjiahome://house/mycreate/addresslist")) {
            int state = Integer.valueOf(uri.getQueryParameter("state"));
            if (MineAddressActivity.ApplyState.LACK_PROOF.value == state) {
                SPManager.getInstance().save(MineAddressActivity.ApplyState.LACK_PROOF.tag, true);
            } else if (MineAddressActivity.ApplyState.CHECK_PENDING.value == state) {
                SPManager.getInstance().save(MineAddressActivity.ApplyState.CHECK_PENDING.tag, true);
            } else if (MineAddressActivity.ApplyState.REJECT.value == state) {
                SPManager.getInstance().save(MineAddressActivity.ApplyState.REJECT.tag, true);
            } else if (MineAddressActivity.ApplyState.PASS.value == state) {
                SPManager.getInstance().save(MineAddressActivity.ApplyState.PASS.tag, true);
            }

            EventBus.getDefault().post(new RefreshAdressRedPointEvent());
        }
    }

    private void handleIMPush(@NonNull PushBean pushBean, boolean isNotifyIM, String statisKey) {
        IMPushInfo info = GsonUtils.getInstance()
                .fromJson(pushBean.data, IMPushInfo.class);
        if (info == null) {
            return;
        }

        if (isNotifyIM) {
            // Only done when isNotifyIM is true, and the call from onPushArrived always passes
            // true.
            IMProxy.setIMPushInfo(info);
        }

        long convId = info.conv_id;
        String fromUcid = info.from_ucid;

        String title = StringUtil.trim(pushBean.title);
        String desc = StringUtil.trim(pushBean.desc);

        // 聊天对话框不重复弹出
        if (sCurrentConvId != convId) {
            Intent intent = new Intent("com.cydetec.home.IM_PUSH");
            intent.putExtra("conv_id", convId);
            intent.putExtra("user_id", fromUcid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, new SecureRandom().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The tag is the conversation id and the id is fixed at 1, so a new message in
            // conversation 42 replaces the earlier notification tagged "42" while other
            // conversations keep their own.
            showNotification(context, title, desc, pushBean.soundName, String.valueOf(convId), 1, pendingIntent);
        }
    }

    public void showNotification(
            @NonNull Context context, @NonNull String title, @NonNull String content, @Nullable String soundName,
            @NonNull String tag, int notificationId, @NonNull PendingIntent pendingIntent) {

        // 获取通知设置，经纪人开关
        final boolean soundSwitcher = true;
        // Both switches are fixed to true, so the sound handling and the vibrate flag below are
        // always applied.
        final boolean vibrateSwitcher = true;
        int iconID = context.getApplicationInfo().icon;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconID))
                .setSmallIcon(iconID)
                .setTicker(new StringBuilder(title).append("：").append(content).toString())
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        int defaults = Notification.DEFAULT_LIGHTS;

        if (soundSwitcher) {
            Uri customSoundUri = null;
            if (!StringUtil.isBlanks(soundName)) {
                // getIdentifier returns 0 when no raw resource of that name exists, and then the
                // default sound is used instead.
                int soundResId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
                if (soundResId > 0) {
                    customSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId);
                }
            }

            if (customSoundUri != null) {
                //开启消息铃声且有自定义铃声
                builder.setSound(customSoundUri);
            } else {
                //开启消息铃声且无自定义铃声
                defaults |= Notification.DEFAULT_SOUND;
            }
        }
        if (vibrateSwitcher) {
            //开启振动
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        // DEFAULT_SOUND is only added when no custom sound was found, so it never overrides the
        // URI set by setSound.
        builder.setDefaults(defaults);
        Notification notification = builder.build();

        // Get an instance of the NotificationManager service
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A later notify with the same tag and id replaces this notification.
        notificationManager.notify(String.valueOf(tag), notificationId, notification);
    }

    @Route("lianjiahome://im/chatState")
    public static void setChatState(@Param(value = "convId") long convId) {
        sCurrentConvId = convId;
    }
}

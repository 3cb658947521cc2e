/*
 * Handles taps on push notifications that arrive as broadcasts; intents without extras are
 * ignored. Chat pushes carry a conversation id and a user id: official accounts from
 * OfficialAccountConfigManager open their web page, and other ids open the chat. Business pushes
 * carry an action URL, which is routed as a new task.
 */
package com.cydetec.home.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydetec.router2.Router;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.net.response.AccountInfo;

import java.util.Map;

public class PushClickReceiver extends BroadcastReceiver {
    public static final String CONV_ID = "conv_id";
    public static final String USER_ID = "user_id";
    public static final String BUSINESS_PUSH_CLICK_ACTION = "com.cydetec.home.BUSINESS_PUSH";
    public static final String IM_PUSH_CLICK_ACTION = "com.cydetec.home.IM_PUSH";
    public static final String ACTION_URL = "action_url";
    private final static String TAG = PushClickReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        if (IM_PUSH_CLICK_ACTION.equals(intent.getAction())) {
            // getLong returns 0 when the extra is missing, and getString returns null.
            long convId = bundle.getLong(CONV_ID);
            String ucid = bundle.getString(USER_ID);
            // Official accounts are the keys of the system user id map; any other id opens the
            // ordinary chat.
            if (!isBusinessAccount(ucid)) {
                IMProxy.goToChat(convId);
            } else {
                goToBusinessFunctionActivity(context, ucid, convId);
            }
        } else if (BUSINESS_PUSH_CLICK_ACTION.equals(intent.getAction())) {
            String actionUrl = bundle.getString(ACTION_URL);
            if (!TextUtils.isEmpty(actionUrl)) {
                goToActivities(context, actionUrl);
            }
        }
    }

    private void goToActivities(Context context, String actionUrl) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's non-activity
        // context; CLEAR_TOP reuses an existing instance of the target and finishes the activities
        // above it.
        Router.create(actionUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigate(context);
    }

    private void goToBusinessFunctionActivity(Context context, String ucid, long convId) {
        String schema = getWebviewUrl(ucid);
        // With no schema nothing opens and the conversation stays unread.
        if (!TextUtils.isEmpty(schema)) {
            Router.create("lianjiahome://web/compaign")
                    .with("url", schema)
                    .navigate(context);
            // Marks the conversation read once the page is opened, passing no callback.
            IM.getInstance().markRead(convId, null);
        }
    }

    public static String getWebviewUrl(String ucid) {
        Map<String, AccountInfo> systemAccountInfoMap = OfficialAccountConfigManager.getInstance().getSystemUserIdMap();
        AccountInfo accountInfo = systemAccountInfoMap.get(ucid);
        // Null when the id has no account entry.
        return accountInfo != null ? accountInfo.schema : null;
    }

    public static boolean isBusinessAccount(String ucid) {
        return OfficialAccountConfigManager.getInstance().getSystemUserIdMap().containsKey(ucid);
    }
}

/*
 * Static entry points of the chat module, reached through router URIs: opening and closing the IM
 * connection, and opening the chat screen for a user id or a conversation id. openIM builds an
 * IMParam from the user id, token and debug flag together with the device id and user agent. It
 * then initialises the chat UI SDK with a bundle of business dependencies, starts the IM
 * connection with the same IMParam, and registers a listener that routes to the logout page when
 * the login becomes invalid. Both chat-opening methods build a ChatDetailActivity intent and start
 * it through Factory under the "im" plugin name.
 */
package com.cydetec.home.im;

import android.content.Context;
import android.content.Intent;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.im.activity.ChatDetailActivity;
import com.cydetec.home.im.dependency.ChatConvListDependency;
import com.cydetec.home.im.dependency.ChatMsgOperationDependency;
import com.cydetec.home.im.dependency.ChatUiConfigDependencyImpl;
import com.cydetec.home.im.dependency.ChatUserInfoDependency;
import com.cydetec.home.im.dependency.ChatuiSdkDependencyImpl;
import com.cydetec.home.im.dependency.ConvListOfficialAccountDependency;
import com.cydetec.i.Factory;
import com.cydetec.plugin.im.Entry;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Param;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.chatui.dependency.IChatUiBusinessDependency;
import com.cydetec.sdk.chatui.init.ChatUiBusinessDependencyBuilder;
import com.cydetec.sdk.chatui.init.ChatUiInitBuilder;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.param.IMParam;

/**
 * IM模块入口类
 */
public class Im {
    private static final String TAG = Im.class.getSimpleName();

    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    /**
     * HOME_APP_ID goes into every IMParam; openIM picks one of the two link keys from isDebug.
     */
    private static final String HOME_APP_ID = "YOUR_HOME_APP_ID";
    private static final String LINK_APP_KEY_TEST = "YOUR_LINK_APP_KEY_TEST";
    private static final String LINK_APP_KEY_ONLINE = "YOUR_LINK_APP_KEY_ONLINE";

    @Route("lianjiahome://im/open")
    public static void openIM(@Param("userId") String ucid, @Param("token") String token, @Param("isDebug") boolean isDebug) {
        // 打开IM
        Logg.d(TAG, "openIM use newIm");
        // The plugin context serves as the context for every SDK call below.
        Context context = Entry.getPluginContext();
        // The user agent, built with the "HOME/" prefix, is passed to IMParam as the app info.
        String mAppInfo = AppUtil.getUserAgent(context, "HOME/");
        String deviceId = DeviceUtil.getDeviceID(context);
        String linkAppKey = isDebug ? LINK_APP_KEY_TEST : LINK_APP_KEY_ONLINE;
        // IM环境：测试 3，线上 1
        int linkIMEnv = isDebug ? 3 : 1;
        // Argument order is user id, debug flag, environment, token, app id, app key, app info,
        // device id; with isDebug false this yields the online key and environment 1.
        IMParam imParam = new IMParam(ucid, isDebug, linkIMEnv, token, HOME_APP_ID, linkAppKey,
                mAppInfo, deviceId);
        // The chat UI SDK is initialised with false passed to shouldInitPicasso and
        // shouldInitCommonSdk, and only then is initIM called with the same IMParam and the login
        // listener registered.
        ChatUiInitBuilder.with(context).shouldInitPicasso(false).shouldInitCommonSdk(false).
                initChatUiSdk(new ChatuiSdkDependencyImpl(), getChatUiBusinessDependency(ucid), imParam).doInit();
        ChatUiSdk.initIM(context, imParam);
        ChatUiSdk.registerLoginSignatureListener(new LoginSignatureListener() {
            @Override
            public void loginInvalid(LoginInvalidInfo loginInvalidInfo) {
                // The IM server refused the token: the app logs out the way its own logout does.
                Logg.w(TAG, "IM login invalid: " + loginInvalidInfo.code);
                // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity,
                // and FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the
                // target.
                Router.create("lianjiahome://baichuan/logout")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigate(Entry.getPluginContext());
            }
        });
    }

    @Route("lianjiahome://im/close")
    public static void closeIM() {
        ChatUiSdk.closeIM();
    }

    /**
     * 跳转至用户私聊窗口
     *
     * @param userId UCID
     */
    @Route("lianjiahome://mine/feedback")
    public static void goToChatByUserId(@Param("userId") String userId) {
        Context context = Entry.getPluginContext();
        Intent intent = ChatDetailActivity.intent(context).userId(userId).get();
        // NEW_TASK lets the start succeed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity is started through Factory, with the plugin name and the activity class
        // name, instead of through Context.startActivity.
        Factory.startActivity(context, intent, "im", ChatDetailActivity.class.getName(), Integer.MIN_VALUE);
    }

    /**
     * 跳转至会话聊天窗口
     *
     * @param convId id of conversation
     */
    @Route("lianjiahome://im/chat")
    public static void goToChatByConvId(@Param("convId") long convId) {
        Context context = Entry.getPluginContext();
        Intent intent = ChatDetailActivity.intent(context).convId(convId).get();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Factory.startActivity(context, intent, "im", ChatDetailActivity.class.getName(), Integer.MIN_VALUE);
    }

    /**
     * Only the message operation dependency receives the user id; the other four dependencies are
     * built without arguments.
     */
    private static IChatUiBusinessDependency getChatUiBusinessDependency(String ucid) {
        ChatUiBusinessDependencyBuilder builder = new ChatUiBusinessDependencyBuilder();
        builder.setChatConvListDependency(new ChatConvListDependency());
        builder.setConvListOfficialAccountDependency(new ConvListOfficialAccountDependency());
        builder.setChatUserInfoDependency(new ChatUserInfoDependency());
        builder.setChatConfigDependency(new ChatUiConfigDependencyImpl());
        builder.setChatMsgOperationDependency(new ChatMsgOperationDependency(ucid));
        return builder.build();
    }
}

/*
 * Wraps chat and push setup behind static calls. openIM routes to the chat module with the stored
 * user id, token and debug flag, then starts push for the given user id. The debug flag chooses
 * the test or online link key and the environment value. Push init results are only logged, and a
 * push listener is registered right after the init request. closeIM routes the close and
 * unsubscribes push; goToChat and setIMPushInfo forward to the router and the IM singleton.
 */
package com.cydetec.home.im;

import android.content.Context;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.router2.Router;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.push.PushManager;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.itf.CallBackListener;
import com.cydetec.sdk.push.param.PushParam;
import com.cydetec.sdk.push.param.XiaoMiPushParam;

public class IMProxy {
    private static final String TAG = IMProxy.class.getSimpleName();
    private static final String HOME_APP_ID = "YOUR_HOME_APP_ID";
    //推送所用参数
    private static final String LINK_APP_KEY_TEST = "YOUR_LINK_APP_KEY_TEST";
    private static final String LINK_APP_KEY_ONLINE = "YOUR_LINK_APP_KEY_ONLINE";

    public static void openIM(String ucid) {
        Logg.d(TAG, "openIM use newIm");
        Router.create("lianjiahome://im/open")
                .with("userId", SpInfoUtils.getUserId())
                .with("token", SpInfoUtils.getToken())
                .with("isDebug", UriUtil.isDebug())
                .call();
        initPush(ucid);
    }

    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    private static void initPush(String ucid) {
        boolean isDebug = UriUtil.isDebug();
        // The application context is passed, so no shorter-lived context is handed to the push
        // manager.
        Context context = LibConfig.getContext().getApplicationContext();
        String userToken = SpInfoUtils.getToken();
        String ua = AppUtil.getUserAgent(context, "HOME/");
        String device_id = DeviceUtil.getDeviceID(context);
        String LINK_APP_KEY = isDebug ? LINK_APP_KEY_TEST : LINK_APP_KEY_ONLINE;
        int environment = isDebug ? 3 : 1;
        PushParam pushParam = new PushParam(ucid, environment,
                userToken, HOME_APP_ID, LINK_APP_KEY, ua, device_id,
                new XiaoMiPushParam(MI_PUSH_APP_ID, MI_PUSH_APP_KEY));
        // The response and the error only reach the log; nothing here retries a failed init.
        PushManager.getInstance().initPush(context, pushParam, new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo response) {
                Logg.d(TAG, "response=\n" + JsonTools.toPrettyJsonString(response));
            }

            @Override
            public void onError(Exception ex) {
                Logg.e(TAG, "initPush error", ex);
            }
        });

        // Registered right after the init call, without waiting for its callback.
        PushManager.getInstance().registerPushListener(PushDelegate.newInstance());
    }

    /**
     * 退出聊天，推送的注册id同时与用户解绑
     */
    public static void closeIM() {
        Router.create("lianjiahome://im/close").call();
        PushManager.getInstance().unSubscribePush();
    }

    /**
     * 跳转单聊
     */
    public static void goToChat(long convId) {
        Router.create("lianjiahome://im/chat")
                .with("convId", convId)
                .call();
    }

    public static void setIMPushInfo(IMPushInfo imPushInfo) {
        IM.getInstance().setIMPushInfo(imPushInfo);
    }

    public static void clearConvMsgUnreadCount(long convId,
            com.cydetec.sdk.im.callback.CallBackListener<com.cydetec.sdk.im.net.response.BaseResponseInfo> callBackListener) {
    }
}

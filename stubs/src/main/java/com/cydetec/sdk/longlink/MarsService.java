/*
 * Stand-in for the IM SDK's long-link module (com.cydetec.sdk.longlink, absent from the sources):
 * the Mars callbacks of the IM service. A push of the server (JSON with latest_seq) and a connected
 * long link are handed to the IM service's handler, which then syncs messages.
 */
package com.cydetec.sdk.longlink;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cydetec.common.log.Logg;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.service.IMService;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.nio.charset.Charset;

public class MarsService implements AppLogic.ICallBack, StnLogic.ICallBack, SdtLogic.ICallBack {

    private static final String TAG = "MarsService";

    private final Handler mHandler;

    /**
     * A push of new messages: the newest seq the server has for the user.
     */
    public static class IMPushNewMessage {
        public int latest_seq;
    }

    /**
     * The stand-in needs only the handler; context and param are what a real long link logs in with.
     */
    public MarsService(Context context, IMParam imParam, Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onPush(int cmdid, byte[] data) {
        try {
            IMPushNewMessage message = new Gson().fromJson(new String(data, Charset.forName("UTF-8")), IMPushNewMessage.class);
            if (message != null) {
                mHandler.obtainMessage(IMService.HANDLER_PUSH_NEWMESSAGE_ID, message).sendToTarget();
            }
        } catch (JsonSyntaxException e) {
            Logg.e(TAG, "onPush, bad push data", e);
        }
    }

    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        if (longlinkstatus == StnLogic.CONNECTED) {
            mHandler.sendEmptyMessage(IMService.HANDLER_LONG_LINK_START_SUCCEEDED);
        }
    }
}

/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served). WeChat is not on this device:
 * the stand-in plays it. It takes a registered app's valid request and answers it the way WeChat
 * does, by starting the app's <package>.wxapi.WXEntryActivity with the answer in its extras
 * (errCode ERR_OK and the request's transaction).
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext(), appId);
    }

    private static class StandInApi implements IWXAPI {

        private final Context mContext;
        private final String mAppId;
        private boolean mRegistered;

        StandInApi(Context context, String appId) {
            mContext = context;
            mAppId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean registerApp(String appId) {
            mRegistered = appId != null && appId.equals(mAppId);
            return mRegistered;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!mRegistered || !(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            SendMessageToWX.Req send = (SendMessageToWX.Req) req;
            if (send.message == null || send.message.mediaObject == null
                    || !send.message.mediaObject.checkArgs()) {
                return false;
            }
            Bundle answer = new Bundle();
            answer.putInt(BaseResp.KEY_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            answer.putString(BaseResp.KEY_TRANSACTION, req.transaction);
            String packageName = mContext.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXEntryActivity"));
            intent.putExtras(answer);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        }
    }
}

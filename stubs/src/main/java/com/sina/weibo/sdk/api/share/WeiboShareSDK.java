/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served). Weibo is not on this device: the
 * stand-in plays a Weibo app of API level 10351. It takes a request with its content and answers
 * it the way Weibo does, by starting the sending activity again (single top, so the waiting
 * instance gets it through onNewIntent) with the answer (ERR_OK) in the extras.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.constant.WBConstants;

public final class WeiboShareSDK {

    private static final String KEY_ERR_CODE = "_weibo_resp_errcode";
    private static final String KEY_TRANSACTION = "_weibo_transaction";
    private static final int SUPPORT_API = 10351;

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi(appKey);
    }

    private static class StandInApi implements IWeiboShareAPI {

        private final String mAppKey;

        StandInApi(String appKey) {
            mAppKey = appKey;
        }

        @Override
        public boolean registerApp() {
            return !TextUtils.isEmpty(mAppKey);
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return true;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            BaseMediaObject content = request.content();
            if (content == null || !content.checkArgs()) {
                return false;
            }
            Intent answer = new Intent(activity, activity.getClass());
            answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            answer.putExtra(KEY_ERR_CODE, WBConstants.ErrorCode.ERR_OK);
            answer.putExtra(KEY_TRANSACTION, request.transaction);
            activity.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(KEY_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(KEY_ERR_CODE, WBConstants.ErrorCode.ERR_FAIL);
            response.transaction = intent.getStringExtra(KEY_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}

/*
 * Stand-in for the QQ SDK (com.tencent.tauth, not served). QQ is not on this device: a share with
 * what it needs (req_type 1: a title and target URL; req_type 5: a local image that exists) goes,
 * as in the SDK, to AssistActivity for a result, which the app hands back through
 * onActivityResultData; a share that lacks them is refused at once through onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.AssistActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Tencent {

    /** Constants.REQUEST_QQ_SHARE and REQUEST_QZONE_SHARE of the SDK */
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;
    private static final int ERROR_PARAM = -6;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, REQUEST_QZONE_SHARE);
    }

    private void share(Activity activity, Bundle params, IUiListener listener, int requestCode) {
        String missing = null;
        if (params.getInt("req_type") == 5) {
            String image = params.getString("imageLocalUrl");
            if (image == null || !new File(image).exists()) {
                missing = "imageLocalUrl";
            }
        } else if (TextUtils.isEmpty(params.getString("title"))) {
            missing = "title";
        } else if (TextUtils.isEmpty(params.getString("targetUrl"))) {
            missing = "targetUrl";
        }
        if (missing != null) {
            listener.onError(new UiError(ERROR_PARAM, "分享参数缺少" + missing, null));
            return;
        }
        Intent intent = new Intent(activity, AssistActivity.class);
        intent.putExtras(params);
        intent.putExtra(AssistActivity.KEY_APP_ID, mAppId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @return false when the result is not a share's
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra(AssistActivity.KEY_RESPONSE)));
        } catch (JSONException e) {
            listener.onError(new UiError(ERROR_PARAM, e.getMessage(), null));
        }
        return true;
    }
}

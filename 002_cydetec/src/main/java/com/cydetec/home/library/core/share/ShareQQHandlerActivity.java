/*
 * Handles sharing to QQ and Qzone from within the app. The static launchers pack either a local
 * image path or web-card fields into intent extras and start this activity. onCreate builds the
 * SDK parameter bundle for the requested mode and calls the Tencent SDK. The SDK result comes back
 * through onActivityResult, which passes it to QQShareCallBack and finishes the activity. The
 * callback posts a ShareEvent on the default EventBus for a registered ShareDialog to handle.
 */
package com.cydetec.home.library.core.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShareQQHandlerActivity extends BaseActivity {
    /**
     * Created in onCreate for the requested channel, and needed by onActivityResult to pass the
     * SDK result on.
     */
    private QQShareCallBack mCallBack;
    private static Tencent sTencent;
    private static final String APP_NAME = "Link";

    private static final String APPID_QQ = "YOUR_QQ_APP_ID";
    public static final String KEY_IMAGE_PATH = "image_path";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUMMERY = "summery";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final int TYPE_QQ = 0;
    public static final int TYPE_QZONE = 1;

    /**
     * Lazily creates one shared Tencent instance using double-checked locking on the class, so
     * later calls reuse the first instance and ignore their context.
     */
    public static Tencent getTencent(Context appContext) {
        if (sTencent == null) {
            synchronized (ShareQQHandlerActivity.class) {
                if (sTencent == null) {
                    sTencent = Tencent.createInstance(APPID_QQ, appContext);
                }
            }
        }
        return sTencent;
    }

    /**
     * Image mode: only the image path and type are set, and a non-null path is what makes onCreate
     * take the image branch.
     */
    public static void shareToQQ(Context context, String imagePath) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        intent.putExtra(KEY_TYPE, TYPE_QQ);
        context.startActivity(intent);
    }

    public static void shareToQzone(Context context, String imagePath) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        intent.putExtra(KEY_TYPE, TYPE_QZONE);
        context.startActivity(intent);
    }


    /**
     * Web-card mode: no image path is set, so onCreate reads title, summary, URL and image URL
     * instead.
     */
    public static void shareToQzone(Context context, String title, String summery, String url, String imageUrl) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SUMMERY, summery);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_TYPE, TYPE_QZONE);
        context.startActivity(intent);
    }

    public static void shareToQQ(Context context, String title, String summery, String url, String imageUrl) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SUMMERY, summery);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_TYPE, TYPE_QQ);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the SDK's result to mCallBack, which fires the success, error or cancel handler;
        // the activity then finishes, since it only exists to host the SDK call.
        Tencent.onActivityResultData(requestCode, resultCode, data, mCallBack);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(KEY_IMAGE_PATH);
        // Defaults to QQ when no type extra is present; the type also picks the channel constant
        // that the callback will report.
        int type = intent.getIntExtra(KEY_TYPE, TYPE_QQ);
        if (type == TYPE_QQ) {
            mCallBack = new QQShareCallBack(ShareEvent.SHARE_QQ);
        } else {
            mCallBack = new QQShareCallBack(ShareEvent.SHARE_QZONE);
        }
        // A non-null image path selects an image-only share; otherwise the web-card extras are
        // used.
        if (imagePath != null) {
            if (type == TYPE_QQ) {
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", APP_NAME);
                params.putInt("req_type", 5);
                getTencent(this).shareToQQ(this, params, mCallBack);
            } else if (type == TYPE_QZONE) {
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", APP_NAME);
                params.putInt("req_type", 5);
                // shares the image through QQ with the Qzone flag set
                params.putInt("cflag", 1);
                getTencent(this).shareToQQ(this, params, mCallBack);
            }
        } else {
            String title = intent.getStringExtra(KEY_TITLE);
            String summery = intent.getStringExtra(KEY_SUMMERY);
            String url = intent.getStringExtra(KEY_URL);
            String imageUrl = intent.getStringExtra(KEY_IMAGE_URL);
            // For QQ, null extras are passed to the SDK as they are, and the image is a single
            // string.
            if (type == TYPE_QQ) {
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", summery);
                params.putString("targetUrl", url);
                params.putString("imageUrl", imageUrl);
                params.putString("appName", APP_NAME);
                getTencent(this).shareToQQ(this, params, mCallBack);
            } else if (type == TYPE_QZONE) {
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", title == null ? "" : title);
                params.putString("summary", summery == null ? "" : summery);
                params.putString("targetUrl", url == null ? "" : url);
                ArrayList<String> imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageList.add(imageUrl);
                }
                params.putStringArrayList("imageUrl", imageList);
                getTencent(this).shareToQzone(this, params, mCallBack);
            }
        }
    }

    /**
     * SDK listener that turns each result into a toast and, for complete and error, a ShareEvent
     * for its channel.
     */
    public static class QQShareCallBack implements IUiListener {
        private int mChannel;

        public QQShareCallBack(int channel) {
            this.mChannel = channel;
        }

        @Override
        public void onComplete(Object o) {
            EventBus.getDefault().post(new ShareEvent(mChannel, true));
            ToastUtil.toast(R.string.share_success);
        }

        @Override
        public void onError(UiError uiError) {
            // Posts a failed event, then shows the SDK's error message if it has one and otherwise
            // the generic failure text.
            EventBus.getDefault().post(new ShareEvent(mChannel, false));
            if (null != uiError
                    && !TextUtils.isEmpty(uiError.errorMessage)) {
                ToastUtil.toast(uiError.errorMessage);
            } else {
                ToastUtil.toast(R.string.share_failed);
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.toast(R.string.share_cancel);
        }
    }
}

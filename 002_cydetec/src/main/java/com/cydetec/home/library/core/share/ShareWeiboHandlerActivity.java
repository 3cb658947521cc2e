/*
 * Runs one Weibo share as a short-lived activity. The static starters put the share content and a
 * type code into intent extras and launch it. onCreate registers with the Weibo SDK, builds a
 * webpage card or an image object for that type, and sends it to the Weibo client. The client's
 * reply comes back through onNewIntent, or through onCreate when the activity is recreated without
 * a type extra. handleWeiboResponse then calls onResponse, which posts a ShareEvent on EventBus,
 * shows a toast and finishes. Registration, missing content, send and support failures all finish
 * the activity early.
 */
package com.cydetec.home.library.core.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.BitmapUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

import org.greenrobot.eventbus.EventBus;

/** 微博处理类 */
public class ShareWeiboHandlerActivity extends Activity implements IWeiboHandler.Response{
    /**
     * Extra keys shared by the static starters and onCreate. A starter and the reading code must
     * use the same key, or onCreate sees a missing extra.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_URL = "url";
    private static final String KEY_THUMB_DATA = "thumb_data";
    private static final String KEY_BITMAP_PATH = "bitmap_path";

    /**
     * Type codes read in onCreate with a default of -1. An intent without a type extra, such as
     * the one carrying the client's reply, therefore falls to the default branch.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_BITMAP = 1;

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private IWeiboShareAPI mWeiboShareApi;

    /**
     * 分享卡片
     */
    public static void shareWebCard(Context context, String title, String description, String actionUrl, byte[] data) {
        // Only the title must be non-empty for onCreate to share. Description, URL and thumbnail
        // may be null, because getWebPageObject fills them in.
        Intent intent = new Intent(context, ShareWeiboHandlerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DESCRIPTION, description);
        intent.putExtra(KEY_URL, actionUrl);
        intent.putExtra(KEY_THUMB_DATA, data);
        intent.putExtra(KEY_TYPE, TYPE_CARD);
        context.startActivity(intent);
    }

    /**
     * 分享图片
     */
    public static void sharePicture(Context context, String bitmapPath) {
        Intent intent = new Intent(context, ShareWeiboHandlerActivity.class);
        intent.putExtra(KEY_BITMAP_PATH, bitmapPath);
        intent.putExtra(KEY_TYPE, TYPE_BITMAP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration must succeed before any request is sent. If it fails, the activity shows a
        // toast and closes without touching the intent.
        mWeiboShareApi = WeiboShareSDK.createWeiboAPI(this, APP_KEY);
        if (!mWeiboShareApi.registerApp()) {
            ToastUtil.toast(R.string.blog_register_failed);
            finish();
        } else {
            Intent intent = getIntent();
            int type = intent.getIntExtra(KEY_TYPE, -1);
            switch (type) {
                case TYPE_CARD:{
                    String title = intent.getStringExtra(KEY_TITLE);
                    // An empty or null title finishes at once without sharing or posting a
                    // ShareEvent.
                    if (!TextUtils.isEmpty(title)) {
                        byte[] thumbData = intent.getByteArrayExtra(KEY_THUMB_DATA);
                        String description = intent.getStringExtra(KEY_DESCRIPTION);
                        String actionUrl = intent.getStringExtra(KEY_URL);
                        shareToWeibo(this, getWebPageObject(title, description, actionUrl, thumbData));
                    } else {
                        finish();
                    }
                    break;}
                case TYPE_BITMAP:{
                    String bitmapPath = intent.getStringExtra(KEY_BITMAP_PATH);
                    if (!TextUtils.isEmpty(bitmapPath)) {
                        shareToWeibo(this, getImageObj(bitmapPath));
                    } else {
                        finish();
                    }
                    break;
                }
                default:
                    // The reply is handled here only for a recreated activity. A fresh launch with
                    // no type and no saved state does nothing and does not finish.
                    if (savedInstanceState != null) {
                        mWeiboShareApi.handleWeiboResponse(intent, this);
                    }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns its result to this running instance as a new intent.
        // handleWeiboResponse calls back into onResponse.
        mWeiboShareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // Error codes other than the three listed post no event and show no toast. Like a null
            // response, they still reach finish below.
            switch (baseResponse.errCode) {
                case com.sina.weibo.sdk.constant.WBConstants.ErrorCode.ERR_OK:
                    EventBus.getDefault().post(new ShareEvent(4, true));
                    ToastUtil.toast(R.string.share_success);
                    break;
                case com.sina.weibo.sdk.constant.WBConstants.ErrorCode.ERR_CANCEL:
                    EventBus.getDefault().post(new ShareEvent(4, false));
                    ToastUtil.toast(R.string.share_cancel);
                    break;
                case com.sina.weibo.sdk.constant.WBConstants.ErrorCode.ERR_FAIL:
                    EventBus.getDefault().post(new ShareEvent(4, false));
                    ToastUtil.toast(getString(R.string.share_failed)
                            + "Error Message: " + baseResponse.errMsg);
                    break;
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its codes, closes the activity 500 ms later. The Handler
        // is bound to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareWeiboHandlerActivity.this.finish();
            }
        }, 500);
    }

    /** 第三方应用发送请求消息到微博，唤起微博分享界面。 */
    private void shareToWeibo(Activity activity, BaseMediaObject mediaObject) {
        IWeiboShareAPI weiboShareApi = mWeiboShareApi;
        // If the client lacks share API support, the method shows a toast and finishes. Otherwise
        // the reported API level selects the request type.
        if (weiboShareApi.isWeiboAppSupportAPI()) {
            int supportApi = weiboShareApi.getWeiboAppSupportAPI();
            // At a level of 10351 or higher, the media goes out as a WeiboMultiMessage. Below
            // that, the single WeiboMessage branch sends the same media object.
            if (supportApi >= 10351) {
                // 微博客户端支持时发出多重复合类型的消息
                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                weiboMultiMessage.mediaObject = mediaObject;

                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // The transaction is the current millisecond time as a string, which identifies
                // this request.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMultiMessage;

                // On a failed send the activity finishes. On success it stays open to receive the
                // reply through onNewIntent.
                boolean success = weiboShareApi.sendRequest(activity, request);
                if (!success) {
                    ToastUtil.toast(R.string.share_failed);
                    finish();
                }
            } else {
                WeiboMessage weiboMessage = new WeiboMessage();
                weiboMessage.mediaObject = mediaObject;
                SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.message = weiboMessage;
                boolean success = weiboShareApi.sendRequest(activity, request);
                if (!success) {
                    ToastUtil.toast(R.string.share_failed);
                    finish();
                }
            }
        } else {
            ToastUtil.toast(R.string.weibo_share_unsupported);
            finish();
        }
    }

    /** 初始化webPageObject，空的title、description、webPageUrl以空串代替，
     * 没有缩略图时使用应用图标。
     */
    private WebpageObject getWebPageObject(String title, String description, String webPageUrl, byte[] thumbData) {
        WebpageObject mediaObject = new WebpageObject();
        // Each card gets a fresh GUID. defaultText takes the raw title, so unlike title it is not
        // replaced with an empty string.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = (title == null) ? "" : title;
        mediaObject.description = (description == null) ? "" : description;
        mediaObject.actionUrl = (webPageUrl == null) ? "" : webPageUrl;
        mediaObject.defaultText = title;
        // 设置缩略图
        if (thumbData == null || thumbData.length == 0) {
            // With no thumbnail bytes, the app icon is decoded and compressed with
            // BitmapUtils.compressBitmapToBytes using 150 and 20. Supplied bytes are used
            // unchanged.
            Bitmap bitmap = BitmapFactory.decodeResource(LibConfig.getResources(), R.drawable.icon_app_link_home);
            mediaObject.thumbData = BitmapUtils.compressBitmapToBytes(bitmap, 150, 20);
        } else {
            mediaObject.thumbData = thumbData;
        }
        return mediaObject;
    }

    /** 初始化ImageObj */
    private BaseMediaObject getImageObj(String bitmapPath) {
        ImageObject imageObject = new ImageObject();
        // The object carries only the file path and no image bytes.
        imageObject.imagePath = bitmapPath;
        return imageObject;
    }
}

/*
 * Builds WeChat share messages for text, local images and webpages, then hands each to
 * shareToWechat. That method creates an IWXAPI, checks that the client is installed, registers the
 * app ID and sends a SendMessageToWX request to the timeline or chat scene. After a successful
 * send it stores the scene in WXEntryActivity.sChannel as 1 for timeline or 0 for chat. The
 * iconUrl overload of shareWebpageToWechat first loads the icon with Picasso behind a progress
 * dialog. It holds the Target in sPendingTargets until a callback fires, then calls the Bitmap
 * overload.
 */
package com.cydetec.home.library.core.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cydetec.env.LogUtils;
import com.cydetec.home.app.wxapi.WXEntryActivity;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.BitmapUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * @desc 微信分享工具类
 */
public class WeiXinShareUtil {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 512 × 1024 = 524288 bytes. Compressed image data at or above this size is dropped in
     * shareImgToWechat.
     */
    public static final int IMAGE_SIZE_LIMIT = 512 * 1024;
    private static final String TAG = "WeiXinShareUtil";
    // Picasso 只弱引用 Target，加载期间在此保持强引用
    private static final Set<Target> sPendingTargets = new HashSet<>();

    /**
     * desc: 分享文字到微信
     */
    public static void shareTextToWechat(Context context, String text, boolean isTimeline) {
        // Null or empty text returns silently, with no toast and no request.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // 发送文本类型的消息时，也可以设置description
        msg.description = text;

        shareToWechat(context, "text", msg, isTimeline);
    }

    /**
     * desc: 分享图片到微信
     */
    public static boolean shareImgToWechat(Context context, String picPath, boolean isTimeline) {
        // Returns false for a null path, a missing file or an undecodable image. Otherwise it
        // returns what shareToWechat reports.
        if (picPath == null) {
            return false;
        }
        File file = new File(picPath);
        if (!file.exists()) {
            return false;
        }

        WXImageObject imgObj = new WXImageObject();
        // 设置本地图片路径
        imgObj.setImagePath(picPath);

        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        if (null == bitmap)
            return false;

        // 微信api对报文有大小限制，这里对较大图片进行压缩
        // 压缩质量从100到50并以10递减，直至大小符合要求
        for (int i = 100; i >= 50; i -= 10) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, bos);
            imgObj.imageData = bos.toByteArray();
            try {
                bos.close();
            } catch (IOException e) {
                LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
            }
            // 超过大小限制则丢弃，继续降低质量压缩
            if (imgObj.imageData != null && imgObj.imageData.length >= IMAGE_SIZE_LIMIT ) {
                imgObj.imageData = null;
            } else {
                break;
            }
        }

        // 压缩后仍超过限制，则只通过图片路径分享
        if (imgObj.imageData == null) {
            imgObj.setImagePath(picPath);
        }


        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thum = BitmapUtils.getBitmapFromFile(picPath, 150);
        if (thum != null) {
            byte[] thumbData = BitmapUtils.compressBitmapToBytes(thum, 150, 20);
            msg.thumbData = thumbData;
            thum.recycle();
        }

        return shareToWechat(context, "img", msg, isTimeline);
    }

    /**
     * desc: 分享网址到微信
     */
    public static void shareWebpageToWechat(Context context, String url, String title, String desc, Bitmap thumbBitmap, boolean isTimeline) {
        // An empty or null URL returns silently. Title, description and thumbnail may be null.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        // 设置缩略图
        if (thumbBitmap != null) {
            byte[] thumbData = BitmapUtils.compressBitmapToBytes(thumbBitmap, 150, 20);
            msg.thumbData = thumbData;
        }

        shareToWechat(context, "webpage", msg, isTimeline);

    }

    private static boolean shareToWechat(Context context, String type, WXMediaMessage msg
            , boolean isTimeline) {
        boolean rst = false;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);

        // 将应用的 appId 注册到微信
        if (api.isWXAppInstalled()) {
            // Registration and sending happen only when the client is installed. Otherwise the
            // user gets a toast and the method returns false.
            api.registerApp(APP_ID);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(type);
            req.message = msg;
            req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
            rst = api.sendReq(req);
            if (rst) {
                // sChannel is updated only after sendReq reports success.
                WXEntryActivity.sChannel = isTimeline ? 1 : 0;
            }
        } else {
            ToastUtil.toast(R.string.uninstall_wechat);
        }
        return rst;
    }

    private static String buildTransaction(final String type) {
        // For example, type "img" at time 12345 ms gives "img12345". A null type yields the bare
        // timestamp.
        return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());
    }

    /**
     * This overload takes the icon as a String URL. The null casts to Bitmap make the calls below
     * select the Bitmap overload rather than this one.
     */
    public static void shareWebpageToWechat(final Context context, final String url, final String title, final String desc, String iconUrl, final boolean isTimeline) {
        if (TextUtils.isEmpty(iconUrl)) {
            shareWebpageToWechat(context, url, title, desc, (Bitmap) null, isTimeline);
        } else {
            final MyProgressBar dialog = new MyProgressBar(context);
            dialog.show();
            Picasso.with(context.getApplicationContext())
                    .load(iconUrl)
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Each callback drops the strong reference before sharing. Removing a
                            // target that was never added is a no-op on the set.
                            sPendingTargets.remove(this);
                            dialog.dismiss();
                            shareWebpageToWechat(context, url, title, desc, bitmap, isTimeline);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            sPendingTargets.remove(this);
                            dialog.dismiss();
                            // A failed icon load still shares the page, only without a thumbnail.
                            shareWebpageToWechat(context, url, title, desc, (Bitmap) null, isTimeline);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            // The target is held here for the whole load. The set stores it by
                            // identity, because the anonymous class keeps Object's equals and
                            // hashCode.
                            sPendingTargets.add(this);
                        }
                    });
        }
    }
}

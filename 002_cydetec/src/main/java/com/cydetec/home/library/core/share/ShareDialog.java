/*
 * Shows a bottom sheet of share targets in a three-column grid and, when an item is tapped, hands
 * the share off to the matching channel helper, then closes. Before each share the tapped dialog
 * registers itself on the default EventBus as the single static subscriber, replacing any earlier
 * one, so ShareEvent posts reach its onShareComplete. On a successful event it reports the share
 * to every URL in the bean's shareSuccessUrl list, tagged with a source name. SMS, copy-link and
 * browser shares call onShareComplete directly instead of waiting for an event. The two nested
 * beans carry the web-card data and the SMS text.
 */
package com.cydetec.home.library.core.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.cydetec.common.log.Logg;
import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.BasicApi;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.BitmapUtils;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.ToolsUtils;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.dependency.AnalyticsOnClickListener;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ShareDialog extends Dialog {
    private static final String TAG = "ShareDialog";
    /**
     * Context passed to the constructor; used for helper calls and network callbacks, while SMS
     * uses getContext() instead.
     */
    private Context mContext;
    /**
     * Grid entries in display order; the adapter reads this same list, so its position indices map
     * straight to these items.
     */
    private List<ItemInfo> mShareInfoList;
    /**
     * Runs for every grid tap: it swaps the EventBus subscriber to this dialog, runs the share for
     * the item's type, then dismisses whatever the outcome of the share call.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position, ItemInfo info) {
            // Unregistering the previous static subscriber first keeps at most one ShareDialog
            // registered through this field.
            if (sSubscriber != null) {
                EventBus.getDefault().unregister(sSubscriber);
            }
            sSubscriber = ShareDialog.this;
            EventBus.getDefault().register(sSubscriber);
            // Picks the share routine by the item's type constant; an unknown type does nothing
            // but still dismisses.
            switch (info.mShareType) {
                case ShareEvent.SHARE_BROWSER:
                    doShareBrowser();
                    break;
                case ShareEvent.SHARE_COPY_LINK:
                    doCopyLink();
                    break;
                case ShareEvent.SHARE_FRIEND:
                    doShareFriendCircle();
                    break;
                case ShareEvent.SHARE_QQ:
                    doShareQQ();
                    break;
                case ShareEvent.SHARE_QZONE:
                    doShareQzone();
                    break;
                case ShareEvent.SHARE_SMS:
                    doShareSms();
                    break;
                case ShareEvent.SHARE_WEIBO:
                    doShareWeibo();
                    break;
                case ShareEvent.SHARE_WEIXIN:
                    doShareWeiXin();
                    break;
                default:
                    break;
            }
            dismiss();
        }
    };

    /**
     * Static so that a later dialog can unregister the previous one; whichever dialog was tapped
     * last stays registered here after it is dismissed.
     */
    public static ShareDialog sSubscriber;

    /**
     * Web-card data for app, browser and link shares; each routine checks it for null and shows
     * the lack-of-data toast.
     */
    private ShareToThirdAppBean mShareBean;
    /**
     * SMS content; only doShareSms reads it.
     */
    private ShareToSmsBean mSmsBean;
    /**
     * Holds the Picasso target from the Weibo image load in a field, because Picasso keeps only a
     * weak reference to a Target and the load could otherwise be collected before it calls back.
     */
    private Target mWeiboTarget;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ItemInfo info);
    }

    /**
     * Builds the grid list with three entries only: WeChat, WeChat moments and open in browser.
     * The other share types are handled in the dispatch but get no tile from this list.
     */
    public ShareDialog(Context context, ShareToThirdAppBean shareBean, ShareToSmsBean smsBean) {
        super(context, R.style.dialog_at_bottom);
        mContext = context;
        mShareBean = shareBean;
        mSmsBean = smsBean;
        mShareInfoList = new ArrayList<>();
        mShareInfoList.add(new ItemInfo(ShareEvent.SHARE_WEIXIN, R.string.wechat, R.drawable.share_icon_weixin));
        mShareInfoList.add(new ItemInfo(ShareEvent.SHARE_FRIEND, R.string.wechat_circle, R.drawable.share_icon_friend));
        mShareInfoList.add(new ItemInfo(ShareEvent.SHARE_BROWSER, R.string.open_in_browser, R.drawable.share_icon_browser));
    }

    /**
     * One grid tile: the share type constant that the dispatch uses, plus the string and drawable
     * resources shown on the tile.
     */
    private class ItemInfo {
        int mShareType;
        int mStringRes;
        int mDrawableRes;

        ItemInfo(int shareType, int stringRes, int drawableRes) {
            mShareType = shareType;
            mStringRes = stringRes;
            mDrawableRes = drawableRes;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_layout);
        RecyclerView shareList = (RecyclerView) findViewById(R.id.share_item_list);
        // Three columns, so the three entries fill a single row.
        shareList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        shareList.setAdapter(new ShareItemAdapter(getContext(), mShareBean, mShareInfoList, mItemClickListener));
        findViewById(R.id.share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the analytics bridge returns 1 the click is treated as consumed and the
                // dialog stays open.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }
                dismiss();
            }
        });
    }

    /**
     * The dialog is only shown while its activity is not finishing; the bottom layout is applied
     * after super.show() so the dialog window already exists when it is repositioned.
     */
    @Override
    public void show() {
        if (!isActivityFinish()) {
            super.show();
            DialogUtils.layoutDialogAtBottom(this);
        }
    }

    /**
     * Skips dismissal when the host activity is already finishing.
     */
    @Override
    public void dismiss() {
        if (!isActivityFinish()) {
            super.dismiss();
        }
    }

    /**
     * Returns true only when the dialog context is an Activity that is finishing; any other kind
     * of context counts as not finished.
     */
    private boolean isActivityFinish() {
        Context context = getContext();
        if (context instanceof Activity) {
            boolean isFinishing = ((Activity) context).isFinishing();
            if (isFinishing) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives ShareEvents on the main thread, both from EventBus posts (for example the QQ
     * callback) and from the direct calls in the SMS, copy-link and browser routines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareComplete(ShareEvent event) {
        // Does nothing for failed shares, for a missing bean, or when the bean has no success
        // URLs.
        if (event.result && null != mShareBean && !CollectionUtil.isEmpty(mShareBean.shareSuccessUrl)) {
            String source = null;
            // Maps the channel constant to the source name sent with the report.
            switch (event.type) {
                case ShareEvent.SHARE_WEIXIN:
                    source = "WeChat";
                    break;
                case ShareEvent.SHARE_FRIEND:
                    source = "FriendCycle";
                    break;
                case ShareEvent.SHARE_QQ:
                    source = "QQ";
                    break;
                case ShareEvent.SHARE_QZONE:
                    source = "QZone";
                    break;
                case ShareEvent.SHARE_WEIBO:
                    source = "Weibo";
                    break;
                case ShareEvent.SHARE_SMS:
                    source = "Message";
                    break;
                case ShareEvent.SHARE_COPY_LINK:
                    source = "CopyLink";
                    break;
                case ShareEvent.SHARE_BROWSER:
                    source = "OpenInBrowser";
                    break;
                default:
                    break;
            }
            Logg.d(TAG, "onShareComplete >>> event:" + event);
            // One service instance is used for every success URL in the loop below.
            BasicApi service = ServiceGenerator.createService(BasicApi.class);
            for (String aShareSuccessUrl : mShareBean.shareSuccessUrl) {
                // Appends source as an extra query parameter when a query already exists; for
                // example "/done?id=1" after a WeChat share becomes "/done?id=1&source=WeChat",
                // while "/done" becomes "/done?source=WeChat".
                if (aShareSuccessUrl.contains("?")) {
                    aShareSuccessUrl = aShareSuccessUrl + "&source=" + source;
                } else {
                    aShareSuccessUrl = aShareSuccessUrl + "?source=" + source;
                }

                HttpCall<Result> shareResult = service.requestUrl(aShareSuccessUrl);
                // The request is sent in the background, and the response is ignored by this empty
                // callback, so reporting never affects the UI.
                shareResult.enqueue(new SimpleCallbackAdapter<Result>(mContext) {
                    @Override
                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {

                    }
                });
            }

        }
    }

    /**
     * Raw-typed adapter that inflates one share tile per ItemInfo and forwards taps to the
     * dialog's listener.
     */
    static class ShareItemAdapter extends RecyclerView.Adapter {
        private final Context mContext;
        private final ShareToThirdAppBean mShareBean;
        private final List<ItemInfo> mInfoList;
        private final OnItemClickListener mListener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Lets the analytics bridge see the bind, then casts to ShareViewHolder; this is safe
            // because onCreateViewHolder only creates that type.
            AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
            onBindViewHolder((ShareViewHolder) holder, position);
        }

        ShareItemAdapter(Context context, ShareToThirdAppBean shareBean, List<ItemInfo> infoList, OnItemClickListener listener) {
            mContext = context;
            mShareBean = shareBean;
            mInfoList = infoList;
            mListener = listener;
        }

        class ShareViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            ImageView mImageView;

            ShareViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.textview);
                mImageView = (ImageView) itemView.findViewById(R.id.image);
            }
        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(mContext).inflate(R.layout.share_item_layout, parent, false);
            ShareViewHolder holder = new ShareViewHolder(root);
            return holder;
        }


        /**
         * Fills the label and icon from the item, and sets a click listener that tags analytics
         * data before the click runs.
         */
        public void onBindViewHolder(final ShareViewHolder holder, int position) {
            final ItemInfo item = mInfoList.get(position);
            holder.mTextView.setText(item.mStringRes);
            holder.mImageView.setImageResource(item.mDrawableRes);
            holder.itemView.setOnClickListener(new AnalyticsOnClickListener() {
                @Override
                public void onPreClick(View view) {
                    // Before the click is handled, tags the view for analytics with the shared
                    // page URL (null when there is no bean) and the tile's localized label as the
                    // type.
                    AnalyticsUtils.setViewId(view, "share/type");
                    JsonObject extraParam = AnalyticsUtils.getExtraParamObject(view);
                    extraParam.addProperty("url", mShareBean == null ? null : mShareBean.mWebUrl);
                    extraParam.addProperty("type", mContext.getResources().getString(item.mStringRes));
                }

                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                        return;
                    }

                    // Reads the holder's current adapter position at click time, not the position
                    // captured at bind, so the item passed matches what is on screen now.
                    int position = holder.getAdapterPosition();
                    mListener.onItemClick(view, position, mInfoList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mInfoList.size();
        }
    }

    /**
     * Shares to a WeChat chat; a bitmap in the bean takes precedence over its image URL.
     */
    private void doShareWeiXin() {
        if (null == mShareBean) {
            ToastUtil.toast(R.string.share_lack_data);
        } else if (null != mShareBean.mBitmap) {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mBitmap, false);
        } else {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mImageUrl, false);
        }
    }

    /**
     * Same as the WeChat share but passes true, which is the only difference between the two calls
     * and targets moments.
     */
    private void doShareFriendCircle() {
        if (null == mShareBean) {
            ToastUtil.toast(R.string.share_lack_data);
        } else if (null != mShareBean.mBitmap) {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mBitmap, true);
        } else {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mImageUrl, true);
        }
    }

    /**
     * QQ and Qzone always pass mImageUrl, so a bean built with a bitmap sends a null image URL
     * here.
     */
    private void doShareQzone() {
        if (null == mShareBean) {
            ToastUtil.toast(R.string.share_lack_data);
        } else {
            ShareQQHandlerActivity.shareToQzone(mContext, mShareBean.mTitle, mShareBean.mDesc,
                    mShareBean.mWebUrl, mShareBean.mImageUrl);
        }
    }

    private void doShareQQ() {
        if (null == mShareBean) {
            ToastUtil.toast(R.string.share_lack_data);
        } else {
            ShareQQHandlerActivity.shareToQQ(mContext, mShareBean.mTitle, mShareBean.mDesc,
                    mShareBean.mWebUrl, mShareBean.mImageUrl);
        }
    }

    /**
     * Opens the messaging app directly instead of going through EventBus, and reports success as
     * soon as the app opens, not when a message is sent.
     */
    protected void doShareSms() {
        if (null == mSmsBean) {
            ToastUtil.toast(R.string.share_lack_data);
        } else {
            try {
                Intent newIntent;
                // With no phone number it opens the generic SMS composer; otherwise it uses a
                // smsto: URI with the number trimmed, for example " 10086 " becomes smsto:10086.
                if (TextUtils.isEmpty(mSmsBean.mPhone)) {
                    newIntent = new Intent(Intent.ACTION_VIEW);
                    newIntent.setType("vnd.android-dir/mms-sms");
                } else {
                    Uri smsToUri = Uri.parse("smsto:" + StringUtil.trim(mSmsBean.mPhone));
                    newIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                }
                newIntent.putExtra("sms_body", StringUtil.trim(mSmsBean.mSmsString));
                // Needed because the context may not be an Activity, and starting an activity from
                // a non-activity context requires a new task.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(newIntent);
                onShareComplete(new ShareEvent(ShareEvent.SHARE_SMS, true));
            } catch (Exception e) {
                LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
                ToastUtil.toast(R.string.no_sms_service);
                onShareComplete(new ShareEvent(ShareEvent.SHARE_SMS, false));
            }
        }
    }

    /**
     * Copies the web URL and reports success; with no bean or an empty URL it does nothing, not
     * even a toast.
     */
    private void doCopyLink() {
        if (mShareBean != null && !TextUtils.isEmpty(mShareBean.mWebUrl)) {
            ToolsUtils.copyString(mContext, mShareBean.mWebUrl);
            onShareComplete(new ShareEvent(ShareEvent.SHARE_COPY_LINK, true));
        }
    }

    /**
     * Opens the URL in a browser only if UriUtil accepts it; an invalid URL and missing data each
     * give their own toast.
     */
    private void doShareBrowser() {
        if (mShareBean != null && !TextUtils.isEmpty(mShareBean.mWebUrl)) {
            if (UriUtil.isValidUrl(mShareBean.mWebUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mShareBean.mWebUrl));
                mContext.startActivity(intent);
                onShareComplete(new ShareEvent(ShareEvent.SHARE_BROWSER, true));
            } else {
                ToastUtil.toast(R.string.share_url_error);
            }
        } else {
            ToastUtil.toast(R.string.share_lack_data);
        }
    }

    /**
     * Builds a Weibo web card with a compressed thumbnail. A bitmap in the bean is compressed
     * right away, an image URL is first loaded through Picasso behind a progress bar, and with
     * neither image the card is sent without a thumbnail.
     */
    private void doShareWeibo() {
        if (null == mShareBean) {
            ToastUtil.toast(R.string.share_lack_data);
        } else if (null != mShareBean.mBitmap) {
            ShareWeiboHandlerActivity.shareWebCard(mContext, mShareBean.mTitle, mShareBean.mDesc,
                    mShareBean.mWebUrl, BitmapUtils.compressBitmapToBytes(mShareBean.mBitmap, 150, 20));
        } else if (!TextUtils.isEmpty(mShareBean.mImageUrl)) {
            final MyProgressBar progressBar = new MyProgressBar(mContext);
            progressBar.show();
            ImageUtil.getInstance(mContext).load(mShareBean.mImageUrl).into(mWeiboTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    ShareWeiboHandlerActivity.shareWebCard(mContext, mShareBean.mTitle,
                            mShareBean.mDesc, mShareBean.mWebUrl, BitmapUtils.compressBitmapToBytes(bitmap, 150, 20));
                    progressBar.dismiss();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // A failed image load still shares, without a thumbnail, and closes the
                    // progress bar.
                    ShareWeiboHandlerActivity.shareWebCard(mContext, mShareBean.mTitle,
                            mShareBean.mDesc, mShareBean.mWebUrl, null);
                    progressBar.dismiss();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // The progress bar stays up until the load finishes.
                }
            });
        } else {
            // No bitmap and no image URL: the card is shared without a thumbnail.
            ShareWeiboHandlerActivity.shareWebCard(mContext, mShareBean.mTitle, mShareBean.mDesc,
                    mShareBean.mWebUrl, null);
        }
    }

    /**
     * SMS body plus an optional recipient; the one-argument constructor leaves the phone null,
     * which makes doShareSms open the generic composer.
     */
    public static class ShareToSmsBean {
        private String mSmsString;
        private String mPhone;

        public ShareToSmsBean(String smsString) {
            mSmsString = smsString;
        }

        public ShareToSmsBean(String smsString, String phone) {
            this.mSmsString = smsString;
            this.mPhone = phone;
        }
    }

    /**
     * Web-card data. One constructor sets an image URL and the other a bitmap, so at most one of
     * mImageUrl and mBitmap is set through these constructors.
     */
    public static class ShareToThirdAppBean {
        String mTitle;
        String mDesc;
        String mImageUrl;
        Bitmap mBitmap;
        String mWebUrl;

        /**
         * Report URLs requested once per successful share in onShareComplete; null or empty
         * disables reporting.
         */
        List<String> shareSuccessUrl;

        String channel;


        public ShareToThirdAppBean(String title, String desc, String webUrl, String imageUrl, List<String> shareSuccessUrl) {
            mTitle = title;
            mDesc = desc;
            mImageUrl = imageUrl;
            mWebUrl = webUrl;
            this.shareSuccessUrl = shareSuccessUrl;
        }

        public ShareToThirdAppBean(String title, String desc, String webUrl, Bitmap imageBitmap, List<String> shareSuccessUrl) {
            mTitle = title;
            mDesc = desc;
            mBitmap = imageBitmap;
            mWebUrl = webUrl;
            this.shareSuccessUrl = shareSuccessUrl;
        }
    }
}

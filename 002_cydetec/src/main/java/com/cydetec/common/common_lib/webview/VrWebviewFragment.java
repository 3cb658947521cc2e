/*
 * onCreate reads the page and cover URLs from the arguments. initView wires the back button, loads
 * the cover and, when the launching intent carries source bounds, starts the grow-in.
 * onSetUpWebView sets the User-Agent and cookies from the host callback. onPageFinished hides the
 * loading view and fades the cover out. initJsCallback builds a bridge that forwards the page's
 * requests to the same host callback, and it returns null when InitSdk was never given one.
 */
package com.cydetec.common.common_lib.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cydetec.common.android.lib_webview.BaseWebViewFragment;
import com.cydetec.common.android.lib_webview.JsBridgeCallBack;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.common_lib.R;
import com.cydetec.common.common_lib.init.InitSdk;
import com.squareup.picasso.Picasso;

/**
 * The VR page of VrWebviewPluginActivity: the cover picture (COVER_URL) shows while the VR page
 * (KEY_URL) loads. Opened from a picture on screen (the intent's source bounds), the cover first
 * grows from there, shifted as that picture was (OFFSET_X, OFFSET_Y). The page's bridge goes to
 * the host's VrJsBridgeCallBack (InitSdk).
 */
public class VrWebviewFragment extends BaseWebViewFragment {

    /**
     * In milliseconds; used for both the cover's grow-in and its fade-out.
     */
    private static final long ENTER_DURATION = 300;

    private String mUrl;
    private String mCoverUrl;
    private ImageView mCover;
    private View mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both URLs stay null, so initUrl gives null and no cookies are set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUrl = arguments.getString(VrWebviewPluginActivity.KEY_URL);
            mCoverUrl = arguments.getString(VrWebviewPluginActivity.COVER_URL);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cl_vr_webview_layout;
    }

    @Override
    protected String initUrl() {
        return mUrl;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mCover = (ImageView) rootView.findViewById(R.id.iv_cover);
        mLoading = rootView.findViewById(R.id.ll_loading);
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // fit() waits until the cover has been measured, and centerCrop then fills it.
        if (!TextUtils.isEmpty(mCoverUrl)) {
            Picasso.with(getContext()).load(mCoverUrl).fit().centerCrop().into(mCover);
        }
        Activity activity = getActivity();
        // The screen rectangle the caller put on the intent; null when none was given, and then
        // the cover shows in place with no animation.
        Rect sourceBounds = activity != null ? activity.getIntent().getSourceBounds() : null;
        if (sourceBounds != null && getArguments() != null) {
            // Bundle.getFloat gives 0 for a missing key, so absent offsets mean no shift.
            animateCoverFrom(sourceBounds, getArguments().getFloat("OFFSET_X"), getArguments().getFloat("OFFSET_Y"));
        }
    }

    /**
     * Puts the cover over the source rectangle, shifted by the source picture's offset, and lets it
     * grow to its own place.
     */
    private void animateCoverFrom(final Rect sourceBounds, final float offsetX, final float offsetY) {
        mCover.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the setup runs for the first frame only; returning true lets
                // that frame draw with the starting transform.
                mCover.getViewTreeObserver().removeOnPreDrawListener(this);
                // Before layout the size is 0 and the scale below would be infinite, so the
                // animation is skipped.
                if (mCover.getWidth() == 0 || mCover.getHeight() == 0) {
                    return true;
                }
                int[] location = new int[2];
                mCover.getLocationOnScreen(location);
                // Example: a 200x150 source and a 1080x810 cover give about 0.185 on both axes.
                float scaleX = (float) sourceBounds.width() / mCover.getWidth();
                float scaleY = (float) sourceBounds.height() / mCover.getHeight();
                // A top-left pivot makes the translation below place the cover's corner exactly on
                // the source's corner.
                mCover.setPivotX(0);
                mCover.setPivotY(0);
                mCover.setScaleX(scaleX);
                mCover.setScaleY(scaleY);
                // The on-screen difference between the two corners, plus the passed offset, moves
                // the scaled cover over the source; the animation then brings everything back to
                // the identity.
                mCover.setTranslationX(sourceBounds.left - location[0] + offsetX);
                mCover.setTranslationY(sourceBounds.top - location[1] + offsetY);
                mCover.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                        .setDuration(ENTER_DURATION).start();
                return true;
            }
        });
    }

    @Override
    protected void onSetUpWebView() {
        super.onSetUpWebView();
        VrJsBridgeCallBack callBack = InitSdk.getVrJsBridgeCallBack();
        if (callBack == null) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        // The default settings are handed over so the host can build on the default User-Agent.
        settings.setUserAgentString(callBack.getUserAgent(settings));

        String cookie = callBack.getCookie();
        // The token serves only when the host has no cookie string.
        if (TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(callBack.getToken())) {
            cookie = "cydetec_token=" + callBack.getToken();
        }
        // Cookies are stored against the page URL, so with no URL none are set.
        if (!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(mUrl)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // setCookie takes one cookie per call, so the string is split at ';' and each pair is
            // trimmed. Example: "a=1; b=2;" sets "a=1" and "b=2", and the empty piece is skipped.
            for (String pair : cookie.split(";")) {
                if (!TextUtils.isEmpty(pair.trim())) {
                    cookieManager.setCookie(mUrl, pair.trim());
                }
            }
        }
    }

    @Override
    protected void onPageFinished(WebView view, String url, boolean success) {
        super.onPageFinished(view, url, success);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        // After a failed load the cover stays over the page.
        if (success) {
            // At the end the cover is set GONE, so the transparent view is no longer laid out or
            // drawn.
            mCover.animate().alpha(0).setDuration(ENTER_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mCover.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    @Override
    protected JsBridgeCallBack initJsCallback() {
        // Read once; the bridge keeps this instance even if InitSdk is given another later.
        final VrJsBridgeCallBack callBack = InitSdk.getVrJsBridgeCallBack();
        if (callBack == null) {
            return null;
        }
        return new JsBridgeCallBack() {
            @Override
            public String getStaticData() {
                return callBack.getStaticData();
            }

            @Override
            @Deprecated
            public RightButtonBean createRightButtonBean(@NonNull String callbackMethod) {
                // the VR page has no title bar
                return null;
            }

            @Override
            public void actionWithUrlInNative(String url) {
                // Goes to the same routing as callAndBackInNative.
                openUrl(callBack, url);
            }

            @Override
            public void setShareConfigInNative(String shareContent) {
            }

            @Override
            public void closeWebInNative(String i) {
                finishActivity();
            }

            @Override
            public void actionShareInNative(@Nullable SharePublicEntity sharePublicEntity) {
                // A null share entity is ignored.
                if (sharePublicEntity != null) {
                    callBack.doShare(getContext(), sharePublicEntity);
                }
            }

            @Override
            public void callAndBackInNative(String url, String jsCallBackName) {
                openUrl(callBack, url);
            }
        };
    }

    /**
     * Web addresses open as an ordinary web page, anything else as an app URL.
     */
    private void openUrl(VrJsBridgeCallBack callBack, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = getContext();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            callBack.startWebView(context, url);
        } else {
            callBack.doActionUrl(context, url);
        }
    }

    private void finishActivity() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

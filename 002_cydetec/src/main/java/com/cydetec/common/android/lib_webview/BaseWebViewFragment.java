package com.cydetec.common.android.lib_webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.android.lib_webview.util.DataParseUtil;
import com.cydetec.common.android.lib_webview.util.ImageLoader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A WebView page: loads initUrl() (posting initPostParams() when there are any), shows the load
 * progress, and gives the page's JavaScript the bridge object {@link #JS_BRIDGE_NAME}, which
 * forwards to initJsCallback().
 * <p>
 * Layout (getLayoutId()): a WebView webView, optionally a ProgressBar progressBar and a
 * FrameLayout state_layout around the WebView for state views.
 */
public abstract class BaseWebViewFragment extends Fragment {

    /**
     * The name of the bridge object in the page's window.
     */
    public static final String JS_BRIDGE_NAME = "JsBridge";

    protected WebView mWebView;
    @Nullable
    protected FrameLayout mStateLayout;
    @Nullable
    protected ProgressBar mProgressBar;
    @Nullable
    protected JsBridgeCallBack mJsBridgeCallBack;
    @Nullable
    private ImageLoader mImageLoader;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set while the current page has the origin of initUrl().
     */
    private volatile boolean mBridgeAllowed;
    /**
     * Set when the main frame of the current load failed.
     */
    private boolean mReceivedError;

    /**
     * The URL the page opens with.
     */
    protected abstract String initUrl();

    /**
     * Form fields to post to the URL instead of a GET; null or empty for a GET.
     */
    protected Map<String, String> initPostParams() {
        return null;
    }

    /**
     * The receiver of the page's bridge calls; null gives the page no bridge.
     */
    protected JsBridgeCallBack initJsCallback() {
        return null;
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.lib_bwv_webview;
    }

    public void setImageLoader(@Nullable ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    @Nullable
    protected ImageLoader getImageLoader() {
        return mImageLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        onSetUpWebView();
        load(initUrl());
        return rootView;
    }

    protected void initView(View rootView) {
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mStateLayout = (FrameLayout) rootView.findViewById(R.id.state_layout);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onSetUpWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mJsBridgeCallBack = initJsCallback();
        if (mJsBridgeCallBack != null) {
            mWebView.addJavascriptInterface(new JsBridge(), JS_BRIDGE_NAME);
        }
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());
    }

    protected WebViewClient initWebViewClient() {
        return new MyWebViewClient();
    }

    protected WebChromeClient initWebChromeClient() {
        return new MyWebChromeClient();
    }

    /**
     * Loads the URL, as a POST of initPostParams() when there are any.
     */
    public void load(String url) {
        if (TextUtils.isEmpty(url) || mWebView == null) {
            return;
        }
        Map<String, String> params = initPostParams();
        if (params == null || params.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postUrl(url, encodeForm(params));
        }
    }

    /**
     * Loads getCurrentUrl() again, such as after a failed load.
     */
    public void reload() {
        load(getCurrentUrl());
    }

    public String getCurrentUrl() {
        return mWebView != null ? mWebView.getUrl() : null;
    }

    /**
     * @return true when the URL was handled here and the WebView must not load it
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onPageStarted(WebView view, String url) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param success false when the main frame failed to load
     */
    protected void onPageFinished(WebView view, String url, boolean success) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    protected void onReceivedTitle(String title) {
    }

    /**
     * The page's right buttons for the title bar; pages without a title bar ignore them.
     */
    protected void onSetRightButtons(List<RightButtonBean> buttons) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    private static byte[] encodeForm(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(Uri.encode(param.getKey())).append('=')
                    .append(Uri.encode(param.getValue() == null ? "" : param.getValue()));
        }
        return form.toString().getBytes();
    }

    private boolean isInitOrigin(String url) {
        String initUrl = initUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(initUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri init = Uri.parse(initUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(init.getScheme())
                && TextUtils.equals(page.getHost() == null ? null : page.getHost().toLowerCase(),
                init.getHost() == null ? null : init.getHost().toLowerCase())
                && page.getPort() == init.getPort();
    }

    /**
     * Runs on the main thread while the fragment is still added, for a page of initUrl()'s origin.
     */
    private void runOnMainThread(final Runnable runnable) {
        if (!mBridgeAllowed) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && mJsBridgeCallBack != null) {
                    runnable.run();
                }
            }
        });
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return BaseWebViewFragment.this.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mBridgeAllowed = isInitOrigin(url);
            mReceivedError = false;
            BaseWebViewFragment.this.onPageStarted(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mBridgeAllowed = isInitOrigin(url);
            BaseWebViewFragment.this.onPageFinished(view, url, !mReceivedError);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // before Android 6 this is called for the main frame only
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mReceivedError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                mReceivedError = true;
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mProgressBar != null) {
                mProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            BaseWebViewFragment.this.onReceivedTitle(title);
        }
    }

    /**
     * The object the page calls as window.JsBridge. Its methods run on the WebView's bridge
     * thread; all but getStaticData hand over to the main thread.
     */
    private class JsBridge {

        @JavascriptInterface
        public String getStaticData() {
            JsBridgeCallBack callBack = mJsBridgeCallBack;
            return callBack != null && mBridgeAllowed ? callBack.getStaticData() : null;
        }

        @JavascriptInterface
        public void actionWithUrlInNative(final String url) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mJsBridgeCallBack.actionWithUrlInNative(url);
                }
            });
        }

        @JavascriptInterface
        public void setShareConfigInNative(final String shareContent) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mJsBridgeCallBack.setShareConfigInNative(shareContent);
                }
            });
        }

        @JavascriptInterface
        public void closeWebInNative(final String i) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mJsBridgeCallBack.closeWebInNative(i);
                }
            });
        }

        /**
         * @param shareJson a SharePublicEntity as JSON
         */
        @JavascriptInterface
        public void actionShareInNative(String shareJson) {
            final SharePublicEntity entity = DataParseUtil.fromJson(shareJson, SharePublicEntity.class);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mJsBridgeCallBack.actionShareInNative(entity);
                }
            });
        }

        @JavascriptInterface
        public void callAndBackInNative(final String url, final String jsCallBackName) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mJsBridgeCallBack.callAndBackInNative(url, jsCallBackName);
                }
            });
        }

        /**
         * @param buttonsJson a JSON array of RightButtonBean
         */
        @JavascriptInterface
        public void setRightButtonInNative(String buttonsJson) {
            final List<RightButtonBean> buttons = DataParseUtil.fromJsonArray(buttonsJson, RightButtonBean[].class);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onSetRightButtons(buttons != null ? buttons : Collections.<RightButtonBean>emptyList());
                }
            });
        }

        /**
         * The older form of setRightButtonInNative: the app makes the button for the page's
         * callback.
         */
        @JavascriptInterface
        public void createRightButtonInNative(final String callbackMethod) {
            runOnMainThread(new Runnable() {
                @SuppressWarnings("deprecation")
                @Override
                public void run() {
                    if (TextUtils.isEmpty(callbackMethod)) {
                        return;
                    }
                    RightButtonBean button = mJsBridgeCallBack.createRightButtonBean(callbackMethod);
                    if (button != null) {
                        onSetRightButtons(Collections.singletonList(button));
                    }
                }
            });
        }
    }
}

package com.cydetec.home.common.webview;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * WebChromeClient that plays a page's video full screen: the video view the page hands over is
 * laid over the whole window, the callback is told of each change, and back leaves full screen.
 * The loading view shows while a video loads. File choosers of old WebViews (before Android 5)
 * arrive through openFileChooser, newer ones through onShowFileChooser.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private View mLoadingView;
    private WebView mWebView;
    private FrameLayout mVideoViewContainer;
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View loadingView, WebView webView) {
        mLoadingView = loadingView;
        mWebView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return mVideoViewContainer != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (isVideoFullscreen()) {
            callback.onCustomViewHidden();
            return;
        }
        mVideoViewCallback = callback;
        mVideoViewContainer = new FrameLayout(view.getContext());
        mVideoViewContainer.setBackgroundColor(Color.BLACK);
        mVideoViewContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mWebView.getRootView()).addView(mVideoViewContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen()) {
            return;
        }
        ((ViewGroup) mVideoViewContainer.getParent()).removeView(mVideoViewContainer);
        mVideoViewContainer = null;
        mVideoViewCallback.onCustomViewHidden();
        mVideoViewCallback = null;
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mLoadingView;
    }

    /**
     * For Android before 5.0, where the WebView calls this hidden method to pick a file; the
     * chosen file, or null, goes to uploadFile.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /**
     * @return true when back left the full-screen video, false when the caller handles it
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen()) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}

package com.cydetec.common.common_lib.webview;

import android.content.Context;
import android.webkit.WebSettings;

import com.cydetec.common.android.lib_webview.model.SharePublicEntity;

/**
 * What the host gives the VR web page (VrWebviewFragment); set with InitSdk.initVrWebViewActivity.
 */
public interface VrJsBridgeCallBack {

    /**
     * The app's data the page reads, as JSON.
     */
    String getStaticData();

    /**
     * The User-Agent of the VR page, made from the WebView's default settings.
     */
    String getUserAgent(WebSettings defaultSettings);

    void doShare(Context context, SharePublicEntity entity);

    /**
     * Opens an ordinary web page.
     */
    void startWebView(Context context, String url);

    /**
     * Opens an app URL (scheme).
     */
    void doActionUrl(Context context, String actionUrl);

    /**
     * The user's token, sent as the page's cookie when getCookie() gives none.
     */
    String getToken();

    /**
     * The page's cookie ("name=value; name2=value2"), or null.
     */
    String getCookie();
}

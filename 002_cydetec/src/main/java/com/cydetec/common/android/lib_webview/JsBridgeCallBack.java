package com.cydetec.common.android.lib_webview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;

/**
 * What the web page's JavaScript asks of the app, through BaseWebViewFragment's bridge. Except
 * getStaticData, the calls arrive on the main thread.
 */
public interface JsBridgeCallBack {

    /**
     * The app's data the page reads (device, user, city...), as JSON. Called on the bridge thread.
     */
    String getStaticData();

    /**
     * A right button of the title bar whose click calls the page's callbackMethod; null for none.
     *
     * @deprecated the page gives its right buttons in full (setRightButtonInNative)
     */
    @Deprecated
    RightButtonBean createRightButtonBean(@NonNull String callbackMethod);

    /**
     * Opens an app URL (scheme) natively.
     */
    void actionWithUrlInNative(String url);

    void setShareConfigInNative(String shareContent);

    void closeWebInNative(String i);

    void actionShareInNative(@Nullable SharePublicEntity sharePublicEntity);

    /**
     * Opens the URL natively; its result goes back to the page's jsCallBackName function.
     */
    void callAndBackInNative(String url, String jsCallBackName);
}

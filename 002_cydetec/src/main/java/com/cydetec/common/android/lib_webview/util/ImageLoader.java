package com.cydetec.common.android.lib_webview.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * Loads the web pages' images into native views (such as the title bar's right buttons); the host
 * gives it with BaseWebViewFragment.setImageLoader.
 */
public interface ImageLoader {

    void displayImage(Context context, @NonNull ImageView imageView, @NonNull String mediaUrl);
}

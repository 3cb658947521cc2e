package com.cydetec.sdk.chatui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loads of the chat UI's lists and screens, through the Glide that ChatImageLoader set up
 * with the IM's HTTP client.
 */
public class CydetecImageLoader {

    public static void loadCenterInside(@NonNull Context context, String url, @DrawableRes int placeholderRes,
                                        @DrawableRes int errorRes, @NonNull ImageView target) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerInsideTransform()
                        .placeholder(placeholderRes)
                        .error(errorRes))
                .into(target);
    }

    /**
     * Loads url at the size of the two dimensions, transformed (e.g. cropped to a circle). tag
     * names the screen the load belongs to; Glide ties loads to the context's lifecycle instead.
     */
    public static void loadTransformResizeDimen(@NonNull Context context, String url,
                                                @NonNull Transformation<Bitmap> transformation,
                                                @DrawableRes int placeholderRes, @DrawableRes int errorRes,
                                                @NonNull ImageView target, @DimenRes int widthId, @DimenRes int heightId,
                                                @NonNull Object tag) {
        int width = context.getResources().getDimensionPixelSize(widthId);
        int height = context.getResources().getDimensionPixelSize(heightId);
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .placeholder(placeholderRes)
                        .error(errorRes)
                        .override(width, height))
                .into(target);
    }
}

/*
 * Picasso transformation that scales a bitmap to the size ViewHelper computes for showing it on
 * the full screen. It uses the current display size and recycles the source when scaling yields a
 * new bitmap.
 */
package com.cydetec.photocollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cydetec.home.library.core.util.BitmapUtils;
import com.squareup.picasso.Transformation;

public class PictureCenterTransformation implements Transformation {
    private Context mContext;

    public PictureCenterTransformation(Context context) {
        mContext = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Read on every transform, so the bounds follow the display metrics in effect at that
        // moment, such as after rotation.
        int targetWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int targetHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        Rect rect = ViewHelper.computeBitmapShowSize(source, targetWidth, targetHeight);
        Bitmap result = BitmapUtils.scale(source, rect.width(), rect.height());
        // Picasso expects the source to be recycled when a different bitmap is returned; when
        // scaling returns the same object, recycling it would destroy the result.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "square()";
    }
}

/*
 * Computes screen-dependent sizes for the photo screens: where a bitmap sits when fitted inside a
 * view, and how the screen height splits between the camera preview and the bottom strip.
 */
package com.cydetec.photocollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

class ViewHelper {

    /**
     * Scales the bitmap to fit inside the view, keeping its aspect ratio, and centers it on the
     * other axis; 1000 by 500 in a 500 by 500 view gives factors 2 and 1, so the width spans 0 to
     * 500 and the height of 250 sits from 125 to 375.
     */
    static Rect computeBitmapShowSize(Bitmap bitmap, int viewWidth, int viewHeight) {
        Rect finalRect = new Rect();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float widthFactor = bitmapWidth * 1.0f / viewWidth;
        float heightFactor = bitmapHeight * 1.0f / viewHeight;


        // Equal factors take the else branch, which fills the height; the bitmap then fits
        // exactly.
        if (widthFactor > heightFactor) {
            finalRect.left = 0;
            finalRect.right = viewWidth;

            int newHeight = (int) (bitmapHeight / widthFactor);
            finalRect.top = (viewHeight - newHeight) / 2;
            finalRect.bottom = finalRect.top + newHeight;
        } else {
            finalRect.top = 0;
            finalRect.bottom = viewHeight;

            int newWidth = (int) (bitmapWidth / heightFactor);
            finalRect.left = (viewWidth - newWidth) / 2;
            finalRect.right = finalRect.left + newWidth;
        }
        return finalRect;
    }


    /**
     * Returns strip height, preview height and preview width. For 1080 by 1920 with a 144 px
     * title, 1920 - 1440 - 144 = 336 is left for the strip. Only if that is not above width_95 is
     * the strip fixed at width_95, with the preview taking the remaining height at three quarters
     * of it in width.
     */
    static int[] computeCameraSize(Context context) {
        int[] result = new int[3];
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;
        int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.title_height);
        int bottomMinHeight = context.getResources().getDimensionPixelSize(R.dimen.width_95);

        int bottomHeight = (int) (windowHeight - windowWidth / 3f * 4f - titleHeight);
        if (bottomHeight > bottomMinHeight) {
            //底部区域的高
            result[0] = bottomHeight;
            //竖拍的的高
            result[1] = (int) (windowWidth / 3f * 4f);
            //竖拍的的宽
            result[2] = windowWidth;
        } else {
            //如果底部高度不够的话, 那么分配底部高度,底部为固定高度
            result[0] = bottomMinHeight;
            //压缩照相机的高度
            result[1] = windowHeight - titleHeight - bottomMinHeight;
            //照相机的宽度以容器的高度进行计算
            result[2] = (int) (result[1] / 4f * 3f);
        }
        return result;
    }
}

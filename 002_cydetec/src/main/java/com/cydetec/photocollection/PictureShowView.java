/*
 * Draws a bitmap scaled to fit inside the view, keeping its aspect ratio and centring it along the
 * spare axis, then reports where it landed. onLayout caches the view size, and onDraw rebuilds the
 * matrix from scratch on every pass. After each draw the listener receives the offset, the scaled
 * size and the ratio.
 */
package com.cydetec.photocollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

public class PictureShowView extends View {
    private Bitmap mSourceBitmap;
    private Matrix mMatrix = new Matrix();
    private int mWidth, mHeight;
    private float mTranslateX;
    private float mTranslateY;
    private float mScaleRatio;
    private OnDrawListener mOnDrawListener;

    public PictureShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap src) {
        mSourceBitmap = src;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Only updated when the bounds change; initBitmap reads these cached values.
            mWidth = getWidth();
            mHeight = getHeight();
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initBitmap(canvas);
        // Runs on every draw, not only when the bitmap changes, and is skipped while no bitmap is
        // set.
        if (mOnDrawListener != null && mSourceBitmap != null) {
            mOnDrawListener.onDrawListener((int)mTranslateX, (int)mTranslateY, (int) (mSourceBitmap.getWidth() * mScaleRatio), (int) (mSourceBitmap.getHeight() * mScaleRatio), mScaleRatio);
        }
    }

    private void initBitmap(Canvas canvas) {
        if (mSourceBitmap != null) {
            // Reset so that scale and translate calls do not pile up across draws.
            mMatrix.reset();
            float scaleWidth;
            float scaleHeight;
            int bitmapWidth = mSourceBitmap.getWidth();//原始图片的宽
            int bitmapHeight = mSourceBitmap.getHeight();//原始图片的高
            // Every branch ends with the smaller of the two view/bitmap ratios, so the whole image
            // fits; the four cases differ only in how they reach it. E.g. a 1080x1920 view and a
            // 4000x3000 bitmap give 0.27 and 0.64, so the scale is 0.27, the drawn size 1080x810
            // and mTranslateY (1920-810)/2 = 555.
            if (bitmapWidth <= mWidth && bitmapHeight <= mHeight) { //都小于view的宽高
                scaleWidth = (mWidth / (1.0f * bitmapWidth));
                scaleHeight = (mHeight / (1.0f * bitmapHeight));
                // On a tie the width ratio is used, and the image fills both axes.
                if (scaleWidth <= scaleHeight) {
                    mScaleRatio = scaleWidth = (mWidth / (1.0f * bitmapWidth));
                    mMatrix.postScale(scaleWidth, scaleWidth);
                    mTranslateY = (mHeight - mSourceBitmap.getHeight() * scaleWidth) / 2;
                    mMatrix.postTranslate(0, mTranslateY);
                    mTranslateX = 0;
                } else {
                    mScaleRatio = scaleHeight = (mHeight / (1.0f * bitmapHeight));
                    mMatrix.postScale(scaleHeight, scaleHeight);
                    mTranslateX = (mWidth - mSourceBitmap.getWidth() * scaleHeight) / 2;
                    mMatrix.postTranslate(mTranslateX, 0);
                    mTranslateY = 0;
                }
            } else if (bitmapWidth > mWidth && bitmapHeight > mHeight) {// 都大于view的宽高
                scaleWidth = (mWidth / (1.0f * bitmapWidth));
                scaleHeight = (mHeight / (1.0f * bitmapHeight));
                if (scaleHeight >= scaleWidth) {
                    mScaleRatio = scaleWidth = (mWidth / (1.0f * bitmapWidth));
                    mMatrix.postScale(scaleWidth, scaleWidth);
                    mTranslateY = (mHeight - mSourceBitmap.getHeight() * scaleWidth) / 2;
                    mMatrix.postTranslate(0, mTranslateY);
                    mTranslateX = 0;
                } else {
                    mScaleRatio = scaleHeight = (mHeight / (1.0f * bitmapHeight));
                    mMatrix.postScale(scaleHeight, scaleHeight);
                    mTranslateX = (mWidth - mSourceBitmap.getWidth() * scaleHeight) / 2;
                    mMatrix.postTranslate(mTranslateX, 0);
                    mTranslateY = 0;
                }
            } else if (bitmapWidth > mWidth) { // 只是宽度大于view的宽度
                mScaleRatio = scaleWidth = (mWidth / (1.0f * bitmapWidth));
                float translateY = (mHeight - bitmapHeight * scaleWidth) / 2;
                mMatrix.postScale(scaleWidth, scaleWidth);
                mTranslateY = translateY;
                mMatrix.postTranslate(0, translateY);
                mTranslateX = 0;
            } else if (bitmapHeight > mHeight) {
                mScaleRatio = scaleHeight = (mHeight / (1.0f * bitmapHeight));
                float translateX = (mWidth - bitmapWidth * scaleHeight) / 2;
                mMatrix.postScale(scaleHeight, scaleHeight);
                mTranslateX = translateX;
                mMatrix.postTranslate(translateX, 0);
                mTranslateY = 0;
            }
            canvas.drawBitmap(mSourceBitmap, mMatrix, null);
        }

    }

    /**
     * Offsets from the last draw; they stay 0 until a bitmap has been drawn.
     */
    public float getTranslateX() {
        return mTranslateX;
    }

    public float getTranslateY() {
        return mTranslateY;
    }


    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
    }


    interface OnDrawListener {
        void onDrawListener(int draw_x, int draw_y, int bitmap_width, int bitmap_height, float ratio);
    }
}

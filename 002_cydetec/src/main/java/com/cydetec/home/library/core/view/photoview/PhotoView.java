/*
 * Hands every change of picture or scale type to a PhotoViewAttacher, which owns the image matrix
 * and all touch handling for this view. ImageView's constructor can call setScaleType and the
 * image setters before mAttacher is assigned, so each override checks for null: a scale type asked
 * for then waits in mPendingScaleType and is handed on once the attacher exists. The listener
 * setters and setAction forward straight to the attacher.
 */
package com.cydetec.home.library.core.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A zoomable ImageView (see PhotoViewAttacher). Its scale type places the picture before any zoom.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher mAttacher;
    /**
     * Has no field initializer, so a value stored here while ImageView's constructor runs is not
     * cleared when this class's own initializers run after super returns.
     */
    private ScaleType mPendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher's constructor calls setScaleType(MATRIX) on this view while mAttacher is
        // still null, so that call takes the MATRIX branch to ImageView.
        mAttacher = new PhotoViewAttacher(this);
        if (mPendingScaleType != null) {
            mAttacher.setScaleType(mPendingScaleType);
            mPendingScaleType = null;
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (mAttacher == null) {
            // called by ImageView's constructor, before the attacher exists; MATRIX is the
            // attacher's own
            if (scaleType == ScaleType.MATRIX) {
                super.setScaleType(scaleType);
            } else {
                mPendingScaleType = scaleType;
            }
        } else if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            // A new type makes the attacher re-place the picture, which drops any zoom.
            mAttacher.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        // Before the attacher exists this reports ImageView's own type; after that, the type the
        // attacher places the picture by, never MATRIX unless set there.
        return mAttacher == null ? super.getScaleType() : mAttacher.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null only during ImageView's constructor; the attacher's constructor ends with update,
        // which places any picture set by then.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The attacher's onTouch returns true for every touch on a picture, so View's own
        // long-click handling would not run; the attacher's tap detector reports long presses
        // instead.
        mAttacher.setOnLongClickListener(l);
    }

    /**
     * Runs after each placing of a new picture (PhotoViewAttacher.setAction).
     */
    public void setAction(Runnable action) {
        mAttacher.setAction(action);
    }
}

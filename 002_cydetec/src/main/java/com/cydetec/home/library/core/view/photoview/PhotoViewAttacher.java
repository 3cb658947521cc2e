/*
 * Keeps two matrices: mBaseMatrix, rebuilt by update from the scale type, picture and view size,
 * and mSuppMatrix, the user's zoom and pan, which update resets. Their product from getDrawMatrix
 * is what the ImageView draws through, in MATRIX mode. Touches go to a framework GestureDetector
 * for taps, double taps and long presses, and to ScaleDragDetector, which calls back onScale,
 * onDrag and onFling; each of these changes mSuppMatrix and then checkAndApply pulls the picture
 * back over the view. A fling runs as a FlingRunnable posted once per frame, stopped by the next
 * touch down. A layout size change calls update, so the zoom is lost.
 */
package com.cydetec.home.library.core.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.cydetec.home.library.core.view.photoview.gestures.GestureDetector;
import com.cydetec.home.library.core.view.photoview.gestures.OnGestureListener;

/**
 * Makes an ImageView zoomable: pinch to scale (1x to 3x), drag and fling while zoomed, double tap
 * to zoom in and back. The picture is first placed as its scale type says (a base matrix); the
 * gestures act on a second matrix on top. Taps are reported to the photo-tap listener (as
 * fractions of the picture, when inside it) and to the view-tap listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        /**
         * x and y are fractions (0..1) of the shown picture's width and height.
         */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        /**
         * x and y are the tap's position in the view, in pixels.
         */
        void onViewTap(View view, float x, float y);
    }

    /**
     * Bounds of the user's zoom on top of the base placement; double tap steps through all three,
     * and pinching and setScale clamp to MIN_SCALE..MAX_SCALE.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused on each getDrawMatrix call, so its contents change whenever the display rect or image
     * matrix is next computed.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * getDisplayRect returns this same object, so a caller that keeps it sees it change on the
     * next call.
     */
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array for reading matrix entries in getScale.
     */
    private final float[] mValues = new float[9];

    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private final GestureDetector mScaleDragDetector;
    private final android.view.GestureDetector mTapDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private View.OnLongClickListener mLongClickListener;
    private Runnable mAction;
    private FlingRunnable mFling;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // Replaces any touch listener set on the view before.
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        // The attacher draws through the image matrix, so the view itself is switched to MATRIX;
        // the chosen placement is kept in mScaleType.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        Context context = imageView.getContext();
        // The nested ScaleDragDetector below, which reports pinch, drag and fling to this object's
        // callbacks.
        mScaleDragDetector = new ScaleDragDetector(context);
        mScaleDragDetector.setOnGestureListener(this);
        mTapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // A tap outside the picture, such as on bands around a fitted picture, skips
                    // the photo-tap listener and goes on to the view-tap one.
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Example: picture rect left 100, width 400, tap at x 300: (300 - 100) /
                        // 400 = 0.5.
                        mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                        // A tap on the picture is consumed here, so the view-tap listener is then
                        // not called.
                        return true;
                    }
                }
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles the zoom: below 1.75 goes to 1.75, from 1.75 up to below 3 goes to 3, at
                // 3 goes back to 1; so from no zoom, taps give 1.75, 3, 1.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                // Zooms about the tapped point, which stays under the finger before checkAndApply
                // moves the picture back over the view.
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
        // Places a picture the view may already hold.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * Runs after each placing of a new picture, to change its matrix further.
     */
    public void setAction(Runnable action) {
        mAction = action;
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is ignored because the view already uses it for the attacher's own matrix; the
        // same type again does nothing, so the zoom is kept.
        if (scaleType != ImageView.ScaleType.MATRIX && scaleType != mScaleType) {
            mScaleType = scaleType;
            update();
        }
    }

    /**
     * The zoom made by the user, 1 when none.
     */
    public float getScale() {
        // Reads only the supplementary matrix, so the fit of the scale type is not included: 1
        // means the picture is as its scale type placed it. Nothing here rotates or skews that
        // matrix, so MSCALE_X is its scale.
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focusX, float focusY) {
        // Clamped first, then turned into a factor on the current zoom: at 1.75 a request for 5
        // becomes 3, factor 3 / 1.75, about 1.71.
        float clamped = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = clamped / getScale();
        // Scaling about the focus point keeps that point of the picture fixed on screen.
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndApply();
    }

    /**
     * The picture's place in the view now, null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The picture's own bounds mapped through base and zoom together give where it is drawn in
        // the image matrix's coordinates.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * Places the picture anew (a new picture or size): the base matrix from the scale type, no zoom.
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        // The size the picture is fitted into excludes padding.
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        // Both matrices start again from identity, so every placement drops the user's zoom and
        // pan.
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // Before layout the view's size is 0 and a drawable may have no intrinsic size; the
        // matrices then stay identity, and onLayoutChange calls this again once the view is sized.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            float widthScale = viewWidth / dw;
            float heightScale = viewHeight / dh;
            switch (mScaleType) {
                case CENTER:
                    // No scaling, only centring: view 400x300, picture 200x100 gives a shift of
                    // (100, 100).
                    mBaseMatrix.postTranslate((viewWidth - dw) / 2f, (viewHeight - dh) / 2f);
                    break;
                case CENTER_CROP: {
                    // The larger ratio makes the picture cover the view and crop the rest: view
                    // 400x300, picture 800x400: ratios 0.5 and 0.75, so 0.75 gives 600x300,
                    // shifted by (-100, 0).
                    float scale = Math.max(widthScale, heightScale);
                    mBaseMatrix.postScale(scale, scale);
                    mBaseMatrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
                    break;
                }
                case CENTER_INSIDE: {
                    // Like fitting inside, but capped at 1 so a small picture is never enlarged,
                    // only centred.
                    float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
                    mBaseMatrix.postScale(scale, scale);
                    mBaseMatrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
                    break;
                }
                default: {
                    RectF src = new RectF(0, 0, dw, dh);
                    RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                    // Every other stored type maps to a Matrix.ScaleToFit; FIT_CENTER and any
                    // other type not named fall to CENTER.
                    Matrix.ScaleToFit fit = mScaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                            : mScaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                            : mScaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                            : Matrix.ScaleToFit.CENTER;
                    mBaseMatrix.setRectToRect(src, dst, fit);
                    break;
                }
            }
        }
        // Applied even when nothing was placed, so an identity matrix replaces any old zoom.
        mImageView.setImageMatrix(getDrawMatrix());
        // Runs after the new matrix is on the view, for each new picture, scale-type change and
        // size change.
        if (mAction != null) {
            mAction.run();
        }
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // Base first, then zoom: postConcat applies the supplementary matrix after the base one,
        // so zoom focus points and pans are in view pixels.
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Keeps the zoomed picture over the view (centred where it is smaller) and shows it.
     */
    private void checkAndApply() {
        // Null without a picture; then the matrix is only reapplied.
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Vertically: a picture no taller than the view is centred; a taller one has any gap
            // at its top or bottom closed. View height 300, rect height 200, top 10: dy = (300 -
            // 200) / 2 - 10 = 40. Rect top 20, bottom 520: dy = -20.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The same rule across the width.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            // The correction goes into the supplementary matrix, so it lasts past this call.
            mSuppMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a picture the touch is not taken, so other handlers get it.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling so the finger takes over at once.
            cancelFling();
            // a zoomed picture keeps the touches, so a parent pager does not take the drag
            if (getScale() > MIN_SCALE && v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this listener.
        mTapDetector.onTouchEvent(event);
        mScaleDragDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // While pinching, pointer movement is already handled by onScale; panning as well would
        // move the picture twice.
        if (mScaleDragDetector.isScaling()) {
            return;
        }
        mSuppMatrix.postTranslate(dx, dy);
        // checkAndApply may undo part of the move at the picture's edges.
        checkAndApply();
        RectF rect = getDisplayRect();
        // at an edge of the picture the drag goes on to a parent pager
        if (rect != null && mImageView.getParent() != null && getScale() > MIN_SCALE) {
            // At an edge means dragging right with the left edge already at or inside the view, or
            // left with the right edge at or inside; then the parent may take the drag. When not
            // zoomed this block is skipped.
            boolean atEdge = (dx > 0 && rect.left >= 0) || (dx < 0 && rect.right <= mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight());
            mImageView.getParent().requestDisallowInterceptTouchEvent(!atEdge);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        mFling = new FlingRunnable(mImageView.getContext());
        // The fling's range is measured against the content area, padding excluded.
        mFling.fling(rect, mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight(),
                mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom(), (int) velocityX, (int) velocityY);
        mImageView.post(mFling);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Skips pinches that push past a bound already reached: at 3, factor 1.1 does nothing,
        // while factor 0.9 gives 2.7.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
            // Overshoot is clamped: 2.8 × 1.2 = 3.36 becomes 3, so the applied factor is 3 / 2.8,
            // about 1.07.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            float factor = target / scale;
            mSuppMatrix.postScale(factor, factor, focusX, focusY);
            checkAndApply();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size re-places the picture; a move alone keeps the zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private void cancelFling() {
        if (mFling != null) {
            mFling.cancel();
            mFling = null;
        }
    }

    /**
     * Drives a fling with an OverScroller whose position is how far the picture is scrolled, the
     * negative of its rect's left and top.
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller mScroller;
        private int mCurrentX;
        private int mCurrentY;

        FlingRunnable(Context context) {
            mScroller = new OverScroller(context);
        }

        void fling(RectF rect, int viewWidth, int viewHeight, int velocityX, int velocityY) {
            // Picture left -200 gives scroll position 200.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            // The scroll range is the overhang; a picture narrower than the view gets 0..0, so it
            // does not move on that axis.
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            mCurrentX = startX;
            mCurrentY = startY;
            // ScaleDragDetector passes negated velocities, so a finger moving right lowers the
            // scroll position.
            mScroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY);
        }

        void cancel() {
            mScroller.forceFinished(true);
        }

        @Override
        public void run() {
            // Stops when the scroll has ended or cancel forced it finished.
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                return;
            }
            int newX = mScroller.getCurrX();
            int newY = mScroller.getCurrY();
            // A higher scroll position means the picture moves left or up, hence old minus new.
            mSuppMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
            // Each step is clamped to the view like any other move.
            checkAndApply();
            mCurrentX = newX;
            mCurrentY = newY;
            // Runs again on the next animation frame until the scroller ends.
            mImageView.postOnAnimation(this);
        }
    }

    /**
     * Pinch and drag from the touch events: ScaleGestureDetector for the pinch, the pointer's moves
     * (past the touch slop) for the drag, and its speed on release for the fling.
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector mScaleDetector;
        private final float mTouchSlop;
        private final float mMinFlingVelocity;
        private OnGestureListener mListener;
        /**
         * Null between gestures: obtained on touch down, recycled on up or cancel.
         */
        private VelocityTracker mVelocityTracker;
        private float mLastX;
        private float mLastY;
        private boolean mIsDragging;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            // Distance in pixels a pointer must move before a drag starts.
            mTouchSlop = configuration.getScaledTouchSlop();
            mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // A NaN or infinite factor would spoil the matrix for good, so that step is
                    // dropped.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            mScaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    mIsDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float x = ev.getX();
                    float y = ev.getY();
                    float dx = x - mLastX;
                    float dy = y - mLastY;
                    if (!mIsDragging) {
                        // Once started, a drag lasts until the next touch down. With a slop of 16,
                        // a move of (10, 13) is about 16.4 and starts it.
                        mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                    }
                    if (mIsDragging) {
                        // The first step carries the whole distance moved since the touch down, so
                        // the picture catches up with the finger.
                        mListener.onDrag(dx, dy);
                        // The last position moves only while dragging, so small moves before the
                        // slop add up.
                        mLastX = x;
                        mLastY = y;
                    }
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (mIsDragging && mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        // 1000 gives velocities in pixels per second.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float vx = mVelocityTracker.getXVelocity();
                        float vy = mVelocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= mMinFlingVelocity) {
                            // Negated to suit FlingRunnable's scroll coordinates.
                            mListener.onFling(mLastX, mLastY, -vx, -vy);
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // the drag goes on from the pointer left, without a jump
                    int index = ev.getActionIndex() == 0 && ev.getPointerCount() > 1 ? 1 : 0;
                    mLastX = ev.getX(index);
                    mLastY = ev.getY(index);
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}

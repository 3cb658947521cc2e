/*
 * Draws a movable, resizable crop frame over an area and reports the final frame to a listener.
 * setFourPosition places the frame and keeps a copy of that first rectangle as bounds the frame
 * may never leave. onDraw then shades the space between those bounds and the frame, outlines the
 * frame, adds corner brackets and, while a finger is down, a thirds grid. onTouchEvent picks a
 * mode on ACTION_DOWN (drag a corner, drag a side, or move the whole frame). Each ACTION_MOVE
 * delta is clamped in judgeOffsetXY before it is applied, and ACTION_UP or ACTION_CANCEL sends the
 * result out. The mode fields are static, so every instance shares them.
 */
package com.cydetec.photocollection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PictureCutView extends View {
    /**
     * SCALE is the density truncated to an int, so a 2.75 density gives 2; every size below is a
     * multiple of it, e.g. at SCALE 3 the border is 9 px and the corner brackets and touch radius
     * are 120 px.
     */
    private final int SCALE = (int) getResources().getDisplayMetrics().density;
    private final int RECT_BORDER_WIDTH = SCALE * 3;
    private final int RECT_CORNER_WIDTH = SCALE * 3;
    private final int RECT_CORNER_HEIGHT = SCALE * 40;
    /**
     * Minimum frame size in pixels, set once by the first setFourPosition call; width and height
     * are kept equal.
     */
    private int RECT_MIN_WIDTH, RECT_MIN_HEIGHT;
    private int mPadding;
    private boolean isInit = false;
    /**
     * Current frame edges in view pixels, ordered left, top, right, bottom; every index switch
     * below uses this order.
     */
    private float[] mFourPosition = new float[4];
    /**
     * Copy of the frame from the last setFourPosition call; the frame is clamped inside it and the
     * shadow fills the space between it and the frame.
     */
    private float[] mViewSide;
    /**
     * True means a drag moves the whole frame; it is cleared on ACTION_DOWN when the touch hits a
     * corner or side, and set again on ACTION_UP or ACTION_CANCEL.
     */
    private static boolean sIsMove = true;
    //0 == leftTop 1 ==rightTop 2==leftBottom 3==rightBottom ;
    private static int sPointCorner = -1;
    /**
     * Side hit on ACTION_DOWN: 0 left, 1 top, 2 right, 3 bottom, or -1; it is only used when
     * sPointCorner is -1.
     */
    private static int sPointSide = -1;
    private static Paint sPaint;
    private static Paint sShadowPaint;
    private Drawable mWaterMark = null;
    //mShowScanLine While dragging and dropping, it is necessary to apply the display scan line
    private boolean mShowScanLine = false;
    /**
     * Finger position at the previous event, used to turn absolute coordinates into per-event
     * deltas.
     */
    private int mLastTouchX = 0,mLastTouchY = 0;
    /**
     * Delta of the current ACTION_MOVE, narrowed by judgeOffsetXY before any edge is changed.
     */
    private int mOffsetX = 0,mOffsetY = 0;

    public PictureCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mWaterMark = context.getResources().getDrawable(R.drawable.lib_photo_pic_watermark);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // mPadding is read here, so setFourPosition gives correct offsets only after the first
        // layout has run.
        mPadding = getResources().getDimensionPixelSize(R.dimen.padding_12);
    }

    public void setFourPosition(int left, int top, int right, int bottom, float scaleRatio) {
        isInit = true;
        // The guard keeps the minimum from the first call; e.g. a watermark 200 px wide with
        // scaleRatio 0.5 gives 100 px both ways, and later calls with another ratio leave it
        // unchanged.
        if (RECT_MIN_WIDTH <= 0) {
            RECT_MIN_WIDTH = (int) (mWaterMark.getMinimumWidth() * scaleRatio);
            RECT_MIN_HEIGHT = RECT_MIN_WIDTH;
        }
        // Incoming coordinates are shifted by mPadding into this view's space; updateCallBack
        // removes the same padding.
        mFourPosition[0] = mPadding + left;
        mFourPosition[1] = mPadding + top;
        mFourPosition[2] = mPadding + right;
        mFourPosition[3] = mPadding + bottom;
        // The bounds are a separate copy, so later frame edits leave them unchanged.
        mViewSide = mFourPosition.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before setFourPosition, since mViewSide is null until then.
        if (isInit){
            if (sPaint == null) {
                sPaint = new Paint();
                sPaint.setColor(Color.WHITE);
                sPaint.setAntiAlias(true);
                sPaint.setStyle(Paint.Style.STROKE);
            }
            if (sShadowPaint == null) {
                sShadowPaint = new Paint();
                sShadowPaint.setColor(getResources().getColor(R.color.color_black_90));
                sShadowPaint.setAntiAlias(true);
            }
            //绘制裁剪框外的阴影
            if (mFourPosition[0] - mViewSide[0] > 0) {
                canvas.drawRect(mViewSide[0], mViewSide[1], mFourPosition[0], mFourPosition[3],sShadowPaint);
            }
            if (mViewSide[2] - mFourPosition[2] > 0) {
                canvas.drawRect(mFourPosition[2], mFourPosition[1], mViewSide[2], mViewSide[3],sShadowPaint);
            }
            if (mFourPosition[1] - mViewSide[1] > 0) {
                canvas.drawRect(mFourPosition[0], mViewSide[1],mViewSide[2], mFourPosition[1],sShadowPaint);
            }
            if (mViewSide[3] - mFourPosition[3] > 0) {
                canvas.drawRect(mViewSide[0], mFourPosition[3], mFourPosition[2], mViewSide[3],sShadowPaint);
            }

            sPaint.setStrokeWidth(RECT_BORDER_WIDTH);
            canvas.drawRect(mFourPosition[0], mFourPosition[1], mFourPosition[2], mFourPosition[3], sPaint);
            sPaint.setStrokeWidth(RECT_CORNER_WIDTH);
            // Each corner gets a horizontal and a vertical stroke RECT_CORNER_HEIGHT long, set one
            // border width outside the frame; at SCALE 3 the top-left horizontal runs from left-12
            // to left+108 at top-9.
            canvas.drawLine(mFourPosition[0] - RECT_CORNER_WIDTH - SCALE, mFourPosition[1] - RECT_BORDER_WIDTH,
                    mFourPosition[0] + RECT_CORNER_HEIGHT - RECT_CORNER_WIDTH - SCALE, mFourPosition[1] - RECT_BORDER_WIDTH,
                    sPaint);
            canvas.drawLine(mFourPosition[0] - RECT_BORDER_WIDTH, mFourPosition[1] - RECT_CORNER_WIDTH,
                    mFourPosition[0] - RECT_BORDER_WIDTH, mFourPosition[1] + RECT_CORNER_HEIGHT - RECT_CORNER_WIDTH, sPaint);
            canvas.drawLine(mFourPosition[0] - RECT_CORNER_WIDTH - SCALE, mFourPosition[3] + RECT_BORDER_WIDTH,
                    mFourPosition[0] + RECT_CORNER_HEIGHT - RECT_CORNER_WIDTH - SCALE, mFourPosition[3] + RECT_BORDER_WIDTH,
                    sPaint);
            canvas.drawLine(mFourPosition[0] - RECT_BORDER_WIDTH, mFourPosition[3] + RECT_CORNER_WIDTH + SCALE,
                    mFourPosition[0] - RECT_BORDER_WIDTH, mFourPosition[3] - RECT_CORNER_HEIGHT + RECT_CORNER_WIDTH + SCALE,
                    sPaint);

            // The right-hand brackets mirror the left ones, starting just outside the right edge
            // and running back inward.
            canvas.drawLine(mFourPosition[2] + RECT_CORNER_WIDTH + SCALE, mFourPosition[1] - RECT_BORDER_WIDTH,
                    mFourPosition[2] - RECT_CORNER_HEIGHT + RECT_CORNER_WIDTH + SCALE, mFourPosition[1] - RECT_BORDER_WIDTH,
                    sPaint);
            canvas.drawLine(mFourPosition[2] + RECT_BORDER_WIDTH, mFourPosition[1] - RECT_CORNER_WIDTH - SCALE,
                    mFourPosition[2] + RECT_BORDER_WIDTH, mFourPosition[1] + RECT_CORNER_HEIGHT - RECT_CORNER_WIDTH - SCALE,
                    sPaint);
            canvas.drawLine(mFourPosition[2] + RECT_CORNER_WIDTH + SCALE, mFourPosition[3] + RECT_BORDER_WIDTH,
                    mFourPosition[2] - RECT_CORNER_HEIGHT + RECT_CORNER_WIDTH + SCALE, mFourPosition[3] + RECT_BORDER_WIDTH,
                    sPaint);
            canvas.drawLine(mFourPosition[2] + RECT_BORDER_WIDTH, mFourPosition[3] + RECT_CORNER_WIDTH + SCALE,
                    mFourPosition[2] + RECT_BORDER_WIDTH, mFourPosition[3] - RECT_CORNER_HEIGHT + RECT_CORNER_WIDTH + SCALE,
                    sPaint);

            if (mShowScanLine){
                sPaint.setStrokeWidth(1);
                // The grid lines split the frame into thirds; a frame from x 100 to 400 gets
                // vertical lines at 200 and 300.
                canvas.drawLine(mFourPosition[0] + (mFourPosition[2] - mFourPosition[0])/3,mFourPosition[1],
                        mFourPosition[0] + (mFourPosition[2] - mFourPosition[0])/3,mFourPosition[3],sPaint);
                canvas.drawLine(mFourPosition[2] - (mFourPosition[2] - mFourPosition[0])/3,mFourPosition[1],
                        mFourPosition[2] - (mFourPosition[2] - mFourPosition[0])/3,mFourPosition[3],sPaint);

                canvas.drawLine(mFourPosition[0],mFourPosition[1] + (mFourPosition[3] - mFourPosition[1])/3,
                        mFourPosition[2],mFourPosition[1] + (mFourPosition[3] - mFourPosition[1])/3,sPaint);
                canvas.drawLine(mFourPosition[0],mFourPosition[3] - (mFourPosition[3] - mFourPosition[1])/3,
                        mFourPosition[2],mFourPosition[3] - (mFourPosition[3] - mFourPosition[1])/3,sPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isInit) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down more than 10*SCALE px outside the frame returns false, so the view
                // receives no further events of that gesture and the frame stays put.
                if (x < mFourPosition[0] - SCALE * 10 || x > mFourPosition[2] + SCALE * 10 || y < mFourPosition[1] - SCALE * 10 || y > mFourPosition[3] + SCALE * 10) {
                    return false;
                }

                mShowScanLine = true;
                // Corner and side hits are both tested; a corner wins, because ACTION_MOVE checks
                // sPointCorner first.
                sPointCorner = isInTheCornerCircle(event.getX(), event.getY());//判断在不在边角处
                if (sPointCorner != -1) {
                    sIsMove = false;
                }

                sPointSide = isInSide(event.getX(), event.getY());//判断在不在边上
                if (sPointSide != -1) {
                    sIsMove = false;
                }

                // Only the position is stored here; no edge changes until the first move.
                updateLastTouchPosition(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffsetX = x - mLastTouchX;
                mOffsetY = y - mLastTouchY;
                // Clamping must run before the edges change, since the check methods compare
                // against the current frame.
                judgeOffsetXY();
                if (sIsMove) {
                    changeMoveStatusPosition(mOffsetX, mOffsetY);//移动状态
                } else {
                    if (sPointCorner != -1) {//处于缩放边角状态
                        changeScaleStatusPosition(sPointCorner, mOffsetX, mOffsetY);
                    } else { //处于缩放边状态
                        changeScaleStatusSide(sPointSide, mOffsetX, mOffsetY);
                    }
                }
                invalidate();
                // Stored after applying, so the next delta is measured from this event and not
                // from ACTION_DOWN.
                updateLastTouchPosition(x,y);
                break;
            // ACTION_UP or ACTION_CANCEL restores move mode and notifies the listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mShowScanLine = false;
                sIsMove = true;
                updateCallBack();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void updateLastTouchPosition(int x,int y){
        mLastTouchX = x;
        mLastTouchY = y;
    }

    private void updateCallBack
            (){
        if (mImageCutSizeListener != null){
            // x and y are turned back into the coordinates setFourPosition received by subtracting
            // mPadding; width and height need no correction.
            mImageCutSizeListener.onImageCutSizeChanged((int)mFourPosition[0] - mPadding,
                    (int)mFourPosition[1] - mPadding,
                    (int)(mFourPosition[2] - mFourPosition[0]),
                    (int)(mFourPosition[3] - mFourPosition[1]));
        }
    }

    /**
     * 修正偏移量，使裁剪框不超出边界且不小于最小尺寸
     */
    private void judgeOffsetXY(){
        // Only the edges that the active corner or side moves are checked; a whole-frame move
        // falls through to the else branch.
        if (!sIsMove && sPointCorner >= 0){
            switch (sPointCorner){
                case 0:
                    checkLeft();
                    checkTop();
                    break;
                case 1:
                    checkRight();
                    checkTop();
                    break;
                case 2:
                    checkLeft();
                    checkBottom();
                    break;
                case 3:
                    checkRight();
                    checkBottom();
                    break;
            }
        }else if (!sIsMove && sPointSide >= 0){
            switch (sPointSide){
                case 0:
                    checkLeft();
                    break;
                case 1:
                    checkTop();
                    break;
                case 2:
                    checkRight();
                    break;
                case 3:
                    checkBottom();
                    break;
            }
        }else {
            // In move mode an axis is frozen rather than clamped: with left 100, bound 40 and
            // offset -70 the new left would be 30, so mOffsetX becomes 0 and the frame stays at
            // 100 instead of sliding to 40.
            if (mFourPosition[0] + mOffsetX <= mViewSide[0] || mFourPosition[2] + mOffsetX >= mViewSide[2]){
                mOffsetX = 0;
            }
            if (mFourPosition[1] + mOffsetY <= mViewSide[1] || mFourPosition[3] + mOffsetY >= mViewSide[3]){
                mOffsetY = 0;
            }
        }
    }

    private void checkLeft(){
        // This holds the proposed new left edge; it is pulled back to the bound, or to
        // RECT_MIN_WIDTH short of the right edge. Example: left 100, right 400, minimum 120 and
        // offset +200 give 300, so the offset becomes 180 and the left edge stops at 280.
        int changedWidth = (int)(mFourPosition[0] + mOffsetX);
        if (changedWidth < mViewSide[0]){
            mOffsetX = (int)(mViewSide[0] - mFourPosition[0]);
        }else if (RECT_MIN_WIDTH + changedWidth > mFourPosition[2]){
            mOffsetX = (int)(mFourPosition[2] - RECT_MIN_WIDTH - mFourPosition[0]);
        }
    }

    private void checkRight(){
        // The right edge is capped at the bound and kept at least RECT_MIN_WIDTH right of the left
        // edge, mirroring checkLeft.
        int changedWidth = (int)(mFourPosition[2] + mOffsetX);
        if (changedWidth > mViewSide[2]){
            mOffsetX = (int)(mViewSide[2] - mFourPosition[2]);
        }else if (changedWidth < mFourPosition[0] + RECT_MIN_WIDTH){
            mOffsetX = (int)(mFourPosition[0] + RECT_MIN_WIDTH - mFourPosition[2]);
        }
    }

    private void checkTop(){
        // The same rule as checkLeft, applied to the top edge with RECT_MIN_HEIGHT.
        int changedHeight = (int)(mFourPosition[1] + mOffsetY);
        if (changedHeight < mViewSide[1]){
            mOffsetY = (int)(mViewSide[1] - mFourPosition[1]);
        }else if (RECT_MIN_HEIGHT + changedHeight > mFourPosition[3]){
            mOffsetY = (int)(mFourPosition[3] - RECT_MIN_HEIGHT - mFourPosition[1]);
        }
    }

    private void checkBottom(){
        int changedHeight = (int)(mFourPosition[3] + mOffsetY);
        if (changedHeight > mViewSide[3]){
            mOffsetY = (int)(mViewSide[3] - mFourPosition[3]);
        }else if (changedHeight < mFourPosition[1] + RECT_MIN_HEIGHT){
            mOffsetY = (int)(mFourPosition[1] + RECT_MIN_HEIGHT - mFourPosition[3]);
        }
    }

    /**
     * 移动状态下改变状态值
     */
    private void changeMoveStatusPosition(int offsetX, int offsetY) {
        // All four edges shift by the same amounts, so the size never changes in move mode.
        mFourPosition[0] += offsetX;
        mFourPosition[1] += offsetY;
        mFourPosition[2] += offsetX;
        mFourPosition[3] += offsetY;

    }

    /**
     * 缩放状态下改变状态值
     */
    private void changeScaleStatusPosition(int point, int offsetX, int offsetY) {
        // Corner indices follow isInTheCornerCircle: 0 moves left and top, 1 right and top, 2 left
        // and bottom, 3 right and bottom.
        switch (point) {
            case 0:
                changeLeft(offsetX);
                changeTop(offsetY);
                break;
            case 1:
                changeRight(offsetX);
                changeTop(offsetY);
                break;
            case 2:
                changeLeft(offsetX);
                changeBottom(offsetY);
                break;
            case 3:
                changeRight(offsetX);
                changeBottom(offsetY);
                break;
        }
    }
    private void changeLeft(int offsetX) {
        mFourPosition[0] += offsetX;
    }

    private void changeTop(int offsetY) {
        mFourPosition[1] += offsetY;
    }

    private void changeRight(int offsetX) {
        mFourPosition[2] += offsetX;
    }

    private void changeBottom(int offsetY) {
        mFourPosition[3] += offsetY;
    }

    /**
     * 缩放状态下改变状态值
     */
    private void changeScaleStatusSide(int point, int offsetX, int offsetY) {
        // Side indices line up with mFourPosition, so each case moves exactly one edge along one
        // axis.
        switch (point) {
            case 0:
                changeLeft(offsetX);
                break;
            case 1:
                changeTop(offsetY);
                break;
            case 2:
                changeRight(offsetX);
                break;
            case 3:
                changeBottom(offsetY);
                break;
        }
    }

    /**
     * 判断该点是否处于边角
     */
    private int isInTheCornerCircle(float eventX, float eventY) {
        float x,y,temp1,temp2;
        // Corners are tried in index order, and the first within RECT_CORNER_HEIGHT of the touch
        // wins; when the frame is small enough for these circles to overlap, the lower index takes
        // the touch.
        for (int i = 0; i < 4; i++) {
            y = (i < 2 ? mFourPosition[1] : mFourPosition[3]);
            x = ((i == 0 || i == 2) ? mFourPosition[0] : mFourPosition[2]);
            temp1 = (float) Math.pow((eventX - x), 2);
            temp2 = (float) Math.pow((eventY - y), 2);
            if ((float) RECT_CORNER_HEIGHT >= Math.sqrt(temp1 + temp2))
                return i;
        }
        return -1;
    }

    private int isInSide(float x, float y) {
        float edge,temp1;
        for (int i = 0; i < 4; i++) {
            edge = (i == 0 || i == 2 ? mFourPosition[i] : mFourPosition[i]);
            // Left and right (0, 2) are compared with x, top and bottom (1, 3) with y. Only the
            // distance across the edge is measured, so any touch within RECT_CORNER_HEIGHT of that
            // line counts.
            temp1 = Math.abs((i == 0 || i == 2 ? x : y) - edge);
            if (temp1 <= RECT_CORNER_HEIGHT) {
                return i;
            }
        }
        return -1;
    }

    public void setonImageDetailsSizeChangged(OnImageCutSizeChanged listener) {
        this.mImageCutSizeListener = listener;
    }
    /**
     * Receives the frame in setFourPosition's coordinates after each gesture ends; while it is
     * null nothing is sent.
     */
    public OnImageCutSizeChanged mImageCutSizeListener;

    public interface OnImageCutSizeChanged{
        void onImageCutSizeChanged(int x,int y,int width,int height);
    }
}

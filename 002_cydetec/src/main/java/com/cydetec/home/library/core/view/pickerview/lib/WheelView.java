/*
 * The wheel's state is the current index plus mScrollingOffset. Drags from the GestureDetector and
 * fling steps from the Scroller both go through doScroll, which turns each whole row of offset
 * into a change of the current item and keeps the remainder; when the motion ends, justify snaps
 * that remainder to the nearest row. onDraw paints from the index and the offset alone. Every
 * change of item goes through setCurrentItem, so listeners hear of drags, flings and direct calls
 * alike.
 */
package com.cydetec.home.library.core.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.cydetec.home.library.core.R;

import java.util.LinkedList;
import java.util.List;

/**
 * A drawn wheel over a WheelAdapter: VISIBLE_ITEMS rows, the current item in the middle between two
 * lines with its label beside it. Dragging or flinging moves the current item one row at a time,
 * each change told to the changing listeners; the wheel stops on a whole row. A cyclic wheel runs
 * past the last item back to the first.
 */
public class WheelView extends View {

    /**
     * Rows in the default height; onDraw draws VISIBLE_ITEMS / 2 + 1 = 3 on each side, one more
     * than shown, so a row sliding in is already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_SIZE_SP = 17;
    /**
     * About 60 steps a second.
     */
    private static final int FRAME_DELAY = 16;

    private WheelAdapter mAdapter;
    private int mCurrentItem = 0;
    private boolean mIsCyclic = false;
    private String mLabel;

    private final List<OnWheelChangedListener> mChangingListeners = new LinkedList<>();

    private final Paint mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private int mItemHeight;
    private int mCurrentColor;
    private int mNormalColor;

    /**
     * How far (px) the rows are drawn off their places while the finger or a fling moves them.
     */
    private int mScrollingOffset;
    private GestureDetector mGestureDetector;
    private Scroller mScroller;
    /**
     * The scroller's position at the last fling step; the difference to the next one is fed to
     * doScroll.
     */
    private int mLastScrollY;

    private final Runnable mFlingStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                int y = mScroller.getCurrY();
                // A finger moving down starts the scroller with negative velocity, so y falls and
                // the positive difference moves the rows down.
                doScroll(mLastScrollY - y);
                mLastScrollY = y;
                postDelayed(this, FRAME_DELAY);
            } else {
                // Once the scroller has ended, the rows are snapped to a whole row.
                justify();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        mItemPaint.setTextSize(textSize);
        mItemPaint.setTextAlign(Paint.Align.CENTER);
        // Row height is 2.4 times the text size.
        mItemHeight = (int) (textSize * 2.4f);
        mCurrentColor = context.getResources().getColor(R.color.main_text);
        mNormalColor = Color.parseColor("#b4b4b4");
        mLinePaint.setColor(context.getResources().getColor(R.color.main_divider));
        // About a fortieth of a row, never under 1 pixel.
        mLinePaint.setStrokeWidth(Math.max(1, mItemHeight / 40));
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling in progress.
                removeCallbacks(mFlingStep);
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new, so the negation makes a downward
                // finger move positive.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                // Bounds of 100 rows either way keep the fling finite; on a wheel that is not
                // cyclic doScroll stops at the ends anyway.
                mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -mItemHeight * 100, mItemHeight * 100);
                post(mFlingStep);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // The current index is kept.
        mScrollingOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        mIsCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Makes index the current item and tells the changing listeners when it differs from the one
     * before. An index outside the items wraps round on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (mIsCyclic) {
                // Example with 12 items: -1 gives ((-1 % 12) + 12) % 12 = 11, and 13 gives 1.
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        // The same index again tells no one.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    /**
     * Moves the rows by delta px (positive: down, towards the earlier items); each whole row passed
     * changes the current item.
     */
    private void doScroll(int delta) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        mScrollingOffset += delta;
        // Integer division truncates towards zero: row height 48, offset 130 gives 2 rows with 34
        // left; offset -50 gives -1 row with -2 left.
        int rows = mScrollingOffset / mItemHeight;
        // Rows moved down bring earlier items to the middle.
        int target = mCurrentItem - rows;
        int count = mAdapter.getItemsCount();
        if (!mIsCyclic) {
            if (target < 0) {
                rows = mCurrentItem;
                target = 0;
                // On the first item the offset may go at most half a row past: current 1, row 48,
                // offset 130: rows 1, target 0, offset min(130, 72) = 72, which after taking off
                // one row leaves 24.
                mScrollingOffset = Math.min(mScrollingOffset, rows * mItemHeight + mItemHeight / 2);
            } else if (target >= count) {
                rows = mCurrentItem - count + 1;
                target = count - 1;
                // The same limit past the last item, with rows negative.
                mScrollingOffset = Math.max(mScrollingOffset, rows * mItemHeight - mItemHeight / 2);
            }
        }
        // What is under a whole row stays as the drawing offset.
        mScrollingOffset -= rows * mItemHeight;
        if (rows != 0) {
            // Cyclic targets outside the items are wrapped there.
            setCurrentItem(target);
        }
        invalidate();
    }

    /**
     * Puts the rows back on their places, on the nearest whole row.
     */
    private void justify() {
        // Past half a row the wheel moves on to the next row, changing the item: row 48, offset 30
        // gives doScroll(18), offset 48, one row, item minus 1; offset -30 gives doScroll(-18) and
        // item plus 1.
        if (Math.abs(mScrollingOffset) > mItemHeight / 2) {
            doScroll(mScrollingOffset > 0 ? mItemHeight - mScrollingOffset : -mItemHeight - mScrollingOffset);
        }
        // Up to half a row the rows just slide back.
        mScrollingOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return true;
        }
        // A lift the detector did not take as a fling, with no fling running, snaps now; a fling
        // snaps itself when it ends.
        if (!mGestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
                && mScroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height fits the visible rows; only an exact height from the parent overrides it.
        int height = mItemHeight * VISIBLE_ITEMS;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        // Shifts the baseline so the text is centred on each row's centre.
        float baseline = -(mItemPaint.descent() + mItemPaint.ascent()) / 2;
        if (mAdapter != null && mAdapter.getItemsCount() > 0) {
            int count = mAdapter.getItemsCount();
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                if (mIsCyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                String text = mAdapter.getItem(index);
                if (text == null) {
                    continue;
                }
                // Row i sits i rows from the centre, moved by the current offset: centre 120, i
                // -1, row 48, offset 10 puts it at 82 plus the baseline shift.
                float y = centerY + i * mItemHeight + mScrollingOffset + baseline;
                // Only the middle row gets the current colour, even while the offset moves it.
                boolean current = i == 0;
                mItemPaint.setColor(current ? mCurrentColor : mNormalColor);
                canvas.drawText(text, centerX, y, mItemPaint);
                if (current && mLabel != null) {
                    // The label starts 0.3 of the text size after the centred text; alignment goes
                    // back to CENTER so the next rows stay centred.
                    float labelX = centerX + mItemPaint.measureText(text) / 2 + mItemPaint.getTextSize() * 0.3f;
                    mItemPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(mLabel, labelX, y, mItemPaint);
                    mItemPaint.setTextAlign(Paint.Align.CENTER);
                }
            }
        }
        // Lines half a row above and below the centre frame the current row.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted fling steps once the view leaves its window.
        removeCallbacks(mFlingStep);
        super.onDetachedFromWindow();
    }
}

package com.cydetec.home.library.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydetec.home.library.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: a ScrollView over one row per item, with OFFSET blank rows above and
 * below so that the middle row of the visible ones is the selected item. A fling or drag ends on
 * the nearest row; the selected row is drawn in the main colour between two divider lines.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Blank rows above the first item and below the last one.
     */
    private static final int OFFSET = 2;
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int SCROLL_CHECK_DELAY = 50;

    private LinearLayout mViews;
    private final List<String> mItems = new ArrayList<>();
    private int mItemHeight;
    private int mSelectedIndex = 0;
    private OnWheelViewListener mListener;
    private final Paint mDividerPaint = new Paint();
    private int mSelectedColor;
    private int mNormalColor;
    private int mLastScrollY;

    private final Runnable mScrollChecker = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != mLastScrollY) {
                // still moving: look again a little later
                mLastScrollY = scrollY;
                postDelayed(this, SCROLL_CHECK_DELAY);
                return;
            }
            settle();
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
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        mSelectedColor = context.getResources().getColor(R.color.main_orange);
        mNormalColor = Color.parseColor("#999999");
        mDividerPaint.setColor(context.getResources().getColor(R.color.main_divider));
        mDividerPaint.setStrokeWidth(Math.max(1, mItemHeight / 40));
        mViews = new LinearLayout(context);
        mViews.setOrientation(LinearLayout.VERTICAL);
        addView(mViews);
    }

    /**
     * Replaces the items; the selection goes back to the first one.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mViews.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            mViews.addView(createRow(""));
        }
        for (String item : mItems) {
            mViews.addView(createRow(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            mViews.addView(createRow(""));
        }
        mSelectedIndex = 0;
        scrollTo(0, 0);
        refreshRows();
    }

    public List<String> getItems() {
        return mItems;
    }

    /**
     * Selects the item at index (kept within the items), scrolls it to the middle and tells the
     * listener.
     */
    public void setSeletion(int index) {
        final int position = Math.max(0, Math.min(index, mItems.size() - 1));
        mSelectedIndex = position;
        refreshRows();
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * mItemHeight);
            }
        });
        notifySelected();
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    /**
     * The selected item, null when there are no items.
     */
    public String getSeletedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void refreshRows() {
        for (int i = 0; i < mViews.getChildCount(); i++) {
            TextView tv = (TextView) mViews.getChildAt(i);
            tv.setTextColor(i == mSelectedIndex + OFFSET ? mSelectedColor : mNormalColor);
        }
    }

    private void notifySelected() {
        if (mListener != null && !mItems.isEmpty()) {
            mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    /**
     * Scrolling has stopped: snap to the nearest row and report it when it changed.
     */
    private void settle() {
        if (mItems.isEmpty()) {
            return;
        }
        int scrollY = getScrollY();
        int index = Math.round(scrollY / (float) mItemHeight);
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        if (scrollY != index * mItemHeight) {
            smoothScrollTo(0, index * mItemHeight);
        }
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            refreshRows();
            notifySelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * DISPLAY_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round(t / (float) mItemHeight);
        for (int i = 0; i < mViews.getChildCount(); i++) {
            ((TextView) mViews.getChildAt(i)).setTextColor(i == index + OFFSET ? mSelectedColor : mNormalColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollChecker);
            postDelayed(mScrollChecker, SCROLL_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // a third of the speed, so a fling passes a few rows rather than the whole list
        super.fling(velocityY / 3);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = getScrollY() + mItemHeight * OFFSET;
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mDividerPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollChecker);
        super.onDetachedFromWindow();
    }
}

/*
 * Keeps one number, distance, as the wheel's scroll position and derives everything from it.
 * onDraw places each nearby item at offset i * unit - distance and lets the subclass draw it.
 * Dragging moves distance directly. On release, a fast fling runs in the Scroller, and scrollStep
 * copies the Scroller's position into distance on each animation frame. When a fling ends, settle
 * scrolls to the nearest multiple of unit; when that scroll ends, settle runs again, finds
 * distance on an item, stores itemIndex and reports it. clearCache and onSizeChanged recompute
 * unit and put distance back on itemIndex.
 */
package com.cydetec.home.house.wheelpicker.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.cydetec.home.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滚轮选择器基类
 * <p>
 * 数据、选中项、拖动和惯性滚动、停靠到最近一项以及监听回调都在这里；子类只决定一项文字怎样画。
 * 布局里可用 wheel_data 给出一个字符串数组作为数据。
 */
public abstract class AbstractWheelPicker extends View implements IWheelPicker {

    /**
     * Idle means at rest, dragging means following the finger, and scrolling means a fling or
     * settle is running.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Length in milliseconds of the settle scroll to the nearest item.
     */
    private static final int SETTLE_DURATION = 300;

    protected final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected List<String> data = new ArrayList<>();
    /** LinearLayout.VERTICAL or HORIZONTAL: the axis the wheel turns along */
    protected int orientation = LinearLayout.VERTICAL;
    /**
     * Items shown on each side of the current one; onMeasure asks for itemCount * 2 + 1 slots
     * along the axis.
     */
    protected int itemCount = 1;
    /**
     * Pixels added to each item's text size along the axis.
     */
    protected int itemSpace;
    protected int textColor = 0xFF999999;
    protected int currentTextColor = 0xFF222222;
    /** Size of one item along the axis; 0 until computed */
    protected int unit;
    /** Position of the wheel along the axis in pixels: item i is centred when distance == i * unit */
    protected int distance;
    protected final Rect rectWheel = new Rect();
    protected final Rect rectCurrentItem = new Rect();

    private int itemIndex;
    /**
     * Widest text in data, measured lazily; -1 means it must be measured again.
     */
    private int maxTextWidth = -1;
    private AbstractWheelDecor decor;
    /**
     * When true, the decor is drawn over the items; otherwise it is drawn under them.
     */
    private boolean needDrawCurrent;
    private OnWheelChangeListener listener;
    private final Scroller scroller;
    private VelocityTracker tracker;
    /**
     * Scaled by ViewConfiguration to the screen: the slop before a drag starts, and the fling
     * speed floor and cap in pixels per second.
     */
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private int state = SCROLL_STATE_IDLE;
    /**
     * Last touch coordinate along the axis; it is set on down and advanced only while dragging.
     */
    private float lastTouch;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractWheelPicker);
            int dataId = a.getResourceId(R.styleable.AbstractWheelPicker_wheel_data, 0);
            a.recycle();
            if (dataId != 0) {
                setData(Arrays.asList(getResources().getStringArray(dataId)));
            }
        }
        // Before the first layout rectWheel is empty, so unit is just one item's text size plus
        // space.
        computeUnit();
    }

    /** Draws one item's text, whose centre lies offset pixels from the wheel's centre along the axis. */
    protected abstract void drawItem(Canvas canvas, String text, float offset);

    @Override
    public void setItemCount(int count) {
        // Counts below 1 become 1.
        itemCount = Math.max(count, 1);
        requestLayout();
    }

    @Override
    public void setItemSpace(int space) {
        itemSpace = space;
        computeUnit();
        requestLayout();
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    @Override
    public void setCurrentTextColor(int color) {
        currentTextColor = color;
        invalidate();
    }

    @Override
    public void setTextSize(int size) {
        paint.setTextSize(size);
        // A new text size changes both the line height and the measured widths, so the cache is
        // cleared.
        clearCache();
    }

    @Override
    public void setData(List<String> data) {
        // The list is kept, not copied; null becomes an empty list.
        this.data = data == null ? new ArrayList<String>() : data;
        clearCache();
        // Re-clamps the old index into the new data: index 5 with three items becomes 2, and with
        // no items it becomes 0.
        setItemIndex(itemIndex);
    }

    /** Out-of-range positions are clamped to the data. */
    @Override
    public void setItemIndex(int position) {
        // Any running fling or settle is stopped first, so it cannot move distance away again;
        // onWheelSelected is not called for this jump.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        setState(SCROLL_STATE_IDLE);
        itemIndex = Math.max(0, Math.min(position, data.size() - 1));
        distance = itemIndex * unit;
        invalidate();
    }

    public int getItemIndex() {
        return itemIndex;
    }

    @Override
    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearCache() {
        // Makes maxTextWidth() measure again on its next use.
        maxTextWidth = -1;
        computeUnit();
        distance = itemIndex * unit;
        requestLayout();
        invalidate();
    }

    @Override
    public void setWheelDecor(boolean needDrawCurrent, AbstractWheelDecor decor) {
        this.needDrawCurrent = needDrawCurrent;
        this.decor = decor;
        invalidate();
    }

    protected boolean isVertical() {
        return orientation == LinearLayout.VERTICAL;
    }

    /** Height of a text line */
    protected int textHeight() {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so this difference is the full line height.
        return fm.descent - fm.ascent;
    }

    protected int maxTextWidth() {
        if (maxTextWidth < 0) {
            maxTextWidth = 0;
            for (String text : data) {
                maxTextWidth = Math.max(maxTextWidth, (int) Math.ceil(paint.measureText(text)));
            }
        }
        return maxTextWidth;
    }

    /** An item takes its text and the space, or its share of a longer wheel. */
    private void computeUnit() {
        int along = isVertical() ? rectWheel.height() : rectWheel.width();
        // Example: vertical, text height 20, space 10, wheel height 245 and itemCount 3 give 245 /
        // 7 = 35, which beats 30, so the items spread to fill the wheel. The floor of 1 keeps unit
        // above 0, since onDraw and settle divide by it.
        unit = Math.max(Math.max(1, (isVertical() ? textHeight() : maxTextWidth()) + itemSpace), along / (itemCount * 2 + 1));
    }

    /** Draws the text centred on (x, y) in the given colour. */
    protected void drawText(Canvas canvas, String text, float x, float y) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent + descent is negative, so subtracting half of it moves the baseline down to
        // centre the text: ascent -15 and descent 5 give y + 5.
        canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemCount * 2 + 1 items along the axis: text height 20, space 10 and itemCount
        // 3 give 210 pixels plus padding. resolveSize then honours the parent's limits.
        int along = ((isVertical() ? textHeight() : maxTextWidth()) + itemSpace) * (itemCount * 2 + 1);
        int across = isVertical() ? maxTextWidth() : textHeight();
        int width = (isVertical() ? across : along) + getPaddingLeft() + getPaddingRight();
        int height = (isVertical() ? along : across) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wheel is the area inside the padding.
        rectWheel.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        computeUnit();
        // unit may have changed, so distance is put back on the selected item.
        distance = itemIndex * unit;
        // The current-item rectangle is one unit long and centred on the wheel, where offset 0
        // lies.
        int half = unit / 2;
        if (isVertical()) {
            rectCurrentItem.set(rectWheel.left, rectWheel.centerY() - half, rectWheel.right, rectWheel.centerY() + half);
        } else {
            rectCurrentItem.set(rectWheel.centerX() - half, rectWheel.top, rectWheel.centerX() + half, rectWheel.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Items outside the padding are cut off.
        canvas.clipRect(rectWheel);
        if (decor != null && !needDrawCurrent) {
            drawDecor(canvas);
        }
        // Index of the item nearest the centre. Two items beyond itemCount are drawn on each side
        // so that items sliding in are already there, and the loop stays inside the data.
        int center = Math.round((float) distance / unit);
        int side = itemCount + 2;
        for (int i = Math.max(0, center - side); i <= Math.min(data.size() - 1, center + side); i++) {
            float offset = i * unit - distance;
            // Only an item within half a unit of the centre takes the current colour. With unit 30
            // and distance 45, items 1 and 2 are each 15 away, so both take textColor.
            paint.setColor(Math.abs(offset) < unit / 2f ? currentTextColor : textColor);
            drawItem(canvas, data.get(i), offset);
        }
        if (decor != null && needDrawCurrent) {
            drawDecor(canvas);
        }
        canvas.restore();
    }

    private void drawDecor(Canvas canvas) {
        canvas.save();
        // The decor can paint only inside the current item's rectangle.
        canvas.clipRect(rectCurrentItem);
        decor.drawDecor(canvas, rectWheel, rectCurrentItem, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the touch is not taken, so it passes on to other views.
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        float position = isVertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle where it is.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouch = position;
                break;
            case MotionEvent.ACTION_MOVE:
                float move = position - lastTouch;
                // lastTouch stays put until the drag starts, so small moves add up: with a slop of
                // 8, moving to 3 and then to 9 pixels away starts the drag on the second event.
                if (state != SCROLL_STATE_DRAGGING && Math.abs(move) < touchSlop) {
                    break;
                }
                setState(SCROLL_STATE_DRAGGING);
                // distance falls as the finger moves forward along the axis, so the content
                // follows the finger. It may pass either end by half a unit: unit 30 and five
                // items give a range of -15 to 135.
                distance = Math.max(-unit / 2, Math.min(distance - Math.round(move), maxDistance() + unit / 2));
                lastTouch = position;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at maxFling.
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) (isVertical() ? tracker.getYVelocity() : tracker.getXVelocity());
                if (state == SCROLL_STATE_DRAGGING && Math.abs(velocity) > minFling) {
                    // Velocity is negated for the same reason as in the drag, and the fling stops
                    // inside 0 to maxDistance().
                    scroller.fling(0, distance, 0, -velocity, 0, 0, 0, maxDistance());
                    setState(SCROLL_STATE_SCROLLING);
                    postOnAnimation(scrollStep);
                } else {
                    // A slow release, or a tap with no drag, goes straight to settle; a tap on a
                    // wheel at rest reports the current item again.
                    settle();
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleTracker();
                break;
        }
        return true;
    }

    private void recycleTracker() {
        tracker.recycle();
        tracker = null;
    }

    private int maxDistance() {
        // Distance of the last item; 0 for empty data.
        return Math.max(0, (data.size() - 1) * unit);
    }

    /** Moves the wheel along the running fling or settle, one animation frame at a time. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // While the Scroller runs, distance follows it frame by frame.
            if (scroller.computeScrollOffset()) {
                distance = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (state == SCROLL_STATE_SCROLLING) {
                // The Scroller has stopped. A fling can leave distance between items, so settle
                // snaps it; after settle's own scroll ends, this call finds distance on an item.
                settle();
            }
        }
    };

    /** Scrolls to the nearest item, or, when already there, selects it and goes idle. */
    private void settle() {
        // Example: distance 100 with unit 30 rounds 3.33 to 3, giving a target of 90, so a 300 ms
        // scroll of -10 starts.
        int index = Math.max(0, Math.min(Math.round((float) distance / unit), data.size() - 1));
        int target = index * unit;
        if (target != distance) {
            scroller.startScroll(0, distance, 0, target - distance, SETTLE_DURATION);
            setState(SCROLL_STATE_SCROLLING);
            postOnAnimation(scrollStep);
            return;
        }
        // itemIndex changes only here and in setItemIndex, and onWheelSelected fires only here.
        itemIndex = index;
        setState(SCROLL_STATE_IDLE);
        if (listener != null) {
            listener.onWheelSelected(index, data.get(index));
        }
    }

    private void setState(int state) {
        // Listeners hear only real changes of state.
        if (this.state != state) {
            this.state = state;
            if (listener != null) {
                listener.onWheelScrollStateChanged(state);
            }
        }
    }

    /**
     * 滚轮变化监听器
     */
    public interface OnWheelChangeListener {
        /**
         * @param state {@link #SCROLL_STATE_IDLE}, {@link #SCROLL_STATE_DRAGGING} or {@link #SCROLL_STATE_SCROLLING}
         */
        void onWheelScrollStateChanged(int state);

        /** The wheel came to rest on this item. */
        void onWheelSelected(int index, String data);
    }

    /**
     * 空实现的监听器，按需覆写
     */
    public static class SimpleWheelChangeListener implements OnWheelChangeListener {
        @Override
        public void onWheelScrollStateChanged(int state) {
        }

        @Override
        public void onWheelSelected(int index, String data) {
        }
    }
}

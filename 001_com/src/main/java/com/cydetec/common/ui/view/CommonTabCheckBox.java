/*
 * A three-segment, choose-one bar. The constructor reads the titles, colors and corner radius from
 * XML attributes, falling back to resource colors. It inflates three TextViews, hides any segment
 * with no title and selects the left one. A click on a segment, or a call to setTabState, repaints
 * all three segments with a new GradientDrawable and text color, then notifies every registered
 * TabCheckListener. The color and radius setters store their value and re-run setTabState with the
 * current state, so they also fire the listeners.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab for a choose one view
 * 
 */
@Deprecated
public class CommonTabCheckBox extends LinearLayout implements View.OnClickListener {
    /**
     * These state values are what setTabState accepts and what TabCheckListener receives; any
     * other value leaves the segments and mCurrentState unchanged, but listeners are still told
     * that value.
     */
    public static final int STATE_LEFT_CHECKED = 0;
    public static final int STATE_MIDDLE_CHECKED = 1;
    public static final int STATE_RIGHT_CHECKED = 2;

    /**
     * Stroke width handed straight to GradientDrawable.setStroke, which treats it as pixels, so it
     * is not scaled by screen density.
     */
    public static final int STROKE_WIDTH = 1;

    private TextView mTvLeft;
    private TextView mTvMiddle;
    private TextView mTvRight;

    private String mTvLeftStr;
    private String mTvMiddleStr;
    private String mTvRightStr;

    private int mCurrentState;

    private int mStrokeColor;
    private int mCheckedFillColor;
    private int mUnCheckedFillColor;
    private int mCheckTextColor;
    private int mUnCheckTextColor;
    /**
     * Corner radius in pixels for the left and right segments; the XML attribute is read with
     * getInt, so it must be a plain integer, and the default is 4.
     */
    private int mRoundRadius = 4;

    private Context mContext;

    public interface TabCheckListener {
        void onTabChecked(int currentState);
    }

    /**
     * Listeners run in the order they were added; adding one twice makes it run twice, and null
     * entries are skipped in setTabState.
     */
    private List<TabCheckListener> mTabCheckListeners = new ArrayList<>();

    public CommonTabCheckBox(Context context) {
        this(context, null);
    }

    public CommonTabCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ResourceType")
    public CommonTabCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTabCheckBox);
        mTvLeftStr = ta.getString(R.styleable.CommonTabCheckBox_common_tb_left_title);
        mTvMiddleStr = ta.getString(R.styleable.CommonTabCheckBox_common_tb_middle_title);
        mTvRightStr = ta.getString(R.styleable.CommonTabCheckBox_common_tb_right_title);
        // Each color is first taken from a resource and then replaced by the attribute, because
        // ta.getColor returns its second argument when the attribute is absent.
        mStrokeColor = getResources().getColor(R.color.green_66);
        mStrokeColor = ta.getColor(R.styleable.CommonTabCheckBox_common_tb_stroke_color, mStrokeColor);
        mCheckedFillColor = getResources().getColor(R.color.green_66);
        mCheckedFillColor = ta.getColor(R.styleable.CommonTabCheckBox_common_tb_checked_bg_color, mCheckedFillColor);
        mUnCheckedFillColor = getResources().getColor(R.color.common_titlebar_background);
        mUnCheckedFillColor = ta.getColor(R.styleable.CommonTabCheckBox_common_tb_unchecked_bg_color, mUnCheckedFillColor);
        mCheckTextColor = getResources().getColor(R.color.white_FFFFFF);
        mCheckTextColor = ta.getColor(R.styleable.CommonTabCheckBox_common_tb_checked_text_color, mCheckTextColor);
        mUnCheckTextColor = getResources().getColor(R.color.green_66);
        mUnCheckTextColor = ta.getColor(R.styleable.CommonTabCheckBox_common_tb_unchecked_text_color, mUnCheckTextColor);
        mRoundRadius = ta.getInt(R.styleable.CommonTabCheckBox_common_tb_round_radius, mRoundRadius);
        ta.recycle();
        // mContext has to be set before initView, since LayoutInflater.from uses it.
        mContext = context;
        initView();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        // attachToRoot is true, so the inflated children join this LinearLayout directly and
        // findViewById below can reach them.
        LayoutInflater.from(mContext).inflate(R.layout.common_ui_tab_checkbox, this, true);
        mTvLeft = (TextView) findViewById(R.id.tv_tab_checkbox_left);
        mTvMiddle = (TextView) findViewById(R.id.tv_tab_checkbox_middle);
        mTvRight = (TextView) findViewById(R.id.tv_tab_checkbox_right);
        mTvLeft.setOnClickListener(this);
        mTvMiddle.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        initTab(mTvLeft, mTvLeftStr);
        initTab(mTvMiddle, mTvMiddleStr);
        initTab(mTvRight, mTvRightStr);
        // During construction no listener can be registered yet, so this first selection only
        // paints the segments.
        setTabState(STATE_LEFT_CHECKED);
    }

    /**
     * Only null hides a segment; an empty string keeps it visible with blank text.
     */
    private void initTab(TextView mTv, String str) {
        if (str != null) {
            mTv.setText(str);
            mTv.setVisibility(VISIBLE);
        } else {
            mTv.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_checkbox_left) {
            setTabState(STATE_LEFT_CHECKED);
        } else if (id == R.id.tv_tab_checkbox_middle) {
            setTabState(STATE_MIDDLE_CHECKED);
        } else if (id == R.id.tv_tab_checkbox_right) {
            setTabState(STATE_RIGHT_CHECKED);
        }
    }

    /**
     * For example, setTabState(1) paints the left and right segments unchecked with mRoundRadius
     * corners, paints the middle one checked with square corners, and then passes 1 to each
     * listener. Listeners fire even when the state has not changed.
     */
    public void setTabState(int state) {
        switch (state) {
        case STATE_LEFT_CHECKED: {
            mCurrentState = state;
            setTabView(true, mTvLeft);
            // The middle segment always gets radius 0, so only the outer segments have rounded
            // corners.
            setTabView(false, 0, mTvMiddle);
            setTabView(false, mTvRight);
            break;
        }
        case STATE_MIDDLE_CHECKED: {
            mCurrentState = state;
            setTabView(false, mTvLeft);
            setTabView(true, 0, mTvMiddle);
            setTabView(false, mTvRight);
            break;
        }
        case STATE_RIGHT_CHECKED: {
            mCurrentState = state;
            setTabView(false, mTvLeft);
            setTabView(false, 0, mTvMiddle);
            setTabView(true, mTvRight);
            break;
        }
        }
        for (TabCheckListener mTabCheckListener : mTabCheckListeners) {
            if (mTabCheckListener != null) {
                mTabCheckListener.onTabChecked(state);
            }
        }
    }

    private void setTabView(boolean checked, TextView mTv) {
        setTabView(checked, mRoundRadius, mTv);
    }

    /**
     * A new drawable is built on every call, so a changed color or radius shows on the next
     * repaint.
     */
    private void setTabView(boolean checked, int extraRound, TextView mTv) {
        int check_text_color = checked ? mCheckTextColor : mUnCheckTextColor;
        mTv.setBackgroundDrawable(getBoxBackgroundWithRadius(checked, extraRound));
        mTv.setTextColor(check_text_color);
    }

    /**
     * Re-applying the current state repaints with the new color, but it also notifies the
     * listeners again.
     */
    private void setTextCheckedColor(int color) {
        this.mCheckTextColor = color;
        setTabState(mCurrentState);
    }

    private void setTextUnCheckedColor(int color) {
        this.mUnCheckTextColor = color;
        setTabState(mCurrentState);
    }

    private void setStrokeColor(int mStrokeColor) {
        this.mStrokeColor = mStrokeColor;
        setTabState(mCurrentState);
    }

    public void setCheckedFillColor(int mCheckedFillColor) {
        this.mCheckedFillColor = mCheckedFillColor;
        setTabState(mCurrentState);
    }

    public void setUnCheckedFillColor(int mUnCheckedFillColor) {
        this.mUnCheckedFillColor = mUnCheckedFillColor;
        setTabState(mCurrentState);
    }

    private void setRoundRadius(int radius) {
        this.mRoundRadius = radius;
        setTabState(mCurrentState);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * No method removes a listener, so listeners build up for the life of the view.
     */
    public void addTabCheckListener(TabCheckListener mTabCheckListener) {
        mTabCheckListeners.add(mTabCheckListener);
    }

    /**
     * A null title hides the segment but keeps the old value in mTvLeftStr, so getLeftText still
     * returns the previous title.
     */
    public void setLeftText(String text) {
        initTab(mTvLeft, text);
        if (text != null) {
            mTvLeftStr = text;
        }
    }

    public void setMiddleText(String text) {
        initTab(mTvMiddle, text);
        if (text != null) {
            mTvMiddleStr = text;
        }
    }

    public void setRightText(String text) {
        initTab(mTvRight, text);
        if (text != null) {
            mTvRightStr = text;
        }
    }

    public String getLeftText() {
        return mTvLeftStr;
    }

    public String getMiddleText() {
        return mTvMiddleStr;
    }

    public String getRightText() {
        return mTvRightStr;
    }

    /**
     * This replaces the view itself as the click handler, so clicking the left segment no longer
     * changes the selection or notifies TabCheckListeners; a null argument is ignored.
     */
    public void setLeftListener(View.OnClickListener mLeftListener) {
        if (mLeftListener != null) {
            mTvLeft.setOnClickListener(mLeftListener);
        }
    }

    public void setMiddleListener(View.OnClickListener mMiddleListener) {
        if (mMiddleListener != null) {
            mTvMiddle.setOnClickListener(mMiddleListener);
        }
    }

    public void setRightListener(View.OnClickListener mRightListener) {
        if (mRightListener != null) {
            mTvRight.setOnClickListener(mRightListener);
        }
    }

    /**
     * The drawable has a solid fill chosen by checked, a STROKE_WIDTH border in mStrokeColor, and
     * the same radius on all four corners.
     */
    private Drawable getBoxBackgroundWithRadius(boolean checked, int extraRound) {
        int strokeWidth = STROKE_WIDTH;
        int strokeColor = mStrokeColor;
        int fillColor = checked ? mCheckedFillColor : mUnCheckedFillColor;
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(extraRound);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    private Drawable getBoxBackground(boolean checked) {
        return getBoxBackgroundWithRadius(checked, mRoundRadius);

    }
}

/*
 * Horizontal row of tappable dot indicators, with one ImageView child per point. Points are
 * created from the count attribute or from setPointCount, and setSelect tracks a single current
 * point in mSelectedIndex by swapping drawables. Every point starts with mSelectedBg, and the
 * current point is given mUnselectedBg. Tapping a point makes it current and reports its index to
 * the OnPointClickListener.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class PointBrowser extends LinearLayout implements View.OnClickListener {
    private OnPointClickListener mListener;
    private int mSelectedIndex = -1;
    private Drawable mSelectedBg; // 默认选择的小点
    private Drawable mUnselectedBg;

    public PointBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each drawable comes from its styled attribute when set, and otherwise from the library's
        // default point drawables.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointBrowser);
        if (typedArray.getDrawable(R.styleable.PointBrowser_selectedBg) == null) {
            mSelectedBg = getResources().getDrawable(R.drawable.browser_point_selected);
        } else {
            mSelectedBg = typedArray.getDrawable(R.styleable.PointBrowser_selectedBg);
        }
        if (typedArray.getDrawable(R.styleable.PointBrowser_unSelectedBg) == null) {
            mUnselectedBg = getResources().getDrawable(R.drawable.browser_point_unselected);
        } else {
            mUnselectedBg = typedArray.getDrawable(R.styleable.PointBrowser_unSelectedBg);
        }
        // With a count attribute above 0, the points are built here and default_check, which
        // defaults to 0, becomes the current point.
        int count = typedArray.getInt(R.styleable.PointBrowser_count, 0);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                addPoint();
            }
            int defaultCheck = typedArray.getInt(R.styleable.PointBrowser_default_check, 0);
            setSelect(defaultCheck);
        }

        typedArray.recycle();
    }

    public void setPointCount(int count) {
        setPointCount(count, 0);
    }

    public void setPointCount(int count, int defaultCheck) {
        // Clearing the old points also resets mSelectedIndex to -1, so setSelect does not touch a
        // removed child and still applies when the same index is chosen again.
        if (getChildCount() > 0) {
            removeAllViews();
            mSelectedIndex = -1;
        }

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                addPoint();
            }
            setSelect(defaultCheck);
        }
    }

    private void addPoint() {
        ImageView imageView = new ImageView(getContext());
        // New points start with mSelectedBg; only setSelect puts mUnselectedBg on the current one.
        imageView.setImageDrawable(mSelectedBg);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int padding = getResources().getDimensionPixelOffset(R.dimen.margin_4);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(this);
        addView(imageView);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // The tapped view's position among the children is the index used for both the selection
        // and the callback.
        int index = indexOfChild(v);
        setSelect(index);
        if (mListener != null) {
            mListener.onPointClick(index);
        }
    }

    /**
     * 添加监听
     */
    public void setOnPointClickListener(OnPointClickListener listener) {
        mListener = listener;
    }

    /**
     * 设置图片位置
     *
     * @param index
     */
    public void setSelect(int index) {
        // An index at or beyond the point count is ignored, and so is the already current index,
        // so repeating a selection changes nothing.
        if (index >= getChildCount() || mSelectedIndex == index) {
            return;
        }
        // The previously current point, if there is one, goes back to mSelectedBg before the new
        // one gets mUnselectedBg.
        if (mSelectedIndex >= 0) {
            ((ImageView) getChildAt(mSelectedIndex)).setImageDrawable(mSelectedBg);
        }
        ((ImageView) getChildAt(index)).setImageDrawable(mUnselectedBg);
        mSelectedIndex = index;
    }

    /**
     * 点击回调接口
     */
    public interface OnPointClickListener {
        void onPointClick(int position);
    }
}

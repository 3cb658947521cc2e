package com.cydetec.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A title bar built in code: a left text (with an optional icon) for back, the main title in the
 * middle and text actions on the right. Immersive, it also covers the status bar above it.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * A text on the right of the bar, in the given colour.
     */
    public static class TextAction {
        private final String mText;
        private final int mColor;

        public TextAction(String text, int color) {
            mText = text;
            mColor = color;
        }
    }

    private final TextView mLeftText;
    private final TextView mTitle;
    private final LinearLayout mActions;
    private final Map<TextAction, View> mActionViews = new HashMap<>();
    private final int mBarHeight;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = context.getResources().getDimensionPixelSize(R.dimen.title_height);
        int padding = dp(12);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLeftText.setCompoundDrawablePadding(dp(4));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(mTitle, titleParams);

        mActions = new LinearLayout(context);
        mActions.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mActions, actionParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 0 leaves the left side without text.
     */
    public void setLeftText(int resId) {
        mLeftText.setText(resId == 0 ? "" : getResources().getString(resId));
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * size in pixels.
     */
    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 0 leaves the left side without icon.
     */
    public void setLeftImageResource(int resId) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setMainTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * size in pixels.
     */
    public void setMainTitleSize(float size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Adds the action at the right end; its view is found with getViewByAction.
     */
    public void addAction(TextAction action) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(action.mText);
        view.setTextColor(action.mColor);
        mActions.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mActionViews.put(action, view);
    }

    public View getViewByAction(TextAction action) {
        return mActionViews.get(action);
    }

    /**
     * Immersive, the bar also lies under the translucent status bar: it grows by the status bar's
     * height, its contents staying below it.
     */
    public void setImmersive(boolean immersive) {
        int statusBarHeight = 0;
        if (immersive) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        setMinimumHeight(mBarHeight + statusBarHeight);
    }
}

/*
 * Builds a bottom bar with two containers taken from an inflated layout: left buttons are
 * icon-over-label views, and right buttons are colored text buttons that share the width equally.
 * Left buttons are added at the end of their container. Right buttons are inserted at index 0, so
 * each new one goes before the earlier ones. A right button's color depends on how many right
 * buttons already exist when it is created, and removeAllBtn clears both containers so that count
 * starts again from zero.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;

/**
 * @Package: com.cydetec.home.library.core.view
 * @Description: 底部按钮栏
 */

public class BottomBtnsLayout extends FrameLayout {

    /**
     * Both containers are assigned in initView, which every constructor calls, so they are set
     * before any add method can run.
     */
    ViewGroup mLeftLayout;

    ViewGroup mRightLayout;

    public BottomBtnsLayout(Context context) {
        super(context);
        initView(context);
    }

    public BottomBtnsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBtnsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.bottom_btns_layout, this, true);
        mLeftLayout = (ViewGroup) findViewById(R.id.ll_left);
        mRightLayout = (ViewGroup) findViewById(R.id.ll_right);

    }

    public void addLeftBtn(@DrawableRes int iconId, @StringRes int strId, OnClickListener onClickListener) {
        // Passes -1 as the id, which equals View.NO_ID, so the button gets no id.
        addLeftBtn(iconId, strId, -1, onClickListener);
    }

    public void addLeftBtn(@DrawableRes int iconId, @StringRes int strId, @IdRes int id, OnClickListener onClickListener) {
        View view = createLeftView(id, iconId, strId);
        view.setOnClickListener(onClickListener);
        mLeftLayout.addView(view);
    }

    public void addRightBtn(@StringRes int strId, OnClickListener onClickListener) {
        addRightBtn(strId, -1, onClickListener);
    }

    public void addRightBtn(String text, OnClickListener onClickListener) {
        addRightBtn(text, -1, onClickListener);
    }


    public void addRightBtn(@StringRes int strId, @IdRes int id, OnClickListener onClickListener) {
        // Margin 0 and corner 0 give a button with no margins and square corners.
        View view = createRightView(id, strId, 0, 0);
        view.setOnClickListener(onClickListener);
        // Index 0 puts the newest right button first. For example, adding A and then B leaves the
        // order B, A.
        mRightLayout.addView(view, 0);
    }

    public void addRightBtn(@StringRes int strId, @IdRes int id, int margin, int corner, OnClickListener onClickListener) {
        View view = createRightView(id, strId, margin, corner);
        view.setOnClickListener(onClickListener);
        mRightLayout.addView(view, 0);
    }

    public void addRightBtn(String text, @IdRes int id, OnClickListener onClickListener) {
        View view = createRightView(id, text, 0, 0);
        view.setOnClickListener(onClickListener);
        mRightLayout.addView(view, 0);
    }

    public void removeAllBtn() {
        mLeftLayout.removeAllViews();
        mRightLayout.removeAllViews();
    }

    private View createDiv() {
        View view = new View(getContext());
        // A divider 0.5dp wide (converted to pixels) that fills the full height, drawn in the main
        // divider color.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 0.5F), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getResources().getColor(R.color.main_divider));
        return view;
    }

    private View createLeftView(@IdRes int id, @DrawableRes int iconId, @StringRes int strId) {
        // Inflates with this as parent but without attaching it, so the layout params from the XML
        // are kept while the caller decides where the view goes.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bottom_view_left, this, false);
        Drawable drawable = getResources().getDrawable(iconId);
        // setCompoundDrawables draws using the bounds already on the drawable, so the bounds are
        // set to its minimum size first; the icon is placed above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText(strId);
        textView.setId(id);
        return textView;
    }


    private View createRightView(@IdRes int id, @StringRes int strId, int margin, int corner) {
        // Resolves the string resource to text and then uses the String version, so both paths
        // build the same kind of button.
        return createRightView(id, getContext().getResources().getText(strId).toString(), margin, corner);
    }

    private View createRightView(@IdRes int id, String text, int margin, int corner) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bottom_view_right, this, false);
        // Copies width and height from the inflated params. Weight 1 then splits the space equally
        // among right buttons, and margin is applied on the right, top and bottom but not on the
        // left.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textView.getLayoutParams());
        params.weight = 1;
        params.rightMargin = margin;
        params.topMargin = margin;
        params.bottomMargin = margin;

        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setId(id);
        // Counts children before this button is added. The first right button created gets
        // main_orange and later ones get color_F79100; because new buttons are inserted at index
        // 0, the orange one ends up last.
        switch (mRightLayout.getChildCount()) {
            case 0:
                textView.setBackground(getBackgroundDrawable(getResources().getColor(R.color.main_orange), corner));
                break;
            default:
                textView.setBackground(getBackgroundDrawable(getResources().getColor(R.color.color_F79100), corner));
                break;
        }
        return textView;
    }

    private GradientDrawable getBackgroundDrawable(@ColorInt int bgColor, int corner) {
        GradientDrawable bgDrawable = new GradientDrawable();
        // corner is a radius in pixels; 0 gives square corners.
        bgDrawable.setCornerRadius(corner);
        bgDrawable.setColor(bgColor);
        return bgDrawable;
    }
}

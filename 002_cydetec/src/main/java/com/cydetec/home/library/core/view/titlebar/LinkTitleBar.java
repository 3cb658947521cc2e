/*
 * Custom title bar that inflates a layout with left, title, right and sub-right slots and sets
 * each slot up once from XML attributes in the constructor. The views are bound to the fields only
 * after inflation, so every later setter assumes the constructor has finished. With show_back, the
 * left slot shows a back icon and, inside an Activity, calls onBackPressed on click. Otherwise the
 * left, right and sub-right slots are plain text or icon slots, and callers attach click listeners
 * through the setters. Subclasses add their own content to the inflated layout after calling this
 * constructor.
 */
package com.cydetec.home.library.core.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description title bar
 */
public class LinkTitleBar extends FrameLayout {

    /**
     * Source-only marker on the int passed to setRightViewVisible; it adds no range check, so any
     * value reaches setVisibility unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface VisibleType {
    }

    @BindView(R.id.left)
    TextView mLeftView;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.right)
    TextView mRightView;

    /**
     * Containers around the right and sub-right text views, returned by the getters so callers can
     * add or restyle views inside them.
     */
    @BindView(R.id.right_root)
    ViewGroup mRightRootView;

    @BindView(R.id.sub_right)
    TextView mSubRightView;

    @BindView(R.id.sub_right_root)
    ViewGroup mSubRightRootView;

    public LinkTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated into this view before ButterKnife.bind below, because
        // binding looks up the six views by id inside it.
        inflate(context, R.layout.title_bar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkTitleBar);
        boolean showback = typedArray.getBoolean(R.styleable.LinkTitleBar_show_back, false);
        int leftImgRes = typedArray.getResourceId(R.styleable.LinkTitleBar_left_img, 0);
        // Resource ids default to 0 when the attribute is absent, and every branch below treats 0
        // as not set.
        int leftText = typedArray.getResourceId(R.styleable.LinkTitleBar_left_text, 0);
        int titleRes = typedArray.getResourceId(R.styleable.LinkTitleBar_title_res, 0);
        // Unlike the other slots, right_text is read as a string, so it accepts a literal value as
        // well as a string reference.
        String rightStr = typedArray.getString(R.styleable.LinkTitleBar_right_text);
        int rightImgRes = typedArray.getResourceId(R.styleable.LinkTitleBar_right_img, 0);

        int subRightText = typedArray.getResourceId(R.styleable.LinkTitleBar_sub_right_text, 0);
        int subRightRes = typedArray.getResourceId(R.styleable.LinkTitleBar_sub_right_img, 0);

        typedArray.recycle();

        ButterKnife.bind(this);

        if (showback) {
            mLeftView.setVisibility(VISIBLE);
            if (leftText != 0) {
                mLeftView.setText(leftText);
            }
            // When show_back is set, the back icon always wins and left_img is ignored; left_img
            // is applied only in the else branch.
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back_normal, 0
                    , 0, 0);

            // Without an Activity context there is nothing to call onBackPressed on, so the left
            // view gets no listener here.
            if (context instanceof Activity) {
                mLeftView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A result of 1 from the analytics bridge consumes the click. Back is also
                        // skipped while a BaseActivity reports itself stopped.
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this) && !(context instanceof BaseActivity && ((BaseActivity)
                                context).isStopped())) {
                            ((Activity) context).onBackPressed();
                        }
                    }
                });
            }
        } else {
            if (leftImgRes != 0) {
                mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftImgRes, 0, 0, 0);
            }
            if (leftText != 0) {
                mLeftView.setText(leftText);
            }
        }

        if (titleRes != 0) {
            mTitle.setText(titleRes);
            mTitle.setVisibility(VISIBLE);
        } else {
            mTitle.setVisibility(GONE);
        }

        // The right slot is hidden only when both text and image are missing; either one alone
        // makes it visible.
        if (TextUtils.isEmpty(rightStr) && rightImgRes == 0) {
            mRightView.setVisibility(GONE);
        } else {
            if (!TextUtils.isEmpty(rightStr)) {
                mRightView.setText(rightStr);
            }
            if (rightImgRes != 0) {
                mRightView.setCompoundDrawablesWithIntrinsicBounds(rightImgRes, 0, 0, 0);
            }

            mRightView.setVisibility(VISIBLE);
        }

        // The sub-right view is never hidden here; when neither sub-right attribute is set, it
        // keeps the visibility declared in the layout.
        if (subRightText != 0) {
            mSubRightView.setVisibility(VISIBLE);
            mSubRightView.setText(subRightText);
        }

        if (subRightRes != 0) {
            mSubRightView.setVisibility(VISIBLE);
            mSubRightView.setCompoundDrawablesWithIntrinsicBounds(subRightRes, 0, 0, 0);
        }
    }

    /**
     * Replaces the back-navigation listener set in the constructor, since a view keeps only one
     * click listener.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }

    public void setOnSubRightClickListener(OnClickListener listener) {
        mSubRightView.setOnClickListener(listener);
    }

    public void setTitleText(String string) {
        // Blank input hides the title: for "  " the trimmed value is empty, so the view goes GONE,
        // while non-blank text is shown untrimmed.
        if (StringUtil.isEmpty(StringUtil.trim(string))) {
            mTitle.setVisibility(GONE);
        } else {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(string);
        }
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public ViewGroup getRightRootView() {
        return mRightRootView;
    }

    public ViewGroup getSubRightRootView() {
        return mSubRightRootView;
    }

    /**
     * Unlike setRightView, this leaves the left view's visibility alone, so a left view hidden by
     * the layout stays hidden; a drawable id of 0 removes the icon.
     */
    public void setLeftView(int drawableId, String text) {
        mLeftView.setText(text);
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    /**
     * Forces the right view visible even when the text is empty and drawableID is 0.
     */
    public void setRightView(int drawableID, String text) {
        mRightView.setText(text);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0);
        mRightView.setVisibility(VISIBLE);
    }

    public void setSubRightView(int drawableID, String text) {
        mSubRightView.setText(text);
        mSubRightView.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0);
        mSubRightView.setVisibility(VISIBLE);
    }

    public void setRightViewVisible(@VisibleType int visible) {
        mRightView.setVisibility(visible);
    }

}

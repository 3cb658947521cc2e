/*
 * A TextView drawn as a small tag, styled in one of two ways: setTag with a TagItemVo whose colors
 * are hex strings without '#', or the chained setTag* setters followed by build. init applies the
 * shared styling on every path: 11 sp centered text, the bg_tag_item background and 2 dp
 * horizontal padding. Both paths cast the mutated background to GradientDrawable, so bg_tag_item
 * must inflate to a shape drawable. Only the single-Context constructor creates mTagConfig, so the
 * setter path works only on instances made with it.
 */
package com.cydetec.home.library.core.view.tag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.TagItemVo;

/**
 * 通用标签组件
 */

@SuppressLint("ViewConstructor")
public class TagColorView extends TextView {
    /**
     * Border width in dp, converted to pixels with DensityUtil.dip2px.
     */
    private static final float TEXT_BACKGROUND_STROKE_WIDTH = 0.5f;
    private static final int TEXT_SIZE_DIMENS = 11;
    private static final int TEXT_PADDING_DIMENS = 2;
    private static final int TEXT_TAG_MARGIN_RIGHT_DIMENS = 3;

    private TagColorViewParams mTagConfig;

    /**
     * Holds the values gathered by the chained setters until build applies them; a border or
     * background color of 0 means "leave the drawable as is".
     */
    public class TagColorViewParams {
        public String text;
        @ColorInt
        public int textColor;
        @ColorInt
        public int borderColor;
        @ColorInt
        public int backgroundColor;
    }

    public TagColorView(Context context) {
        super(context);
        init(context);
        mTagConfig = new TagColorViewParams();
    }

    public TagColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TagColorView(Context context, TagItemVo tag) {
        super(context);

        init(context);
        setTag(tag);
    }

    private void init(Context context) {
        setTextSize(TEXT_SIZE_DIMENS);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_tag_item);

        int paddingHorizontal = DensityUtil.dip2px(context, TEXT_PADDING_DIMENS);
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Overloads View.setTag(Object): with a TagItemVo it restyles the view instead of storing a
     * view tag. A null tag changes nothing.
     */
    public void setTag(TagItemVo tag) {
        if (tag != null) {
            setText(StringUtil.trim(tag.name));
            if (!StringUtil.isBlanks(tag.color)) {
                // The stored hex gets a '#' prefix for Color.parseColor, which throws
                // IllegalArgumentException on text it cannot parse; blank colors keep the current
                // value.
                setTextColor(Color.parseColor("#" + tag.color));
            }

            // mutate() keeps the stroke and fill changes from spreading to other views that use
            // the same drawable resource.
            GradientDrawable background = (GradientDrawable) getBackground().mutate();
            if (!StringUtil.isBlanks(tag.borderColor)) {
                background.setStroke(DensityUtil.dip2px(getContext(),
                        TEXT_BACKGROUND_STROKE_WIDTH),
                        Color.parseColor("#" + tag.borderColor));
            }
            if (!StringUtil.isBlanks(tag.backgroundColor)) {
                background.setColor(Color.parseColor("#" + tag.backgroundColor));
            }
        }
    }

    public TagColorView setTagText(String text) {
        mTagConfig.text = text;
        return this;
    }

    public TagColorView setTagTextColor(@ColorInt int textColor) {
        mTagConfig.textColor = textColor;
        return this;
    }

    public TagColorView setTagBorderColor(@ColorInt int borderColor) {
        mTagConfig.borderColor = borderColor;
        return this;
    }

    public TagColorView setTagBackgroundColor(@ColorInt int backgroundColor) {
        mTagConfig.backgroundColor = backgroundColor;
        return this;
    }

    public TagColorView build() {
        setText(mTagConfig.text);
        // Applied unconditionally, so with no setTagTextColor call the text color is 0, which is
        // fully transparent.
        setTextColor(mTagConfig.textColor);


        GradientDrawable background = (GradientDrawable) getBackground().mutate();
        // 0 is the "unset" marker, so a fully transparent border or fill cannot be requested here.
        if (mTagConfig.borderColor != 0) {
            background.setStroke(DensityUtil.dip2px(getContext(),
                    TEXT_BACKGROUND_STROKE_WIDTH),
                    mTagConfig.borderColor);
        }
        if (mTagConfig.backgroundColor != 0) {
            background.setColor(mTagConfig.backgroundColor);
        }

        // Replaces the WRAP_CONTENT params from init with LinearLayout params that add a 3 dp
        // right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(
                0,
                0,
                DensityUtil.dip2px(getContext(), TEXT_TAG_MARGIN_RIGHT_DIMENS),
                0);
        setLayoutParams(layoutParams);
        return this;
    }
}

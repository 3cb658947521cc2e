/*
 * A LinearLayout that shows a single row of TagColorView children, keeping only the leading tags
 * that fit its width. Tags collect in mTagColorViews through setTagViews or addView, and
 * refreshView then rebuilds the real children from that list. Before the first layout the width is
 * still 0, so the rebuild waits for the next global layout pass. The spacing after each tag comes
 * from the tag_margin attribute, with margin_5 as the default.
 */
package com.cydetec.home.library.core.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.TagItemVo;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends LinearLayout {
    private static final String ELLIPSIS = "...";
    private static final String ELLIPSIS_COLOR = "CCCCCC";

    private Context mContext;
    private List<TagColorView> mTagColorViews;
    @Px
    private int mTagMargin;

    public TagLayout(Context context) {
        super(context);
        // In the layout editor init is skipped, so mTagColorViews stays null there.
        if (!isInEditMode()) {
            init(context, null, 0);
        }
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0);
        }
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        mContext = context;
        mTagColorViews = new ArrayList<>();
        mTagMargin = LibConfig.getResources().getDimensionPixelSize(
                R.dimen.margin_5);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
        mTagMargin = a.getDimensionPixelSize(R.styleable.TagLayout_tag_margin, mTagMargin);
        a.recycle();
    }

    public void setTagMargin(int margin) {
        this.mTagMargin = margin;
    }

    public void setTagViews(List<TagColorView> tagViews) {
        // The caller's list is used by reference, so later addView calls append to that same list.
        mTagColorViews = tagViews;
        refreshViewWithWidthCheck();
    }

    @Override
    public void addView(View child) {
        // Children are not attached here; they are queued and placed by the width-checked rebuild.
        // A view that is not a TagColorView throws ClassCastException.
        mTagColorViews.add((TagColorView) child);
        refreshViewWithWidthCheck();
    }

    @Override
    public void removeAllViews() {
        mTagColorViews.clear();
        super.removeAllViews();
    }

    private void refreshViewWithWidthCheck() {
        // Each call made while the width is still 0 registers another one-shot listener, and each
        // one rebuilds once and then unregisters itself.
        if (getWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    TagLayout.this.refreshView();
                    TagLayout.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        } else {
            refreshView();
        }
    }

    private void refreshView() {
        // Calls the superclass method because the overridden removeAllViews would also empty
        // mTagColorViews.
        super.removeAllViews();
        int layoutWidth = this.getWidth(), tagWidth;

        int widthSum = 0;
        for (TagColorView tagItemView : mTagColorViews) {
            // UNSPECIFIED in both directions yields each tag's natural size; the size part of the
            // spec is not used in that mode.
            tagItemView.measure(
                    View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.UNSPECIFIED));
            tagWidth = tagItemView.getMeasuredWidth();
            widthSum += tagWidth;
            // A tag's width is checked before its trailing margin is counted. For example, with
            // width 100, margin 5 and tags 40, 40, 30: 40 fits (sum 45), then 85 fits (sum 90),
            // then 120 breaks, leaving two tags. Later, smaller tags are not tried.
            if (widthSum > layoutWidth) {
                break;
            } else {
                super.addView(tagItemView);
                addMargin(tagItemView);
                widthSum += mTagMargin;
            }
        }
    }

    private TagColorView newEllipsisTag() {
        TagItemVo ellipsis = new TagItemVo();
        ellipsis.name = ELLIPSIS;
        ellipsis.color = ELLIPSIS_COLOR;
        return new TagColorView(mContext, ellipsis);
    }

    private View addMargin(View view) {
        // Copies only the width and height, then sets the right margin to mTagMargin, replacing
        // the 3 dp margin that build sets.
        LayoutParams layoutParams = new LayoutParams(view.getLayoutParams());
        layoutParams.setMargins(
                0,
                0,
                mTagMargin,
                0);
        view.setLayoutParams(layoutParams);
        return view;
    }
}

/*
 * A three-column sort header: each column is a clickable layout holding a title and an order icon.
 * Titles come from XML attributes or from the array setters, and after each layout pass they are
 * shortened with "..." to fit beside the icon. A click selects that column's condition. Clicking
 * the same column again flips between ascending and descending, while switching to a new column
 * starts ascending. The condition and order are packed into one int through SortSpec, which drives
 * the title colors and icons and is passed to the SortClickListener.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.ui.R;

/**
 * 排序控件
 */
public class ItemSortView extends LinearLayout implements View.OnClickListener {

    /**
     * The condition sits in the low 12 bits and the order flag in bits 12 to 15. For example,
     * makeSort(MIDDLE_CONDITION, ORDER_ASC) = 2 | 4096 = 4098; getSortCondition gives 4098 & 4095
     * = 2, and getSortOrder gives 4098 & 61440 = 4096.
     */
    public static class SortSpec {
        public static final int LEFT_CONDITION = 1;
        public static final int MIDDLE_CONDITION = 2;
        public static final int RIGHT_CONDITION = 3;

        public static final int ORDER_ASC = 0x1 << 12;
        public static final int ORDER_DES = 0x1 << 13;

        public static final int SORT_CONDITION_MASK = (0x1 << 12) - 1;
        public static final int SORT_ORDER_MASK = ((0x1 << 4) - 1) << 12;

        /**
         * No checks are made, so a condition of 4096 or more would spill into the order bits.
         */
        public static int makeSort(int condition, int order) {
            return condition | order;
        }

        public static int getSortCondition(int sort) {
            return sort & SORT_CONDITION_MASK;
        }

        public static int getSortOrder(int sort) {
            return sort & SORT_ORDER_MASK;
        }
    }

    public interface SortClickListener {
        void onSortClicked(int sort);
    }

    private View mLeftLayout;
    private View mMiddleLayout;
    private View mRightLayout;
    private ImageView mLeftIconView;
    private ImageView mMiddleIconView;
    private ImageView mRightIconView;
    private TextView mLeftTextView;
    private TextView mMiddleTextView;
    private TextView mRightTextView;
    private String[] mShowTextArray;
    private Context mContext;

    private int mCondition = SortSpec.LEFT_CONDITION;
    /**
     * Since mOrder starts as descending, the first click on any column gives ascending: a click on
     * left flips DES to ASC, and a click on another column sets ASC.
     */
    private int mOrder = SortSpec.ORDER_DES;
    private SortClickListener mSortClickListener;
    /**
     * Becomes true after the first layout; the title setters redraw only after that, because
     * shortening the text needs measured widths.
     */
    private boolean mHasOnLayout;
    private int mItemMargin;

    public ItemSortView(Context context) {
        this(context, null);
    }

    public ItemSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext must be set before init, which inflates the layout with it.
        mContext = context;
        init();
        initStyle(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Shortening runs on every layout pass, so the titles adjust when the column widths
        // change.
        super.onLayout(changed, l, t, r, b);
        showText();
        if (!mHasOnLayout) {
            mHasOnLayout = true;
        }
    }

    /**
     * Empty or null titles are skipped, so their TextView keeps whatever text it already had.
     */
    private void showText() {
        if (!TextUtils.isEmpty(mShowTextArray[0])) {
            mLeftTextView.setText(computeCanShowText(mShowTextArray[0], mLeftTextView, mLeftLayout, mLeftIconView, mItemMargin));
        }
        if (!TextUtils.isEmpty(mShowTextArray[1])) {
            mMiddleTextView.setText(computeCanShowText(mShowTextArray[1], mMiddleTextView, mMiddleLayout, mMiddleIconView, mItemMargin));
        }
        if (!TextUtils.isEmpty(mShowTextArray[2])) {
            mRightTextView.setText(computeCanShowText(mShowTextArray[2], mRightTextView, mRightLayout, mRightIconView, mItemMargin));
        }
    }

    /**
     * The usable width is the layout width minus the icon width and the margin. Text narrower than
     * that is returned unchanged. Otherwise, prefixes from longest to shortest are tried with
     * "..." added, and the first one that fits is returned; if even one character plus "..." does
     * not fit, only "..." is returned. Example: a 200px layout, a 20px icon and a 30px margin
     * leave 150px.
     */
    private String computeCanShowText(String originText, TextView textView, View parentLayout, View iconView, int marinLeft) {
        String showText = originText;
        int parentLayoutWidth = parentLayout.getWidth();
        int canShowWidth = parentLayoutWidth - iconView.getWidth() - marinLeft;
        if (!(textView.getPaint().measureText(showText) < canShowWidth)) {
            // Shorten the text until it fits with a trailing ellipsis
            for (int i = showText.length() - 1; i > 0; i--) {
                String temp = showText.substring(0, i) + "...";
                if (textView.getPaint().measureText(temp) < canShowWidth) {
                    showText = temp;
                    return showText;
                }
            }
            showText = "...";
        }
        return showText;
    }

    private void init() {
        inflate(mContext, R.layout.common_ui_item_sort_layout, this);
        mLeftLayout = findViewById(R.id.left_condition_layout);
        mLeftLayout.setOnClickListener(this);
        mMiddleLayout = findViewById(R.id.middle_condition_layout);
        mMiddleLayout.setOnClickListener(this);
        mRightLayout = findViewById(R.id.right_condition_layout);
        mRightLayout.setOnClickListener(this);
        mLeftIconView = (ImageView) findViewById(R.id.left_identy);
        mMiddleIconView = (ImageView) findViewById(R.id.middle_identy);
        mRightIconView = (ImageView) findViewById(R.id.right_identy);
        mLeftTextView = (TextView) findViewById(R.id.tv_left);
        mMiddleTextView = (TextView) findViewById(R.id.tv_middle);
        mRightTextView = (TextView) findViewById(R.id.tv_right);
        // The left title starts highlighted to match the initial LEFT_CONDITION.
        mLeftTextView.setTextColor(getResources().getColor(R.color.color_41bc6a));
        mItemMargin = getResources().getDimensionPixelSize(R.dimen.margin_15);
    }

    /**
     * For each title, a resource id takes priority over a literal string, and a missing value
     * becomes "", which showText then skips.
     */
    private void initStyle(AttributeSet attrs) {
        if (null == mShowTextArray) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonItemSortView);
            mShowTextArray = new String[3];

            String leftTextStr;
            int resourceId = typedArray.getResourceId(R.styleable.CommonItemSortView_text_left, 0);
            if (resourceId > 0) {
                leftTextStr = mContext.getString(resourceId);
            } else {
                leftTextStr = typedArray.getString(R.styleable.CommonItemSortView_text_left);
            }
            leftTextStr = TextUtils.isEmpty(leftTextStr) ? "" : leftTextStr;
            mShowTextArray[0] = leftTextStr;

            String middleTextStr;
            resourceId = typedArray.getResourceId(R.styleable.CommonItemSortView_text_middle, 0);
            if (resourceId > 0) {
                middleTextStr = mContext.getString(resourceId);
            } else {
                middleTextStr = typedArray.getString(R.styleable.CommonItemSortView_text_middle);
            }
            middleTextStr = TextUtils.isEmpty(middleTextStr) ? "" : middleTextStr;
            mShowTextArray[1] = middleTextStr;

            String rightTextStr;
            resourceId = typedArray.getResourceId(R.styleable.CommonItemSortView_text_right, 0);
            if (resourceId > 0) {
                rightTextStr = mContext.getString(resourceId);
            } else {
                rightTextStr = typedArray.getString(R.styleable.CommonItemSortView_text_right);
            }
            rightTextStr = TextUtils.isEmpty(rightTextStr) ? "" : rightTextStr;
            mShowTextArray[2] = rightTextStr;

            typedArray.recycle();
        }
    }

    /**
     * Arrays whose length is not exactly 3 are ignored without notice; the array is kept by
     * reference, so later edits by the caller show up on the next layout.
     */
    public void setTitleStringArray(@NonNull String[] titleStringArray) {
        if (titleStringArray.length == 3) {
            mShowTextArray = titleStringArray;
            if (mHasOnLayout) {
                showText();
            }
        }
    }

    /**
     * Each element is read with getString as a string resource id.
     */
    public void setTitleResArray(@ArrayRes @NonNull int[] titleResArray) {
        if (titleResArray.length == 3) {
            mShowTextArray = new String[3];
            mShowTextArray[0] = getResources().getString(titleResArray[0]);
            mShowTextArray[1] = getResources().getString(titleResArray[1]);
            mShowTextArray[2] = getResources().getString(titleResArray[2]);
            if (mHasOnLayout) {
                showText();
            }
        }
    }

    /**
     * Ids that are not recognized fall back to the left column. Trace from LEFT/DES: left gives
     * LEFT/ASC, left again gives LEFT/DES, then right gives RIGHT/ASC.
     */
    @Override
    public void onClick(View v) {
        int preCondition = mCondition;
        int id = v.getId();
        if (id == R.id.left_condition_layout) {
            mCondition = SortSpec.LEFT_CONDITION;
        } else if (id == R.id.middle_condition_layout) {
            mCondition = SortSpec.MIDDLE_CONDITION;
        } else if (id == R.id.right_condition_layout) {
            mCondition = SortSpec.RIGHT_CONDITION;
        } else {
            mCondition = SortSpec.LEFT_CONDITION;
        }
        if (mCondition == preCondition) {
            mOrder = mOrder == SortSpec.ORDER_ASC ? SortSpec.ORDER_DES : SortSpec.ORDER_ASC;
        } else {
            mOrder = SortSpec.ORDER_ASC;
        }
        // The header is repainted before the listener is called, so the callback sees the new sort
        // already on screen.
        changeSortIdenty(SortSpec.makeSort(mCondition, mOrder));
        if (null != mSortClickListener) {
            mSortClickListener.onSortClicked(SortSpec.makeSort(mCondition, mOrder));
        }
    }

    /**
     * Every column is reset first and then the chosen one is highlighted. Conditions other than
     * MIDDLE and RIGHT are drawn on the left column; ascending shows icon_paixu_up, and anything
     * else shows icon_paixu.
     */
    private void changeSortIdenty(int sort) {
        TextView mChangedTextView;
        ImageView mChangedIconView;
        int condition = SortSpec.getSortCondition(sort);
        switch (condition) {
        case SortSpec.RIGHT_CONDITION:
            mChangedTextView = mRightTextView;
            mChangedIconView = mRightIconView;
            break;
        case SortSpec.MIDDLE_CONDITION:
            mChangedTextView = mMiddleTextView;
            mChangedIconView = mMiddleIconView;
            break;
        case SortSpec.LEFT_CONDITION:
        default:
            mChangedTextView = mLeftTextView;
            mChangedIconView = mLeftIconView;
            break;
        }
        resetIdenty();
        mChangedTextView.setTextColor(getResources().getColor(R.color.color_41bc6a));
        mChangedIconView.setBackgroundResource(SortSpec.getSortOrder(sort) == SortSpec.ORDER_ASC ?
                R.drawable.icon_paixu_up : R.drawable.icon_paixu);
    }

    /**
     * Sets the dimmed text color and the default icon on all three columns.
     */
    private void resetIdenty() {
        mLeftTextView.setTextColor(getResources().getColor(R.color.color_b2ffffff));
        mMiddleTextView.setTextColor(getResources().getColor(R.color.color_b2ffffff));
        mRightTextView.setTextColor(getResources().getColor(R.color.color_b2ffffff));

        mLeftIconView.setBackgroundResource(R.drawable.icon_paixu);
        mMiddleIconView.setBackgroundResource(R.drawable.icon_paixu);
        mRightIconView.setBackgroundResource(R.drawable.icon_paixu);
    }

    /**
     * Only one listener is kept; a new call replaces it, and null turns off callbacks.
     */
    public void setSortCick(SortClickListener sortClickListener) {
        this.mSortClickListener = sortClickListener;
    }
}

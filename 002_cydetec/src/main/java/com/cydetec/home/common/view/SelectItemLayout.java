/*
 * Compound selection row with a left label that can carry a marker icon, a right value text with a
 * hint, a right image and a bottom divider. Each constructor inflates the row into this
 * FrameLayout, reads its XML attributes once and passes them through the public setters. By
 * default the image and divider show, the marker is hidden and the label is not bold. A custom
 * right drawable replaces the image only when one is given.
 */
package com.cydetec.home.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.util.UIUtils;

public class SelectItemLayout extends FrameLayout {
    private View mDivider;
    private ImageView mRightDrawable;
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private RelativeLayout mItem;
    /**
     * Initialized after super() and before initView runs, so the defaults exist when the
     * attributes are read.
     */
    private int mDefaultSize = getResources().getDimensionPixelSize(R.dimen.textsize_14);
    private int mDefaultColor = getResources().getColor(R.color.color_4a4e59);


    public SelectItemLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public SelectItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SelectItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_item_view_layout, this);

        mItem = (RelativeLayout) view.findViewById(R.id.rv_item);
        mRightDrawable = (ImageView) view.findViewById(R.id.iv_arrow_right);
        mLeftTextView = (TextView) view.findViewById(R.id.tv_left);
        mRightTextView = (TextView) view.findViewById(R.id.tv_right);
        mDivider = view.findViewById(R.id.view_divider);

        // Read by raw index into the SelectItemLayout styleable; each index must match the
        // attribute's position there.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectItemLayout);

        String leftTextName = ta.getString(6);
        String rightTextName = ta.getString(10);
        String rightTextHint = ta.getString(9);
        int leftTextNameSize = ta.getDimensionPixelSize(7, mDefaultSize);
        int rightTextNameSize = ta.getDimensionPixelSize(11, mDefaultSize);
        int leftTextNameColor = ta.getColor(5, mDefaultColor);
        int rightTextNameColor = ta.getColor(8, mDefaultColor);
        boolean hasDivider = ta.getBoolean(1, true);
        boolean hasArrow = ta.getBoolean(0, true);
        boolean redStar = ta.getBoolean(2, false);
        boolean leftTextIsBold = ta.getBoolean(4, false);
        // Null when the attribute is absent, which keeps the layout's own arrow image.
        Drawable rightDrawable = ta.getDrawable(3);

        // Recycled once all values are copied out.
        ta.recycle();

        setLeftText(leftTextName);
        setLeftTextColor(leftTextNameColor);
        setLeftTextSize(leftTextNameSize);
        setLeftTextBold(leftTextIsBold);
        setRedStarVisible(redStar);
        setRightText(rightTextName);
        setRightHint(rightTextHint);
        setRightTextColor(rightTextNameColor);
        setRightTextSize(rightTextNameSize);
        if (rightDrawable != null) {
            setRightDrawable(rightDrawable);
        }
        if (!hasDivider) {
            setDividerVisible(GONE);
        }
        if (!hasArrow) {
            setArrowVisible(GONE);
        }
    }

    /**
     * The drawable needs explicit bounds because setCompoundDrawables, unlike its IntrinsicBounds
     * variant, uses the bounds as set. Passing false removes every compound drawable from the
     * label, not just this one.
     */
    public void setRedStarVisible(boolean drawableId) {
        if (drawableId) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.customer_list_bitian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLeftTextView.setCompoundDrawables(null, null, drawable, null);
            mLeftTextView.setCompoundDrawablePadding(UIUtils.getDimens(R.dimen.dimen_2dp));
        } else {
            mLeftTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Shows or hides the right image, whether it holds the default arrow or a custom drawable.
     */
    public void setArrowVisible(int visible) {
        mRightDrawable.setVisibility(visible);
    }

    /**
     * Only switches to bold; passing false leaves the current typeface unchanged.
     */
    public void setLeftTextBold(boolean leftTextBold) {
        if (leftTextBold) {
            mLeftTextView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
    }

    public void setLeftText(String name) {
        mLeftTextView.setText(name);
    }

    public void setRightText(String name) {
        mRightTextView.setText(name);
    }

    /**
     * A null hint leaves any hint from the inflated layout in place.
     */
    public void setRightHint(String hint) {
        if (hint != null) {
            mRightTextView.setHint(hint);
        }
    }

    public void setLeftTextColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    /**
     * The size is taken as raw pixels, matching the getDimensionPixelSize values read above.
     */
    public void setLeftTextSize(int leftTextNameSize) {
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextNameSize);
    }

    public void setRightTextSize(int rightTextNameSize) {
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextNameSize);
    }

    /**
     * Exposes the right TextView so callers can change its text or listen for clicks.
     */
    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setDividerVisible(int visible) {
        mDivider.setVisibility(visible);
    }

    public void setRightDrawable(Drawable rightDrawable) {
        mRightDrawable.setImageDrawable(rightDrawable);
    }
}

/*
 * Compound input row with a left label, two text fields with unit labels, a line view tied to the
 * first field, and a divider. Each constructor inflates the row into this FrameLayout and applies
 * its XML attributes through the public setters, so XML and code configure the same views. Pixel
 * sizes are applied with COMPLEX_UNIT_PX. Turning off the first field hides that field, its unit
 * and the line view together.
 */
package com.cydetec.home.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.R;

public class EditItemLayout extends FrameLayout {
    private View mDivider;
    private RelativeLayout mItem;
    private TextView mLeftTextView;
    private TextView mFirstUnit;
    private TextView mSecondUnit;
    private TextView mTvLine;
    private EditText mFirstEdit;
    private EditText mSecondEdit;
    /**
     * Field initializers run right after super() returns and before initView, so these defaults
     * are ready when the attributes are read.
     */
    private int mDefaultSize = getResources().getDimensionPixelSize(R.dimen.textsize_14);
    private int mDefaultColor = getResources().getColor(R.color.color_4a4e59);


    public EditItemLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public EditItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_item_view_layout, this);

        mItem = (RelativeLayout) view.findViewById(R.id.rv_item);
        mLeftTextView = (TextView) view.findViewById(R.id.tv_left);
        mFirstUnit = (TextView) view.findViewById(R.id.tv_unit_first);
        mSecondUnit = (TextView) view.findViewById(R.id.tv_unit_second);
        mTvLine = (TextView) view.findViewById(R.id.tv_line);
        mFirstEdit = (EditText) view.findViewById(R.id.et_first);
        mSecondEdit = (EditText) view.findViewById(R.id.et_second);
        mDivider = view.findViewById(R.id.view_divider);

        // The values below are read by raw index into the EditItemLayout styleable, so each index
        // must match that attribute's position in the generated array.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditItemLayout);

        String leftTextName = ta.getString(4);
        String unitName = ta.getString(8);
        // Sizes from getDimensionPixelSize are already pixels, so the setters apply them as
        // COMPLEX_UNIT_PX to avoid scaling them twice.
        int textNameSize = ta.getDimensionPixelSize(5, mDefaultSize);
        int unitSize = ta.getDimensionPixelSize(9, mDefaultSize);
        int editSize = ta.getDimensionPixelSize(1, mDefaultSize);
        int nameColor = ta.getColor(3, mDefaultColor);
        int unitColor = ta.getColor(7, mDefaultColor);
        int editColor = ta.getColor(0, mDefaultColor);
        // Both flags default to true, so the first field and the divider show unless XML turns
        // them off.
        boolean hasFirstEdit = ta.getBoolean(6, true);
        boolean hasDivider = ta.getBoolean(2, true);

        // Recycled only after every value is copied out, since a TypedArray must not be read after
        // recycle.
        ta.recycle();

        setLeftTextName(leftTextName);
        setUnitName(unitName);
        setLeftTextSize(textNameSize);
        setUnitSize(unitSize);
        setEditSize(editSize);
        setLeftTextColor(nameColor);
        setUnitColor(unitColor);
        setEditColor(editColor);
        // Hidden with GONE, so the row keeps only the second field; no setter here shows them
        // again.
        if (!hasFirstEdit) {
            mTvLine.setVisibility(GONE);
            mFirstUnit.setVisibility(GONE);
            mFirstEdit.setVisibility(GONE);
        }
        if (!hasDivider) {
            setDividerVisible(GONE);
        }
    }

    public void setEditColor(int editColor) {
        mFirstEdit.setTextColor(editColor);
        mSecondEdit.setTextColor(editColor);
    }

    public void setUnitColor(int unitColor) {
        mFirstUnit.setTextColor(unitColor);
        mSecondUnit.setTextColor(unitColor);
    }

    public void setLeftTextColor(int nameColor) {
        mLeftTextView.setTextColor(nameColor);
    }

    public void setEditSize(int editSize) {
        mFirstEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, editSize);
        mSecondEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, editSize);
    }

    public void setUnitSize(int unitSize) {
        mFirstUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize);
        mSecondUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize);
    }

    public void setLeftTextSize(int textNameSize) {
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNameSize);
    }

    /**
     * Sets the field's text content, not its hint.
     */
    public void setSecondEditText(String hint) {
        mSecondEdit.setText(hint);
    }

    public void setFirstEditText(String hint) {
        mFirstEdit.setText(hint);
    }

    /**
     * Reads only the first unit label; setUnitName keeps both labels equal, so either would match.
     */
    public String getUnitName() {
        return mFirstUnit.getText().toString();
    }

    public void setUnitName(String text) {
        mFirstUnit.setText(text);
        mSecondUnit.setText(text);
    }

    public void setLeftTextName(String text) {
        mLeftTextView.setText(text);
    }

    public void setDividerVisible(int visibility) {
        mDivider.setVisibility(visibility);
    }

    /**
     * Returns the live EditText so callers can read input or attach listeners.
     */
    public EditText getFirstEditView() {
        return mFirstEdit;
    }

    public EditText getSecondEditView() {
        return mSecondEdit;
    }
}

/*
 * Read-only key and value row: inflates two text views into this FrameLayout and styles them from
 * XML attributes or setters. Both sizes fall back to one shared default, while the key and the
 * value have separate default colors, so the two parts look different when no attributes are
 * given.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydetec.home.R;

public class ShowItemLayout extends FrameLayout {
    private TextView mKeyView;
    private TextView mValueView;
    /**
     * Ready before initView, because field initializers run right after super() returns.
     */
    private int mDefaultSize = getResources().getDimensionPixelSize(R.dimen.textsize_14);
    private int mDefaultKeyColor = getResources().getColor(R.color.color_9297A6);
    private int mDefaultValueColor = getResources().getColor(R.color.color_243238);


    public ShowItemLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ShowItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShowItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_item_view_layout, this);
        mKeyView = (TextView) view.findViewById(R.id.tv_item_key);
        mValueView = (TextView) view.findViewById(R.id.tv_item_value);
        // The indices are positions in the ShowItemLayout styleable, so they must follow that
        // array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShowItemLayout);

        String keyName = ta.getString(1);
        String valueName = ta.getString(4);
        int keySize = ta.getDimensionPixelSize(2, mDefaultSize);
        int valueSize = ta.getDimensionPixelSize(5, mDefaultSize);
        int keyColor = ta.getColor(0, mDefaultKeyColor);
        int valueColor = ta.getColor(3, mDefaultValueColor);

        // All values are copied out before the TypedArray is recycled.
        ta.recycle();

        // A text attribute that is missing arrives as null and goes to setText unchanged, which a
        // TextView shows as empty text.
        setKeyName(keyName);
        setKeySize(keySize);
        setKeyColor(keyColor);
        setValueName(valueName);
        setValueSize(valueSize);
        setValueColor(valueColor);
    }

    public void setValueColor(int valueColor) {
        mValueView.setTextColor(valueColor);
    }

    public void setKeyColor(int keyColor) {
        mKeyView.setTextColor(keyColor);
    }

    /**
     * Expects raw pixels, as produced by getDimensionPixelSize.
     */
    public void setValueSize(int valueSize) {
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
    }

    public void setKeySize(int keySize) {
        mKeyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keySize);
    }

    public void setValueName(String valueName) {
        mValueView.setText(valueName);
    }

    public void setKeyName(String keyName) {
        mKeyView.setText(keyName);
    }

    /**
     * Returns the live views so callers can restyle them beyond what these setters cover.
     */
    public TextView getKeyView() {
        return mKeyView;
    }

    public TextView getValueView() {
        return mValueView;
    }
}

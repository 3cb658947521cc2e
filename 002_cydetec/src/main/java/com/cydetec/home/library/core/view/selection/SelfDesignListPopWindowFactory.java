/*
 * Extends the list popup with a bottom form where the user enters a minimum and maximum value as a
 * custom range. Pressing the confirm button validates both fields, stores the range, marks the
 * selection as custom and reports the values before closing the popup; getTabTitle then shows the
 * range with its unit.
 */
package com.cydetec.home.library.core.view.selection;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class SelfDesignListPopWindowFactory extends ListPopWindowFactory {

    private OnSelfDesignCompletedListener mOnSelfDesignCompletedListener;

    public interface OnSelfDesignCompletedListener {
        void onSelfDesignCompleted(long min, long max);
    }

    private EditText mMinEditText;
    private EditText mMaxEditText;
    private long mMin;
    private long mMax;
    /**
     * Last range that passed validation, used for the tab title; the edit fields may hold
     * unconfirmed text.
     */
    private long mConfirmedMin;
    private long mConfirmedMax;

    private String mUnit;

    /**
     * Defaults accept any value from 0 to Integer.MAX_VALUE and add no unit to the title.
     */
    public SelfDesignListPopWindowFactory(SelectionTabGroup tabGroup, String[] items,
                                          OnItemClickListener itemClickListener,
                                          @NonNull OnSelfDesignCompletedListener onSelfDesignCompletedListener) {
        this(tabGroup, items, 0, Integer.MAX_VALUE, "", itemClickListener, onSelfDesignCompletedListener);
    }

    public SelfDesignListPopWindowFactory(SelectionTabGroup tabGroup, String[] items, int min, int max, String unit,
                                          OnItemClickListener onItemClickListener,
                                          @NonNull OnSelfDesignCompletedListener onSelfDesignCompletedListener) {
        super(tabGroup, items, onItemClickListener);
        mOnSelfDesignCompletedListener = onSelfDesignCompletedListener;
        mMin = min;
        mMax = max;
        mUnit = unit;
    }

    /**
     * Reads the field live, returning 0 when empty; the fields exist only after addBottomView has
     * inflated them.
     */
    public long getMinValue() {
        String minStr = mMinEditText.getText().toString();
        return TextUtils.isEmpty(minStr) ? 0 : Long.valueOf(minStr);
    }

    public long getMaxValue() {
        String maxStr = mMaxEditText.getText().toString();
        return TextUtils.isEmpty(maxStr) ? 0 : Long.valueOf(maxStr);
    }

    @Override
    public String getTabTitle() {
        // -2 marks a self-designed range
        if (mSelectedIndex == INDEX_SELF_DESIGN) {
            // With confirmed 100 and 200 and unit m, the title reads 100-200m.
            return mConfirmedMin + "-" + mConfirmedMax + mUnit;
        }
        return super.getTabTitle();
    }

    @Override
    protected void addBottomView(ViewStub viewStub, final PopupWindow popupWindow) {
        viewStub.setLayoutResource(R.layout.self_design_layout);
        View root = viewStub.inflate();
        root.setBackgroundColor(root.getResources().getColor(R.color.white));
        root.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        mMinEditText = (EditText) root.findViewById(R.id.min);
        mMaxEditText = (EditText) root.findViewById(R.id.max);
        root.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    sendSelfDesignValue(popupWindow);
                }
            }
        });
        // Focus lets the EditTexts take keyboard input, and ADJUST_PAN shifts the window so the
        // fields stay visible above the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setOutsideTouchable(true);
    }

    private void sendSelfDesignValue(PopupWindow popupWindow) {
        long min;
        long max;
        String minStr = mMinEditText.getText().toString();
        // Empty fields are rejected before parsing, each with its own message.
        if (TextUtils.isEmpty(minStr)) {
            ToastUtil.toast(R.string.min_value_cannot_be_empty);
            return;
        }
        String maxStr = mMaxEditText.getText().toString();
        if (TextUtils.isEmpty(maxStr)) {
            ToastUtil.toast(R.string.max_value_cannot_be_empty);
            return;
        }
        min = Long.valueOf(minStr);
        max = Long.valueOf(maxStr);

        // Bounds are inclusive: with limits 0 and 500, entering 10 and 600 fails here because 600
        // exceeds 500.
        if (min < mMin || max > mMax) {
            ToastUtil.toast(mContext.getString(R.string.please_enter_value_between, mMin, mMax));
            return;
        }

        // Checked after the bounds, so an out-of-range entry reports the range message first.
        if (min > max) {
            ToastUtil.toast(R.string.min_value_cannot_bigger_than_max);
            return;
        }
        mConfirmedMin = min;
        mConfirmedMax = max;
        // Stored before the listener runs and the popup is dismissed, so both see the custom
        // selection.
        mSelectedIndex = INDEX_SELF_DESIGN;
        mOnSelfDesignCompletedListener.onSelfDesignCompleted(min, max);
        popupWindow.dismiss();
    }
}

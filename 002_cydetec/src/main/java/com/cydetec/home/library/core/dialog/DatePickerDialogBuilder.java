/*
 * Builds and shows a bottom dialog holding an Android DatePicker plus optional hour and ten-minute
 * pickers, then hands the chosen values to a DialogUtils.DatePickerCallback. The constructor
 * inflates the view at once, and the fluent setters only record choices in DatePickerParams.
 * show() creates the dialog and calls apply(), which turns those choices into picker ranges,
 * visibility and the initial value. setClickListener must be called for the buttons to respond;
 * its handlers dismiss mDialog, which exists only once show() has run.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialogBuilder {
    private Context mContext;
    /**
     * Holds the settings until apply() reads them, so setters called after show() take effect only
     * on the next show().
     */
    private DatePickerParams mParams;
    private View mDialogView;
    private Dialog mDialog;
    private TextView mDialogTitle;
    private TextView mSubmitBtn;
    private TextView mCancelBtn;
    private DatePicker mDatePicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinPicker;

    public DatePickerDialogBuilder(Context context) {
        mContext = context;
        mParams = new DatePickerParams();
        setupView();
    }

    public DatePickerDialogBuilder setTitle(String title) {
        mParams.mTitle = title;
        return this;
    }

    public DatePickerDialogBuilder showHour() {
        mParams.mShowHour = true;
        return this;
    }

    public DatePickerDialogBuilder showMinute() {
        mParams.mShowMinute = true;
        return this;
    }

    public DatePickerDialogBuilder hideDate() {
        mParams.mShowDate = false;
        return this;
    }

    /**
     * Values are epoch milliseconds; 0 or less means unset, because apply() ignores non-positive
     * limits.
     */
    public DatePickerDialogBuilder setMinDate(long min) {
        mParams.mMinDate = min;
        return this;
    }

    public DatePickerDialogBuilder setMaxDate(long max) {
        mParams.mMaxDate = max;
        return this;
    }

    public DatePickerDialogBuilder setCurrentTime(long time) {
        mParams.mCurrentTime = time;
        return this;
    }


    public DatePickerDialogBuilder setClickListener(final DialogUtils.DatePickerCallback callback) {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Hidden pickers contribute 0. The minute picker stores an index 0..5, so index 4
                // becomes 40 minutes.
                int hour = 0, min = 0;
                if (mParams.mShowHour) {
                    hour = mHourPicker.getValue();
                }
                if (mParams.mShowMinute) {
                    min = mMinPicker.getValue() * 10;
                }
                // The month comes straight from DatePicker.getMonth and is zero-based. With the
                // date hidden, these are still the values set by initTime.
                callback.onConfirm(mDatePicker.getYear(),mDatePicker.getMonth(),mDatePicker.getDayOfMonth(),hour,min);

                mDialog.dismiss();
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                callback.onCancel();
                mDialog.dismiss();
            }
        });
        return this;
    }

    //初始化视图
    private void setupView() {
        // Inflating through a Holo Light themed wrapper gives the DatePicker and NumberPickers
        // that theme's widget styling.
        LayoutInflater inflate = LayoutInflater.from(new ContextThemeWrapper(mContext, android.R.style.Theme_Holo_Light));
        mDialogView = inflate.inflate(R.layout.date_picker, null);
        mDatePicker = (DatePicker) mDialogView.findViewById(R.id.date_picker);
        mDialogTitle = (TextView) mDialogView.findViewById(R.id.title);

        //只显示日期
        mHourPicker = (NumberPicker) mDialogView.findViewById(R.id.number_picker);
        mHourPicker.setVisibility(View.GONE);
        mMinPicker = (NumberPicker) mDialogView.findViewById(R.id.number_picker_2);
        mMinPicker.setVisibility(View.GONE);

        mSubmitBtn = (TextView) mDialogView.findViewById(R.id.submit);
        mCancelBtn = (TextView) mDialogView.findViewById(R.id.cancel);

    }

    private void apply() {
        if (!TextUtils.isEmpty(mParams.mTitle)) {
            mDialogTitle.setText(mParams.mTitle);
        }
        if (mParams.mShowDate) {
            // Limits are applied only when positive, so a limit at exactly the epoch cannot be
            // set.
            if (mParams.mMinDate > 0) {
                mDatePicker.setMinDate(mParams.mMinDate);
            }
            if (mParams.mMaxDate > 0) {
                mDatePicker.setMaxDate(mParams.mMaxDate);
            }
        } else {
            mDatePicker.setVisibility(View.GONE);
        }
        if (mParams.mShowHour) {
            mHourPicker.setVisibility(View.VISIBLE);
            mHourPicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Hours 0..23 are shown with a suffix, e.g. 9 as "9时".
                    return value + "时";
                }
            });
            mHourPicker.setMinValue(0);
            mHourPicker.setMaxValue(23);
        }
        if (mParams.mShowMinute) {
            mMinPicker.setVisibility(View.VISIBLE);
            // Six fixed labels, shown by index over the range 0..5, so the stored value is the
            // label's position.
            String[] minsValue = {"0分", "10分", "20分", "30分", "40分", "50分"};
            mMinPicker.setMinValue(0);
            mMinPicker.setMaxValue(minsValue.length - 1);
            mMinPicker.setDisplayedValues(minsValue);
        }

        //Init current time
        if (mParams.mCurrentTime > 0) {
            initTime(mParams.mCurrentTime);
        } else if (mParams.mMinDate > 0) {
            initTime(mParams.mMinDate);
        } else {
            initTime(System.currentTimeMillis());
        }
        // Collects every wheel that will be visible, including the DatePicker's inner
        // NumberPickers, for DialogUtils.resizeNumberPicker.
        List<NumberPicker> pickerList = new ArrayList<>();
        if (mParams.mShowDate) {
            pickerList.addAll(findNumberPickers(mDatePicker));
        }
        if (mParams.mShowHour) {
            pickerList.add(mHourPicker);
        }
        if (mParams.mShowMinute) {
            pickerList.add(mMinPicker);
        }
        DialogUtils.resizeNumberPicker(pickerList);
    }

    public void show() {
        // A new dialog is made on each show, and apply() re-runs on the same reused view.
        mDialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        apply();
        // The view is detached from any previous dialog first, since a View that already has a
        // parent cannot be added again.
        if (mDialogView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
        }
        mDialog.setContentView(mDialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(mContext, 300)));
        mDialog.show();
        DialogUtils.layoutDialogAtBottom(mDialog);
    }

    /**
     * 指定日期和时间初始化
     *
     * @param timeMills
     */
    private void initTime(long timeMills) {
        Calendar calendar_min = Calendar.getInstance();
        calendar_min.setTimeInMillis(timeMills);
        int mYear = calendar_min.get(Calendar.YEAR);
        int mMonth = calendar_min.get(Calendar.MONTH);
        int mDay = calendar_min.get(Calendar.DAY_OF_MONTH);
        mDatePicker.init(mYear, mMonth, mDay, null);
        if (mParams.mShowHour) {
            mHourPicker.setValue(calendar_min.get(Calendar.HOUR_OF_DAY));
        }
        if (mParams.mShowMinute) {
            // Minutes round down to the ten-minute step, e.g. 47 gives index 4 ("40分").
            mMinPicker.setValue(calendar_min.get(Calendar.MINUTE) / 10);
        }
    }

    /**
     * Depth-first search over the view tree that returns NumberPicker descendants in child order;
     * a matched NumberPicker is not searched inside.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        View child = null;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            child = viewGroup.getChildAt(i);
            if (child instanceof NumberPicker) {
                npList.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                npList.addAll(findNumberPickers((ViewGroup) child));
            }
        }
        return npList;
    }


    /**
     * Defaults: date shown, hour and minute hidden, no title, and zero meaning unset for all three
     * times.
     */
    public static class DatePickerParams {
        public boolean mShowDate = true;
        public boolean mShowHour;
        public boolean mShowMinute;
        public String mTitle;
        public long mMinDate;
        public long mMaxDate;
        public long mCurrentTime;

        public DatePickerParams() {

        }
    }
}

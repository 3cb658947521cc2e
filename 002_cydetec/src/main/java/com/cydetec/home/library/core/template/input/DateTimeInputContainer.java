/*
 * Date-and-time field for a template item. mCalendar stays null until a value is prefilled or
 * picked, and that null is the "empty" state for both validate and getValue. Clicking the text
 * opens the app's date picker dialog, limited to five years before and after now. The confirmed
 * values are shown in yyyy/MM/dd HH:mm form and kept as epoch milliseconds.
 */
package com.cydetec.home.library.core.template.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.template.TemplateInputItemVo;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeInputContainer extends BaseInputContainer implements View.OnClickListener {
    /**
     * Hides the base class field of the same name and is assigned in fillView. Because fillView
     * runs during the super constructor, neither this field nor mCalendar may have an initializer,
     * or the assigned values would be cleared after super() returns.
     */
    private TemplateInputItemVo mPaperItem;
    private Calendar mCalendar;
    private TextView mTvName;
    private TextView mTvRequire;
    private TextView mTvSelect;
    private TextView mTvUnit;
    /**
     * Used only for text picked in the dialog. A prefilled item shows its own displayValue
     * instead.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public DateTimeInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup
            inputLayout) {
        super(context, paperItem, inputLayout);
    }

    @Override
    public Pair<String, String> getValue() {
        Pair result = null;
        // A null calendar means nothing was prefilled or confirmed, so the key goes out with an
        // empty string. Otherwise it goes out with the epoch milliseconds.
        if (null != mCalendar) {
            result = new Pair<>(mPaperItem.key, String.valueOf(mCalendar.getTimeInMillis()));
        } else {
            result = new Pair<>(mPaperItem.key, "");
        }

        return result;
    }

    @Override
    public void setEditable(boolean editable) {
        if (editable) {
            mTvSelect.setOnClickListener(this);
            // The down arrow on the right marks the field as tappable, and it is cleared when
            // editing is off.
            mTvSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
        } else {
            mTvSelect.setOnClickListener(null);
            mTvSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public boolean validate() {
        boolean result = true;
        if (mPaperItem.limit.required) {
            if (null == mCalendar) {
                // The item name is passed as a format argument to the please_enter string
                // resource.
                ToastUtil.toast(mContext.getString(R.string.please_enter, mPaperItem.name));
                result = false;
            }
        }
        return result;
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, ViewGroup inputLayout) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.view_input_select_item,
                inputLayout, false);
        mTvName = (TextView) rootView.findViewById(R.id.tv_name);
        mTvRequire = (TextView) rootView.findViewById(R.id.tv_require);
        mTvSelect = (TextView) rootView.findViewById(R.id.tv_select);
        mTvUnit = (TextView) rootView.findViewById(R.id.tv_unit);
        return rootView;
    }

    @Override
    protected void fillView(TemplateInputItemVo paperItem) {
        this.mPaperItem = paperItem;
        mTvName.setText(paperItem.name);
        mTvRequire.setVisibility(paperItem.limit.required ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(paperItem.value)) {
            mCalendar = Calendar.getInstance();
            // The stored value is parsed as epoch milliseconds. A non-numeric value throws
            // NumberFormatException here.
            mCalendar.setTimeInMillis(Long.valueOf(paperItem.value));
            mTvSelect.setText(paperItem.displayValue);
            mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));
        }
        mTvSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        if (v.getId() == R.id.tv_select) {
            // One calendar gives both bounds. Each set uses the saved currentYear, so if the year
            // now is N, the range runs from N-5 to N+5 at today's month, day and time.
            Calendar minCal = Calendar.getInstance();
            int currentYear = minCal.get(Calendar.YEAR);
            minCal.set(Calendar.YEAR, currentYear - 5);
            long minTime = minCal.getTimeInMillis();
            minCal.set(Calendar.YEAR, currentYear + 5);
            long maxTime = minCal.getTimeInMillis();

            DialogUtils.showDatePicker(mContext, mPaperItem.name, minTime, maxTime, true, new
                    DialogUtils.DatePickerCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(int year, int month, int day, int hour, int minute) {
                            if (null == mCalendar) {
                                mCalendar = Calendar.getInstance();
                            }
                            // Seconds and milliseconds are not reset, so they keep whatever they
                            // held when the calendar was created or last loaded.
                            mCalendar.set(year, month, day, hour, minute);
                            mTvSelect.setText(getDisplayTime(mCalendar));
                            mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));
                        }
                    });
        }
    }

    private String getDisplayTime(Calendar calendar) {
        return mDateFormat.format(new Date(calendar.getTimeInMillis()));
    }

    @Override
    public String getDisplayValue() {
        return mTvSelect.getText().toString();
    }
}

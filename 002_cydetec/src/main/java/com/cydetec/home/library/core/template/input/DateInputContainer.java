/*
 * Date picker field for a template item. The stored value is epoch milliseconds and is shown as a
 * year or year-month-day string. Clicking the text opens the platform DatePickerDialog, bounded by
 * the item's limits, and writes the chosen date back into mSelectCal. validate and getValue count
 * a date as chosen only when the shown text equals the formatted mSelectCal, so the layout's
 * placeholder text reads as "no value".
 */
package com.cydetec.home.library.core.template.input;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.template.TemplateInputItemVo;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Calendar;

public class DateInputContainer extends BaseInputContainer implements View.OnClickListener {
    private TextView mTvName;
    private TextView mTvRequire;
    private TextView mTvSelect;
    private TextView mTvUnit;

    /**
     * Holds the shown date. It is created in fillView, which runs during the base constructor, so
     * it has no initializer; otherwise it would be reset to null after super() returns.
     */
    private Calendar mSelectCal;

    public DateInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup
            inputLayout) {
        super(context, paperItem, inputLayout);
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
        mTvName.setText(paperItem.name);
        mTvUnit.setText(paperItem.unit);
        if (paperItem.limit.required) {
            mTvRequire.setVisibility(View.GONE);
        } else {
            mTvRequire.setVisibility(View.VISIBLE);
        }

        // The calendar starts at the current moment. When the item has no value, the text keeps
        // its layout placeholder, so validate fails for required items and getValue returns an
        // empty string until a date is picked.
        mSelectCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(mPaperItem.value)) {
            // A non-numeric stored value makes Long.valueOf throw here, which aborts construction.
            mSelectCal.setTimeInMillis(Long.valueOf(mPaperItem.value));
            mTvSelect.setText(getFormatTime(mSelectCal));
            mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));
        }
        mTvSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, this click is not handled further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        if (v.getId() == R.id.tv_select) {
            int theme = AlertDialog.THEME_HOLO_LIGHT;
            // Material light dialogs exist only from Lollipop on, so older devices keep the Holo
            // light theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                theme = android.R.style.Theme_Material_Light_Dialog_Alert;
            }
            DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    // Only year, month and day change. The hour, minute and second left from
                    // Calendar.getInstance or from the stored millis stay in getTimeInMillis.
                    mSelectCal.set(Calendar.YEAR, year);
                    mSelectCal.set(Calendar.MONTH, monthOfYear);
                    mSelectCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mTvSelect.setText(getFormatTime(mSelectCal));
                    mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));

                }
            };


            // The dialog opens on the current selection. Calendar.MONTH is zero-based, which is
            // what DatePickerDialog expects.
            DatePickerDialog dialog = new DatePickerDialog(mContext, theme, listener,
                    mSelectCal.get(Calendar.YEAR), mSelectCal.get(Calendar.MONTH),
                    mSelectCal.get(Calendar.DAY_OF_MONTH));
            // DatePicker takes these bounds as epoch milliseconds, so limit.min and limit.max are
            // cast and used as millisecond timestamps.
            dialog.getDatePicker().setMinDate((long) mPaperItem.limit.min);
            dialog.getDatePicker().setMaxDate((long) mPaperItem.limit.max);
            dialog.show();
        }
    }


    @Override
    public boolean validate() {
        boolean result = true;
        if (mPaperItem.limit.required) {
            String value = mTvSelect.getText().toString();
            // A date is taken as chosen when the label text matches the formatted calendar. For a
            // "year" item, a calendar in year Y matches the label "Y".
            if (!value.equals(getFormatTime(mSelectCal))) {
                ToastUtil.toast(mContext.getString(R.string.please_choose) + mPaperItem.name);
                result = false;
            }
        }
        return result;
    }

    @Override
    public Pair<String, String> getValue() {
        Pair result = null;
        String value = mTvSelect.getText().toString();
        // The same text test as validate decides whether the millis are sent or the key goes out
        // with an empty string.
        if (value.equals(getFormatTime(mSelectCal))) {
            result = new Pair<>(mPaperItem.key, String.valueOf(mSelectCal.getTimeInMillis()));
        } else {
            result = new Pair<>(mPaperItem.key, "");
        }

        return result;
    }

    @Override
    public void setEditable(boolean editable) {
        // Passing a null listener turns off picking, and the current text stays as it is.
        mTvSelect.setOnClickListener(editable ? this : null);
    }

    private String getFormatTime(Calendar calendar) {
        String result = "";

        // The "year" type shows only the year. Other types give YEAR-MONTH-DAY with MONTH shifted
        // to one-based and no zero padding, so MONTH 0 and DAY_OF_MONTH 7 give YEAR-1-7.
        if ("year".equals(mPaperItem.type)) {
            result += calendar.get(Calendar.YEAR);
        } else {
            result += calendar.get(Calendar.YEAR);
            result += "-";
            result += calendar.get(Calendar.MONTH) + 1;
            result += "-";
            result += calendar.get(Calendar.DAY_OF_MONTH);
        }

        return result;
    }

    @Override
    public String getDisplayValue() {
        return mTvSelect.getText().toString();
    }
}

/*
 * Bottom dialog that lets the user pick a month, day and year on three wheels and reports the
 * choice as strings. onCreate inflates the layout and builds a DateWheelOptions over it. It then
 * fills three string lists, whose contents depend on the type passed to the constructor. On
 * confirm the same lists are read back, so wheel indices must stay aligned with them. The public
 * setters only forward to wheelOptions, which exists only after onCreate has run.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.pickerview.ScreenInfo;
import com.cydetec.home.library.core.view.pickerview.lib.DateWheelOptions;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The wheel order is month, day, year throughout: setPicker, setLabels, setSelectOptions and
 * getCurrentItems all use indices 0, 1 and 2 in that order.
 */
public class DatePickerDialog extends SafeDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final String ADD_HOUSE = "add_house";
    public static final String ADD_CUSTOMER = "add_customer";
    /**
     * Created in initWheelView, so it is null until onCreate runs; any setter called earlier
     * throws a NullPointerException.
     */
    DateWheelOptions wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;
    /**
     * Chooses the date ranges in initData; it must be non-null, because both equals and the string
     * switch dereference it.
     */
    private String mType;
    private Context mContext;

    /**
     * The context must be an Activity, because initWheelView casts it to one for ScreenInfo.
     */
    public DatePickerDialog(Context context, String type) {
        super(context, R.style.dialog_bottom);
        mContext = context;
        mType = type;
    }

    /**
     * onClick maps each wheel's selected index back into these lists.
     */
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> yearList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_list);
        initWheelView();
    }

    private void initWheelView() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        View optionsPickerView = findViewById(R.id.optionspicker);
        ScreenInfo screenInfo = new ScreenInfo((Activity) mContext);
        if (mType.equals(ADD_CUSTOMER)) {
            wheelOptions = new DateWheelOptions(optionsPickerView, true);
        } else {
            wheelOptions = new DateWheelOptions(optionsPickerView);
        }
        wheelOptions.screenheight = screenInfo.getHeight();
        initData();
    }

    private void initData() {
        // Each value reads a fresh Calendar. MONTH is zero-based, so it doubles as the index into
        // a 1..12 month list.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The day wheel's length comes from the current month, e.g. 30 entries in a 30-day month.
        int currentMaxDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        switch (mType) {
            case DatePickerDialog.ADD_HOUSE:
                for (int i = 1946; i <= 2086; i++) {
                    yearList.add(String.valueOf(i));
                }
                for (int i = 1; i <= 12; i++) {
                    monthList.add(String.valueOf(i));
                }
                for (int i = 1; i <= currentMaxDay; i++) {
                    dayList.add(String.valueOf(i));
                }
                setPicker(monthList, dayList, yearList, true);
                setLabels("月", "日", "年");
                // Indices are offsets into the lists: on day 5 of the tenth month of 2024 this
                // selects month index 9 ("10"), day index 4 ("5") and year index 78 ("2024").
                setSelectOptions(currentMonth, currentDay - 1, currentYear - 1946);
                break;
            case DatePickerDialog.ADD_CUSTOMER:
                // Customer dates start today: two years, months from the current one to 12, and
                // days from today to the month's end. Index 0 on every wheel is therefore today,
                // e.g. on day 28 of a 31-day month the day wheel holds 28..31.
                yearList.add(String.valueOf(currentYear));
                yearList.add(String.valueOf(currentYear + 1));
                for (int i = currentMonth + 1; i <= 12; i++) {
                    monthList.add(String.valueOf(i));
                }
                for (int i = currentDay; i <= currentMaxDay; i++) {
                    dayList.add(String.valueOf(i));
                }

                setPicker(monthList, dayList, yearList, true);
                setLabels("月", "日", "年");
                setSelectOptions(0, 0, 0);
                break;
            default:
                // This range spans 1916..2116, so the year index is currentYear - 1916.
                for (int i = 1916; i <= 2116; i++) {
                    yearList.add(String.valueOf(i));
                }
                for (int i = 1; i <= 12; i++) {
                    monthList.add(String.valueOf(i));
                }
                for (int i = 1; i <= currentMaxDay; i++) {
                    dayList.add(String.valueOf(i));
                }
                setPicker(monthList, dayList, yearList, true);
                setLabels("月", "日", "年");
                setSelectOptions(currentMonth, currentDay - 1, currentYear - 1916);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is consumed and neither button acts.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // getCurrentItems is indexed in wheel order (month, day, year), while the result is
            // reordered to year, month, day; the month is one-based text such as "3".
            int[] currentItems = wheelOptions.getCurrentItems();
            String year = yearList.get(currentItems[2]);
            String month = monthList.get(currentItems[0]);
            String day = dayList.get(currentItems[1]);
            String[] rtn = {year, month, day};
            // The listener is optional; the dialog closes either way.
            if (optionsSelectListener != null) {
                optionsSelectListener.onOptionsSelect(rtn);
            }
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsEventsBridge.onItemClick(parent, view, position, id);
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     */
    public void setLabels(String label1) {
        this.wheelOptions.setLabels(label1, null, null);
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     */
    public void setLabels(String label1, String label2) {
        this.wheelOptions.setLabels(label1, label2, null);
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        this.wheelOptions.setLabels(label1, label2, label3);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        this.wheelOptions.setCyclic(cyclic);
    }

    /**
     * 设置默认选中的三级项目
     *
     * @param option1 一级默认位置
     */
    public void setSelectOptions(int option1) {
        this.wheelOptions.setCurrentItems(option1, 0, 0);
    }

    /**
     * 设置默认选中的三级项目
     *
     * @param option1 一级默认位置
     * @param option2 二级默认位置
     */
    public void setSelectOptions(int option1, int option2) {
        this.wheelOptions.setCurrentItems(option1, option2, 0);
    }

    /**
     * 设置默认选中的三级项目
     *
     * @param option1 一级默认位置
     * @param option2 二级默认位置
     * @param option3 三级默认位置
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.wheelOptions.setCurrentItems(option1, option2, option3);
    }

    /**
     * 设置默认选中的一、二级项目
     *
     * @param options 默认位置，依次为一级、二级
     */
    public void setSelectOptions(int[] options) {
        // Only the first two entries are used, so the array needs at least two elements; the year
        // wheel is set to index 0.
        this.setSelectOptions(options[0], options[1]);
    }

    public void setPicker(ArrayList<String> optionsItems) {
        this.wheelOptions.setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<String> options2Items, boolean linkage) {
        this.wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<String> options2Items, ArrayList<String> options3Items, boolean linkage) {
        this.wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(String[] options);
    }
}

/*
 * Drives three WheelView columns inside a supplied view as a year, month and day picker. setPicker
 * must run first: it binds the lists to the wheels it looks up by id and attaches the change
 * listeners, and setLabels, setCyclic and the item getters and setters then act on those same
 * wheels. Turning the year wheel rebuilds the month list and then the day list in place and resets
 * both wheels to their first row. With linkage on, turning the month wheel rebuilds only the days.
 * When built with isTodayAfter, months and days before today are left out for the current year and
 * month.
 */
package com.cydetec.home.library.core.view.pickerview.lib;

import android.view.View;

import com.cydetec.home.library.core.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 *  三级级联
 */
public class DateWheelOptions {
    private View view;

    private WheelView monthOption, yearOption, dayOption;

    /**
     * setPicker stores these references as given, and getMonthList and getDaysList clear and
     * refill them in place, so the lists the caller passed in change as well.
     */
    private ArrayList<String> mYearItems, mDayItems, mMonthItems;
    private ArrayWheelAdapter mYearAdapter, mDayAdapter, mMonthAdapter;
    private String[] m31DaysList;
    public String mCurrentYear;
    public int screenheight;

    /**
     * When true, the current year's months and the current month's days start from today rather
     * than from 1.
     */
    private boolean mIsTodayAfter;
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * 不限制起始日期
     */
    public DateWheelOptions(View view) {
        this.view = view;
        mIsTodayAfter = false;
        setView(view);
    }

    /**
     * @param isTodayAfter 是否只取今日及以后的日期
     */
    public DateWheelOptions(View view, boolean isTodayAfter) {
        this.view = view;
        mIsTodayAfter = isTodayAfter;
        setView(view);
    }

    public void setPicker(ArrayList<String> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<String> options1Items,
                          ArrayList<String> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * 设置联动方式
     *
     * @param options1Items 选项1的数据 不能为空
     * @param options2Items 选项2的数据 能为空
     * @param options3Items 选项3的数据 能为空
     * @param linkage       options1的选择是否影响其他option
     */
    public void setPicker(ArrayList<String> options1Items,
                          ArrayList<String> options2Items,
                          ArrayList<String> options3Items, boolean linkage) {
        // 选项1
        mMonthItems = options1Items;
        // 选项2
        mDayItems = options2Items;
        // 选项3
        mYearItems = options3Items;

        // Ids and lists are crossed: options1 shows the third list as years, options2 shows the
        // first list as months, and options3 shows the second list as days.
        yearOption = (WheelView) view.findViewById(R.id.options1);
        yearOption.setVisibility(View.VISIBLE);
        // Without year items the year wheel gets no adapter, and isCurrentYear and getDaysList
        // read mYearItems directly, so rebuilding months or days needs a non-null year list.
        if (mYearItems != null) {
            mYearAdapter = new ArrayWheelAdapter<String>(mYearItems);
            yearOption.setAdapter(mYearAdapter);
        }
        yearOption.setCurrentItem(0);

        // 初始化月
        monthOption = (WheelView) view.findViewById(R.id.options2);
        monthOption.setVisibility(View.VISIBLE);
        mMonthAdapter = new ArrayWheelAdapter<String>(mMonthItems);
        monthOption.setAdapter(mMonthAdapter);
        monthOption.setCurrentItem(0);

        // 初始化日
        mDayAdapter = new ArrayWheelAdapter<String>(mDayItems);
        dayOption = (WheelView) view.findViewById(R.id.options3);
        dayOption.setVisibility(View.VISIBLE);
        dayOption.setAdapter(mDayAdapter);
        dayOption.setCurrentItem(0);

        // A null day list hides the day column, although its adapter is still created above.
        if (mDayItems == null) {
            dayOption.setVisibility(View.GONE);
        }

        // Builds a fresh adapter over the rebuilt day list and resets to the first row, so an old
        // index such as day 31 of March is not carried into a shorter month.
        OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 获取当前日列表
                getDaysList();
                dayOption.setAdapter(new ArrayWheelAdapter<String>(mDayItems));
                dayOption.setCurrentItem(0);
            }
        };

        // Order matters here: the month list is rebuilt and the month wheel reset to row 0 before
        // getDaysList reads that row, so the day count follows the first listed month of the new
        // year.
        OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 获取当前月列表
                getMonthList();
                mMonthAdapter.updateData(mMonthItems);
                monthOption.setAdapter(mMonthAdapter);
                monthOption.setCurrentItem(0);
                // 获取当前日列表
                getDaysList();
                mDayAdapter.updateData(mDayItems);
                dayOption.setAdapter(mDayAdapter);
                dayOption.setCurrentItem(0);
            }
        };
        // 添加"年"监听
        yearOption.addChangingListener(yearWheelListener);
        // 联动时添加"月"监听
        if (options2Items != null && options3Items != null && linkage) {
            monthOption.addChangingListener(monthWheelListener);
        }
    }

    /**
     * 获取当前月列表
     */
    private void getMonthList() {
        // Without isTodayAfter the month list is left untouched. Calendar.MONTH is zero-based, so
        // in May it returns 4 and the list becomes 5..12. In any other year currentMonth stays 0
        // and the list is 1..12.
        if (mIsTodayAfter) {
            int currentMonth = 0;
            Calendar c = Calendar.getInstance();
            if (isCurrentYear()) {
                currentMonth = c.get(Calendar.MONTH);
            }
            mMonthItems.clear();
            for (int i = currentMonth + 1; i <= 12; i++) {
                mMonthItems.add(String.valueOf(i));
            }
        }
    }

    /**
     * 判断当前日期为是否为当前月的最后一天
     */
    private boolean isLastDayOfCurrentMonth() {
        boolean isLastDayOfCurrentMonth = false;
        if (isCurrentYear() && isCurrentYearMonth()) {
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DATE);
            if (day == c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                isLastDayOfCurrentMonth = true;
            }
        }

        return isLastDayOfCurrentMonth;
    }

    /**
     * 是否为当前年
     */
    private boolean isCurrentYear() {
        // Year strings must parse as integers, because Integer.valueOf throws
        // NumberFormatException otherwise.
        int currentYear = Integer.valueOf(mYearItems.get(yearOption
                .getCurrentItem()));
        int currentCalendar = 0;
        Calendar c = Calendar.getInstance();
        currentCalendar = c.get(Calendar.YEAR);
        return (currentYear == currentCalendar);
    }

    /**
     * 判断是否为当前年月
     */
    private boolean isCurrentYearMonth() {
        boolean isCurrentYearMonth = false;
        int currentMonth = 0;
        // The month is only compared when the year matches. Month items hold one-based numbers
        // while Calendar.MONTH is zero-based, hence the +1 below.
        if (isCurrentYear()) {
            currentMonth = Integer.valueOf(mMonthItems.get(monthOption
                    .getCurrentItem()));
            Calendar c = Calendar.getInstance();
            int calendarMonth = c.get(Calendar.MONTH);
            isCurrentYearMonth = (calendarMonth + 1 == currentMonth);
        }

        return isCurrentYearMonth;
    }

    /**
     * 获取当前日列表
     */
    private void getDaysList() {
        int dayItemStartIndex = 1;
        int currentMonth = 0;
        int daysOfMonth = 0;
        // Days start at today's date only for the selected current year and month with
        // isTodayAfter. For example, on the 15th of a 31-day month the list is 15..31.
        if (isCurrentYearMonth() && mIsTodayAfter) {
            Calendar c = Calendar.getInstance();
            dayItemStartIndex = c.get(Calendar.DATE);
        }
        int currentYear = Integer.valueOf(mYearItems.get(yearOption
                .getCurrentItem()));
        currentMonth = Integer.valueOf(mMonthItems.get(monthOption
                .getCurrentItem()));
        // 闰年
        daysOfMonth = getDays(currentYear, currentMonth);
        mDayItems.clear();
        for (int i = dayItemStartIndex; i <= daysOfMonth; i++) {
            mDayItems.add(String.valueOf(i));
        }
    }

    private int getDays(int year, int month) {
        int days = 0;

        // Returns 0 for a month outside 1..12, which leaves the day list empty.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                // Applies the Gregorian leap rule: 2024 and 2000 give 29, while 1900 gives 28.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
        }
        return days;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // Call this after setPicker, since the wheels are only looked up there. Labels follow
        // setPicker's list order: label1 goes to the month wheel, label2 to the day wheel and
        // label3 to the year wheel.
        if (label1 != null)
            monthOption.setLabel(label1);
        if (label2 != null)
            dayOption.setLabel(label2);
        if (label3 != null)
            yearOption.setLabel(label3);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        monthOption.setCyclic(cyclic);
        dayOption.setCyclic(cyclic);
        yearOption.setCyclic(cyclic);
    }

    /**
     * Indices come back in setPicker's list order: month, day, year.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = monthOption.getCurrentItem();
        currentItems[1] = dayOption.getCurrentItem();
        currentItems[2] = yearOption.getCurrentItem();

        return currentItems;
    }

    /**
     * Takes the same order as getCurrentItems but applies the year first, then the month, then the
     * day.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        yearOption.setCurrentItem(option3);
        monthOption.setCurrentItem(option1);
        dayOption.setCurrentItem(option2);
    }
}

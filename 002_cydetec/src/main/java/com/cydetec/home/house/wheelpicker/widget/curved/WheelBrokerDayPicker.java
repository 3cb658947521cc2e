/*
 * Shows a curved wheel of date labels that starts at a chosen day and runs into the next month,
 * each label with its weekday. initData works out the month length, rebuilds the label list only
 * when the length, month or year has changed, and hands the list to the parent through
 * super.setData. The public setData is blocked, so the list is always the generated one. The month
 * and year setters clamp their input, update the shared calendar and rebuild; setCurrentDay only
 * clamps the stored day.
 */
package com.cydetec.home.house.wheelpicker.widget.curved;

import android.content.Context;
import android.util.AttributeSet;

import com.cydetec.home.house.wheelpicker.view.WheelCurvedPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 可跨月的日期选择器
 */

public class WheelBrokerDayPicker extends WheelCurvedPicker {

    private static final HashMap<Integer, List<String>> DAYS = new HashMap<>();

    /**
     * Shared by all instances. setMonth and setYear change it.
     */
    private static final Calendar calendar = Calendar.getInstance();

    /**
     * Length of the month from the last build; shownMonth and shownYear record which month that
     * was.
     */
    private int maxDay;
    private int shownMonth;
    private int shownYear;
    private List<String> days = new ArrayList<>();
    /**
     * These defaults read the shared calendar when the instance is created, so they follow earlier
     * setMonth or setYear calls made on any instance.
     */
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    private int month = calendar.get(Calendar.MONTH) + 1;
    private int year = calendar.get(Calendar.YEAR);
    private String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public WheelBrokerDayPicker(Context context) {
        super(context);
        init();
    }

    public WheelBrokerDayPicker(Context context, int day, int month, int year) {
        super(context);
        this.day = day;
        this.month = month;
        this.year = year;

        init();
    }

    public WheelBrokerDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initData();
        // Selects the first entry, which is the start day.
        setItemIndex(0);
    }

    private void initData() {
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        // clear() resets the time fields so only the year, the zero-based month and day 1 define
        // the date.
        monthCalendar.set(year, month - 1, 1);
        int maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The list is rebuilt only when the month length, month or year differs from the last build.
        if (maxDay != this.maxDay || month != shownMonth || year != shownYear) {
            this.maxDay = maxDay;
            shownMonth = month;
            shownYear = year;

            List<String> days = new ArrayList<>();

            for (int i = day; i <= maxDay; i++) {
                days.add(month + "月 " + i + " 日 " + getDayOfWeek(year, month, i));
            }

            int aim = 0;

            // The list aims at 30 entries: diff+1 days of this month plus aim-1 of the next. For
            // example, day 20 in a 28-day month gives diff 8 and aim 22, so 9 + 21 = 30. Day 1 in
            // a 31-day month gives diff 30, aim stays 0, and only the 31 days are listed.
            int diff = maxDay - day;

            if (diff < 30) {
                aim = 30 - diff;
            }

            // After December, the following days are dated January of the next year.
            if ((month + 1) > 12) {
                for (int j = 1; j < aim; j++) {
                    days.add(1 + " 月 " + j + " 日 " + getDayOfWeek(year + 1, 1, j));
                }
            } else {
                for (int j = 1; j < aim; j++) {
                    days.add((month + 1) + " 月 " + j + " 日 " + getDayOfWeek(year, month + 1, j));
                }
            }

            this.days = days;
            super.setData(days);
        }
    }

    private String getDayOfWeek(int year, int month, int day) {
        // The deprecated Date constructor takes years since 1900 and a zero-based month.
        Date date = new Date(year - 1900, month - 1, day);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // weekOfDays, which starts at Sunday.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekOfDays[w];
    }

    @Override
    public void setData(List<String> data) {
        // Blocked so callers can't replace the generated list; initData goes through super.setData
        // instead.
        throw new RuntimeException("Set data will not allow here!");
    }

    public void setCurrentDay(int day) {
        // Clamped to 1..maxDay of the last build. The list is not rebuilt here, so the new start
        // day appears only when a month or year change makes initData rebuild.
        this.day = Math.min(Math.max(day, 1), maxDay);
    }

    public void setCurrentDaySelectedIndex(int index) {
        // The index counts from the start day, not from day 1 of the month.
        setItemIndex(index);
    }

    public void setCurrentMonth(int month) {
        setMonth(month);
        initData();
    }

    private void setMonth(int month) {
        this.month = Math.min(Math.max(month, 1), 12);
        calendar.set(Calendar.MONTH, this.month - 1);
    }

    public void setCurrentYear(int year) {
        setYear(year);
        initData();
    }

    private void setYear(int year) {
        // The upper bound keeps year + 1 in the December branch from overflowing.
        this.year = Math.min(Math.max(year, 1), Integer.MAX_VALUE - 1);
        calendar.set(Calendar.YEAR, this.year);
    }

    public void setCurrentYearAndMonth(int year, int month) {
        setYear(year);
        // The year is set before the month, and initData runs once after both.
        setMonth(month);
        initData();
    }
}

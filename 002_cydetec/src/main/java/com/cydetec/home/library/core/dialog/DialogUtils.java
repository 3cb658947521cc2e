/*
 * Static helpers that build and show the app's dialogs: one-button and two-button alerts through
 * MyAlertDialog, a full-width list picker at the bottom of the screen, a date picker with optional
 * hour and minute wheels, and a year/month/day cascade handed to TripleListPickerDialogBuilder.
 * Most shorter overloads fill in defaults (icon, button text, cancel flags, selection) and
 * delegate to a fuller overload. The bottom dialogs call layoutDialogAtBottom only after show().
 * Every click handler here first asks AnalyticsEventsBridge and drops the click when it returns 1.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogUtils {

    /**
     * 底部弹窗，宽度铺满
     */
    public static void layoutDialogAtBottom(Dialog dialog) {
        // Takes the window's current attributes, so only width and gravity change and everything
        // else the dialog style set is kept.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 宽度铺满的弹窗
     */
    public static void layoutDialogWidthMatchParent(Dialog dialog) {
        // Same as layoutDialogAtBottom but leaves gravity as it is, so the dialog keeps its
        // default vertical placement.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * One-button notice with the happy icon; null is passed as the button listener.
     */
    public static void showDialog(Context context, String content) {
        showDialog(context, content, R.drawable.icon_alert_happy, null);
    }

    public static void showDialog(Context context, String content, int icon, DialogInterface.OnClickListener positiveListener) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(context)
                .setIcon(icon);
        myAlertDialog.setTitleChain(content);
        // The button text is a fixed literal here, not a string resource like the other overloads
        // use.
        myAlertDialog.setPositiveButton("我知道了", positiveListener);
        myAlertDialog.show();
    }

    /**
     * Defaults the button text to R.string.sure.
     */
    public static void showComfirmDialog(Context context, String title, DialogInterface.OnClickListener positiveListener) {
        showComfirmDialog(context, title, R.string.sure, positiveListener);
    }

    public static void showComfirmDialog(Context context, String title, @StringRes int positiveStr, DialogInterface.OnClickListener positiveListener) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(context)
                .setTitleChain(title)
                .setPositiveButton(positiveStr, positiveListener);
        myAlertDialog.show();
    }

    public static void showComfirmDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(context)
                .setTitleChain(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener);
        myAlertDialog.show();
    }

    /**
     * The negative button gets a null listener, so only the positive button reports back to the
     * caller.
     */
    public static void showChoiceDialog(Context context, String title, String message, String positiveText,
                                        String negativeText, DialogInterface.OnClickListener positveListener) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(context)
                .setTitleChain(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positveListener)
                .setNegativeButton(negativeText, null);
        myAlertDialog.show();
    }

    /**
     * Defaults to the prompt icon, R.string.sure / R.string.cancel and no negative listener.
     */
    public static void showChoiceDialog(Context context, String title, DialogInterface.OnClickListener positiveListener) {
        showChoiceDialog(context, title, R.drawable.icon_alert_prompt, R.string.sure, positiveListener, R.string.cancel, null);
    }

    public static void showChoiceDialog(Context context, String title, @StringRes int positiveText,
                                        DialogInterface.OnClickListener positveListener, @StringRes int negativeText) {
        // Passes 0 as the icon, and the negative button gets no listener.
        showChoiceDialog(context, title, 0, positiveText, positveListener, negativeText, null);
    }

    public static void showChoiceDialog(Context context, String title, @StringRes int positiveText,
                                        DialogInterface.OnClickListener positiveListener, @StringRes int negativeText,
                                        DialogInterface.OnClickListener negativeListener) {
        showChoiceDialog(context, title, 0, positiveText, positiveListener, negativeText, negativeListener);
    }

    public static void showChoiceDialog(Context context, String title, int icon, @StringRes int positiveText,
                                        DialogInterface.OnClickListener positiveListener, @StringRes int negativeText,
                                        DialogInterface.OnClickListener negativeListener) {
        // Fullest choice overload; every other showChoiceDialog that takes string resources ends
        // up here.
        MyAlertDialog myAlertDialog = new MyAlertDialog(context)
                .setTitleChain(title)
                .setIcon(icon)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
        myAlertDialog.show();
    }


    /**
     * 列表弹窗
     *
     * @param context
     * @param list     选择内容
     * @param listener 事件监听器
     */
    public static void showListDialog(final Context context, final List<String> list,
                                      final AdapterView.OnItemClickListener listener) {

        // A selection of -1 matches no row position, so no row is highlighted; the dialog can be
        // closed by back and by touching outside.
        showListDialog(context, list, -1, true, true, listener);
    }

    public static void showListDialog(final Context context, final List<String> list,
                                      final boolean outSideCancelabel, boolean cancelAble, AdapterView.OnItemClickListener listener) {
        showListDialog(context, list, -1, outSideCancelabel, cancelAble, listener);
    }

    public static void showListDialog(final Context context, final List<String> list, String selectT,
                                      final AdapterView.OnItemClickListener listener) {
        // Highlights the first element equal to selectT; a null selectT matches nothing, but a
        // null element in the list throws, because equals is called on the element.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(selectT)) {
                showListDialog(context, list, i, true, true, listener);
                return;
            }
        }
        // No match falls back to -1, i.e. no highlighted row.
        showListDialog(context, list, -1, true, true, listener);
    }

    public static void showListDialog(final Context context, final List<String> list, final int selectP,
                                      final boolean outSideCancelabel, final boolean cancelAble, final AdapterView.OnItemClickListener listener) {
        final SafeDialog dialog = new SafeDialog(context, R.style.dialog_at_bottom);
        ListView lv = new ListView(context);
        lv.setBackgroundResource(R.color.background);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height wrapped to the rows.
        lv.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        ResourceListAdapter<String> adapter = new ResourceListAdapter<String>(context, R.layout.dialog_list_textitem) {
            @Override
            public void bindView(View convertView, int position, String t) {
                // Assumes the root of dialog_list_textitem is a TextView; the row at selectP is
                // coloured main_green and every other row main_text.
                TextView tv = (TextView) convertView;
                tv.setText(t);
                ((TextView) convertView).setTextColor(
                        mContext.getResources().getColor(position == selectP ? R.color.main_green : R.color.main_text));
            }
        };
        adapter.setDatas(list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the analytics bridge returns 1 the click is swallowed: the caller's
                // listener does not run and the dialog stays open.
                if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                    return;
                }
                // The caller gets the position within its own list, and the dialog closes only
                // after the listener returns.
                listener.onItemClick(parent, view, position, id);
                dialog.dismiss();
            }
        });
        lv.setDivider(new ColorDrawable(context.getResources().getColor(R.color.main_divider)));
        // Divider is one material_1dp line in main_divider colour between rows.
        lv.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.material_1dp));

        dialog.setContentView(lv);
        dialog.setCanceledOnTouchOutside(outSideCancelabel);
        dialog.setCancelable(cancelAble);
        dialog.show();

        // Runs after show(), like every other caller in this file, making the list span the screen
        // width at the bottom.
        layoutDialogAtBottom(dialog);
    }

    public static void showDatePicker(final Context context, final String title,
                                      long minDate, long maxDate, final DatePickerCallback callback) {
        // Date only: both the hour wheel and the minute wheel are hidden.
        showDatePicker(context, title, minDate, maxDate, false, callback);
    }

    public static void showDatePicker(final Context context, final String title,
                                      long minDate, long maxDate, boolean showTime, final DatePickerCallback callback) {
        // Minutes stay hidden; only showTime is forwarded.
        showDatePicker(context, title, minDate, maxDate, showTime, false, callback);
    }

    @Deprecated
    public static void showDatePicker(final Context context, final String title,
                                      long minDate, long maxDate, boolean showTime, boolean showMin,
                                      final DatePickerCallback callback) {
        final SafeDialog dialog = new SafeDialog(context, R.style.dialog_at_bottom);
        // Inflates the layout under the Holo Light theme instead of the caller's theme, so the
        // DatePicker and NumberPickers take that theme's look.
        Context contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);
        LayoutInflater localInflater = LayoutInflater.from(contextThemeWrapper);
        View view = localInflater.inflate(R.layout.date_picker, null);

        ((TextView) view.findViewById(R.id.title)).setText(title);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        // A bound of 0 or below leaves that side of the DatePicker unlimited, so 0 works as "no
        // limit".
        if (minDate > 0)
            datePicker.setMinDate(minDate);
        if (maxDate > 0)
            datePicker.setMaxDate(maxDate);

        final NumberPicker np = (NumberPicker) view.findViewById(R.id.number_picker);
        // With showTime the extra wheel offers 0–23, shown with a 时 suffix; otherwise it is GONE
        // and takes no space.
        if (showTime) {
            np.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return "" + value + "时";
                }
            });
            np.setMinValue(0);
            np.setMaxValue(23);
        } else {
            np.setVisibility(View.GONE);
        }

        NumberPicker np2 = (NumberPicker) view.findViewById(R.id.number_picker_2);
        // Same for minutes: 0–59 with a 分 suffix, or GONE.
        if (showMin) {
            np2.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return "" + value + "分";
                }
            });
            np2.setMinValue(0);
            np2.setMaxValue(59);
        } else {
            np2.setVisibility(View.GONE);
        }

        // Collects whatever NumberPickers sit inside the DatePicker, then appends only the visible
        // extra wheels, so the margin chosen in resizeNumberPicker depends on how many wheels are
        // on screen.
        List<NumberPicker> pickerList = findNumberPicker(datePicker);
        if (showTime) {
            pickerList.add(np);
        }
        if (showMin) {
            pickerList.add(np2);
        }
        resizeNumberPicker(pickerList);

        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Hour and minute stay 0 when their wheels are hidden, so a date-only pick reports
                // 0 for both.
                int min = 0;
                int hour = 0;
                if (showTime)
                    hour = np.getValue();

                if (showMin)
                    min = np2.getValue();

                // getMonth() on an Android DatePicker is 0-based (January = 0), unlike
                // showDateDialog, which reports months 1–12 through the same callback.
                callback.onConfirm(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, min);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                callback.onCancel();
                dialog.dismiss();
            }
        });
        // Fixed height of 300dp converted to pixels; width fills the parent.
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, DensityUtil.dip2px(context, 300.0F)));
        dialog.show();

        layoutDialogAtBottom(dialog);
    }

    /**
     * Gives every picker the same side margin in pixels: 3 pickers get 15, 4 get 10, and any other
     * count (1, 2, 5…) gets 5. The initial 15 is always overwritten by the switch.
     */
    public static void resizeNumberPicker(List<NumberPicker> pickerList) {
        int margin = 15;
        switch (pickerList.size()) {
            case 3:
                margin = 15;
                break;
            case 4:
                margin = 10;
                break;
            default:
                margin = 5;
                break;
        }

        for (NumberPicker np : pickerList) {
            // Each picker gets new LinearLayout params, so this assumes their parents are
            // LinearLayouts; any earlier layout params are replaced.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            np.setLayoutParams(params);
        }
    }

    /**
     * Depth-first walk in child order; nested NumberPickers are found at any depth, and a
     * NumberPicker's own children are not searched.
     */
    private static List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        View child = null;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            child = viewGroup.getChildAt(i);
            if (child instanceof NumberPicker) {
                npList.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                npList.addAll(findNumberPicker((ViewGroup) child));
            }
        }
        return npList;
    }

    /**
     * Month meaning depends on the caller: 0-based from showDatePicker, 1-based from
     * showDateDialog.
     */
    public interface DatePickerCallback {
        void onConfirm(int year, int month, int day, int hour, int min);

        void onCancel();
    }


    /**
     * @param minTimeStamp     时间选择范围的下限
     * @param maxTimeStamp     时间选择范围的上限
     * @param defaultTimeStamp 默认
     * @param title            标题
     * @param callback         点击完成/取消后的回调
     */
    public static void showDateDialog(Context context, long minTimeStamp, long maxTimeStamp, long defaultTimeStamp,
                                      String title, final DatePickerCallback callback) {
        // Each timestamp is reduced to midnight of its day in the default time zone, so the checks
        // below compare calendar days, not exact times.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minTimeStamp);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(startYear, startMonth - 1, startDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTimeZero = calendar.getTimeInMillis();

        // clear() resets every field before the next timestamp is loaded, so nothing carries over
        // from the previous truncation.
        calendar.clear();
        calendar.setTimeInMillis(maxTimeStamp);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(endYear, endMonth - 1, endDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long endTimeZero = calendar.getTimeInMillis();

        calendar.clear();
        calendar.setTimeInMillis(defaultTimeStamp);
        int defaultYear = calendar.get(Calendar.YEAR);
        int defaultMonth = calendar.get(Calendar.MONTH) + 1;
        int defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(defaultYear, defaultMonth - 1, defaultDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long defaultTimeZero = calendar.getTimeInMillis();

        // Because only days are compared, a min and max on the same day pass even if max is
        // earlier in that day.
        if (startTimeZero > endTimeZero) {
            throw new IllegalArgumentException("minTimeStamp cannot bigger than maxTimeStamp");
        }

        // The default day must lie within the range, or the index arithmetic below could go out of
        // range.
        if (defaultTimeZero < startTimeZero || defaultTimeZero > endTimeZero) {
            throw new IllegalArgumentException("defaultTimeStamp must between minTimeStamp and maxTimeStamp");
        }

        // Three parallel nested lists: yearData[i] is a year, monthData[i][j] a month of that
        // year, dayData[i][j][k] a day of that month, with 年/月/日 suffixes.
        List<String> yearData = new ArrayList<>();
        List<List<String>> monthData = new ArrayList<>();
        List<List<List<String>>> dayData = new ArrayList<>();

        for (int i = startYear; i <= endYear; i++) {
            yearData.add(i + "年");
        }

        for (int i = 0; i < yearData.size(); i++) {
            List<String> month = new ArrayList<>();
            List<List<String>> monthInDayData = new ArrayList<>();
            int startM = 1;
            int endM = 12;
            // i + startYear == startYear is just i == 0: the first year starts at startMonth and
            // the last year ends at endMonth; a single-year range applies both.
            if (i + startYear == startYear) {
                startM = startMonth;
            }
            if (i + startYear == endYear) {
                endM = endMonth;
            }
            for (int j = startM; j <= endM; j++) {
                month.add(j + "月");
                List<String> daysInThisMonth = new ArrayList<>();
                int startD = 1;
                // Full length of the month (month is 1–12 here), narrowed below for the very first
                // and very last month.
                int endD = getDays(startYear + i, j);

                // E.g. min = Nov 15 of year Y and max = Feb 10 of Y+1: Y gets months 11–12 with
                // Nov 15–30 and Dec 1–31, and Y+1 gets months 1–2 with Jan 1–31 and Feb 1–10.
                if (i + startYear == startYear && j == startMonth) {
                    startD = startDay;
                }
                if (i + startYear == endYear && j == endMonth) {
                    endD = endDay;
                }
                for (int k = startD; k <= endD; k++) {
                    daysInThisMonth.add(k + "日");
                }
                monthInDayData.add(daysInThisMonth);
            }
            monthData.add(month);
            dayData.add(monthInDayData);
        }
        // Indexes into the lists above: months shift by startMonth only in the first year, and
        // days by startDay only in the first month of that year. With the range above and default
        // Nov 20 of Y: year 0, month 11-11 = 0, day 20-15 = 5, which is "20日" in the list 15–30.
        int position = defaultYear - startYear;
        int mPos = defaultMonth - 1;
        int dPos = defaultDay - 1;
        if (defaultYear == startYear) {
            mPos = defaultMonth - startMonth;
            if (defaultMonth == startMonth) {
                dPos = defaultDay - startDay;
            }
        }
        new TripleListPickerDialogBuilder(context).setTitle(title).setData(yearData, monthData, dayData).setInitSelected(position, mPos, dPos)
                .setCallback(new TripleListPickerDialogBuilder.TripleListPickerCallback() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onConfirm(int yearIndex, int monthIndex, int dayIndex, String yearItem, String monthItem, String dayItem) {
                        // Each item ends in a single suffix character (年, 月 or 日), so dropping the
                        // last character leaves the number; the month reported is therefore
                        // 1-based, and hour and minute are always 0.
                        int y = Integer.valueOf(yearItem.substring(0, yearItem.length() - 1));
                        int m = Integer.valueOf(monthItem.substring(0, monthItem.length() - 1));
                        int d = Integer.valueOf(dayItem.substring(0, dayItem.length() - 1));
                        callback.onConfirm(y, m, d, 0, 0);
                    }
                }).show();

    }


    /**
     * Month must be 1–12; any other value falls through the switch and returns 0.
     */
    private static int getDays(int year, int month) {
        int days = 0;
        switch (month) {//month从1-12月
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
                // so 1900 gives 28 and 2000 gives 29.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {//判定闰年
                    days = 29;
                } else {
                    days = 28;
                }
                break;
        }
        return days;
    }
}

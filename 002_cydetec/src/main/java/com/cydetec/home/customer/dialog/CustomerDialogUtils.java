/*
 * Static helpers that open customer-form pickers and write the chosen text back to a TextView and
 * to a listener. The single-choice and multi-choice dialogs first work out which entries match the
 * text already shown and preselect them. On confirm they hand back the key and the value; the
 * multi-choice dialog joins keys and values with commas in the same order. The wheel picker builds
 * a two-level data wrapper from items whose next list holds the second column, and the date picker
 * is throttled by a timestamp the caller keeps.
 */
package com.cydetec.home.customer.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.bean.DialogItemBean;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.TagsSelectDialogBuilder;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.dialog.MutiListDialog;
import com.cydetec.home.library.core.view.dialog.WheelChooseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerDialogUtils {

    /**
     *
     * 显示单选dialog
     *
     * @param context
     * @param dataList 数据源
     * @param currentText 当前文本
     * @param titleId   标题id
     * @param setIndexListener  index回调监听
     */
    public static void showSingleDialog(Context context, List<DialogItemBean> dataList, String currentText, int titleId,
                                        final TextView textView, final SetIndexListener setIndexListener) {
        // The index is -1 when currentText is null or matches no item value; otherwise it is the
        // first matching position, and the dialog receives it as its selected index.
        int index=getSingleIndex(dataList,currentText);
        BaseDialog<DialogItemBean> singleDialog=getSingleDialog(context,titleId,dataList,index);
        // On a pick, the listener gets the item's key and value while the TextView shows only the
        // value; either of them may be null and is then skipped.
        singleDialog.setDialogItemClickListener(new OnItemClickListener<DialogItemBean>() {
            @Override
            public void onItemClick(int position, DialogItemBean item, View v) {
                if (setIndexListener!=null){
                    setIndexListener.setIndex(item.key,item.value);
                }
                if (textView!=null){
                    textView.setText(item.value);
                }
            }
        });
        singleDialog.show();
    }

    /**
     * The scan compares by value, not by key, so when values repeat the first position wins.
     */
    private static int getSingleIndex(List<DialogItemBean> dataList, String currentText) {
        if (currentText!=null){
            for (int i = 0; i < dataList.size(); i++) {
                if (currentText.equals(dataList.get(i).value)){
                    return i;
                }
            }
        }
        return -1;
    }

    private static BaseDialog<DialogItemBean> getSingleDialog(Context context, int dialogTitle, List<DialogItemBean> dataList, int index) {
        BaseDialog<DialogItemBean> singleDialog=new BaseDialog<DialogItemBean>(context,dialogTitle,dataList,index) {
            @Override
            protected BaseDialogListAdapter<DialogItemBean> initAdapter() {
                // Each row renders DialogItemBean.value, the same field getSingleIndex matches
                // against.
                return new BaseDialogListAdapter<DialogItemBean>(context) {
                    @Override
                    protected String getItemData(DialogItemBean data) {
                        return data.value;
                    }
                };
            }
        };
        return singleDialog;
    }

    /**
     * 显示多选dialog
     * @param context
     * @param dataList
     * @param currentText
     * @param title
     * @param textView
     * @param setMultiIndexListener
     *
     */
    public static void showMultiDialog(Context context, List<KeyVal> dataList, String currentText, String title,
                                       final TextView textView, final SetMultiIndexListener setMultiIndexListener){
        // This is null when dataList is empty; otherwise it is a possibly empty list of the
        // entries named in currentText.
        List<KeyVal> currentItems = getCurrentItems(dataList, currentText);
        MutiListDialog mutiListDialog=new MutiListDialog(context,title, dataList, currentItems,  new OnItemClickListener<List<KeyVal>>() {
            @Override
            public void onItemClick(int position, List<KeyVal> items, View v) {
                // Keys and values are joined over the same items list, so the n-th key and the
                // n-th value in the two strings belong together.
                String key = getDialogKey(items);
                String value = getDialogValue(items);
                if (setMultiIndexListener!=null){
                    setMultiIndexListener.setIndex(key,value);
                }
                if (textView!=null){
                    textView.setText(value);
                }
            }
        });
        mutiListDialog.show();
    }

    /**
     * Values are joined with commas and no spaces: values A, B and C give "A,B,C", and a null or
     * empty list gives an empty string.
     */
    private static String getDialogValue(List<KeyVal> list){
        StringBuilder result = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    result.append(list.get(i).value).append(",");
                } else {
                    result.append(list.get(i).value);
                }
            }
        }
        return result.toString();
    }

    /**
     * This is the same join as getDialogValue but over keys, so the listener gets a parallel comma
     * list.
     */
    private static String getDialogKey(List<KeyVal> list){
        StringBuilder result = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    result.append(list.get(i).key).append(",");
                } else {
                    result.append(list.get(i).key);
                }
            }
        }
        return result.toString();
    }


    /**
     * currentText is split on commas, and for each piece, in order, the first dataList entry whose
     * value equals it is added. With currentText "B,X" and values A and B, only B is returned.
     * Pieces are not trimmed, so "A, B" does not match B, and a repeated piece adds the same entry
     * twice.
     */
    private static List<KeyVal> getCurrentItems(List<KeyVal> dataList, String currentText){
        List<KeyVal> keyValList=null;
        // A null or empty source yields null rather than an empty list.
        if (CollectionUtil.isEmpty(dataList)){
            keyValList=null;
        }else {
            keyValList=new ArrayList<>();
            if (currentText!=null){
                String[] strArray=currentText.split(",");
                for (int i = 0; i <strArray.length ; i++) {
                    for (int j = 0; j <dataList.size(); j++) {
                        if (dataList.get(j).value.equals(strArray[i])){
                            keyValList.add(dataList.get(j));
                            break;
                        }
                    }
                }
            }
        }
        return keyValList;
    }

    public interface SetIndexListener{
        void setIndex(String key, String value);
    }

    public interface SetMultiIndexListener{
        void setIndex(String key, String value);
    }

    public interface SetWheelIndexListener{
        void setIndex(int[] indexOptions, DialogItemBean option1Bean, DialogItemBean option2Bean);
    }

    /**
     * indexArray, when given, presets the wheel columns; dialogName must not be null because
     * equals is called on it.
     */
    public static void showWheelDialog(Context context,  List<DialogItemBean> dataList, final int[] indexArray, String dialogName, final TextView textView, final SetWheelIndexListener setWheelIndexListener) {
        if (!CollectionUtil.isEmpty(dataList)) {
            CustomerWheelDataWrapper wrapper = new CustomerWheelDataWrapper();
            wrapper.setOriginData(dataList);
            // This call must follow setOriginData, because initViewData reads mOriginData to build
            // the column labels.
            wrapper.initViewData();
            // The last argument is true only when the dialog name equals the
            // customer_choice_bedroom string.
            WheelChooseDialog dialog = new WheelChooseDialog(context, wrapper, dialogName, dialogName.equals(UIUtils.getString(R.string.customer_choice_bedroom)));
            dialog.setOnoptionsSelectListener(new WheelChooseDialog.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int[] options) {
                    // options[0] indexes the group list and options[1] indexes that group's next
                    // list, matching the order initViewData used for the wheel labels.
                    DialogItemBean delSourceGroup = wrapper.getGroupListBean().get(options[0]);
                    DialogItemBean delSourceChild = wrapper.getChildListBean(options[0]).get(options[1]);
                    // The shown text joins the group and child values with an em dash, so values 3
                    // and 2 give "3—2".
                    String value = delSourceGroup.value+"—"+delSourceChild.value;
                    if (setWheelIndexListener != null) {
                        setWheelIndexListener.setIndex(options, delSourceGroup, delSourceChild);
                    }

                    if (textView!=null){
                        textView.setText(value);
                    }
                }
            });
            dialog.show();
            // The preselection is applied after show; a null array leaves the dialog at its
            // default position.
            if(indexArray != null) {
                dialog.setSelectOptions(indexArray);
            }
        }
    }

    public interface SetTimeStampListener {
        void setTimeStamp(long timeStr,String timeText);
    }

    public interface SetCurrentStampListener {
        void setCurrentStamp(long timeStr);
    }
    /**
     * 显示年月日,时间选择dialog
     * @param context
     * @param title
     * @param dateTextView
     * @param setTimeStampListener
     * @param setCurrentStampListener
     */
    public static void showDatePickDialog(final Context context, String title,final TextView dateTextView,
                                          long selectTimeStamp,long currentTimeStamp,final SetCurrentStampListener setCurrentStampListener,
                                          final SetTimeStampListener setTimeStampListener){
        // A call made within 1000 ms of currentTimeStamp returns without opening anything, so a
        // quick second tap does not open a second picker when the caller passes back the stamp
        // reported below.
        if (System.currentTimeMillis() - currentTimeStamp < 1000) {
            return;
        }
        long rightNowTimeStamp = System.currentTimeMillis();
        // The caller must store this stamp and pass it back as currentTimeStamp next time, or the
        // throttle above has nothing to compare against.
        if(setCurrentStampListener != null) {
            setCurrentStampListener.setCurrentStamp(rightNowTimeStamp);
        }
        final long currentTime = rightNowTimeStamp;
        Calendar calendar = Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int maxYear=year+2;
        // The upper bound is the last day of the year two years after the current one.
        final long endTime = DateUtil.getDateMillisecond(maxYear + "-12-31", new SimpleDateFormat("yyyy-MM-dd"));
        long startTime;
        long initTime;
        // A saved selection becomes the initial date only if it lies strictly between now and
        // endTime; otherwise the picker opens at now. The earliest selectable time is now in both
        // cases.
        if(selectTimeStamp > currentTime && selectTimeStamp < endTime){
            startTime = currentTime;
            initTime = selectTimeStamp;
        }else{
            startTime = currentTime;
            initTime = currentTime;
        }
        DialogUtils.showDateDialog(context, startTime, endTime, initTime, title, new DialogUtils.DatePickerCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(int year, int month, int day, int hour, int min) {
                // The fields are joined without zero padding and then parsed back with yyyy-MM-dd
                // to get the millisecond stamp.
                String dateStr = year+"-"+month+"-"+day;
                if (dateTextView!=null){
                    // The text is set and the stamp reported only when both the TextView and the
                    // listener are non-null.
                    if(setTimeStampListener != null) {
                        dateTextView.setText(dateStr);
                        setTimeStampListener.setTimeStamp(DateUtil.getDateMillisecond(dateStr, new SimpleDateFormat("yyyy-MM-dd")), dateStr);
                    }
                }
            }
        });
    }

    /**
     * 标签选择dialog
     * @param context
     * @param title
     * @param nameList
     * @param selectList
     * @param btnText
     * @param listener
     */
    public static TagsSelectDialogBuilder showTagsSelectDialog(Context context, String title, List<String> nameList,
                                                               List<Integer> selectList, String btnText, TagsSelectDialogBuilder.DialogCallback listener) {
        // selectList gives the initial selection, and the builder is returned so the caller keeps
        // a handle on the shown dialog.
        TagsSelectDialogBuilder dialogBuilder = new TagsSelectDialogBuilder(context,nameList).setInitSelected(selectList)
                .setMode(1)
                .setTitle(title)
                .setOnComfirmedListener(listener);
        // The extra button is added only when btnText is non-empty.
        if(!TextUtils.isEmpty(btnText)) {
            dialogBuilder.addSelfDesignButton(btnText);
        }
        dialogBuilder.show();
        return dialogBuilder;
    }
}

/*
 * Shows a bottom dialog with three linked wheel columns. The middle column's items depend on the
 * left choice, and the right column's items depend on both. mSecondData.get(i) holds the middle
 * items for left item i, and mThirdData.get(i).get(j) holds the right items for that pair. show()
 * fills all three columns from the initial positions, and listeners refill the dependent columns
 * when a wheel moves. Confirm reports the three indexes and item strings.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.WheelView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class TripleListPickerDialogBuilder {
    private TripleListPickerCallback mPickerCallback;
    private List<String> mFirstData;
    private List<List<String>> mSecondData;
    private List<List<List<String>>> mThirdData;
    private Context mContext;
    private String mTitle;
    /**
     * The three initial positions default to 0, so without setInitSelected each column starts at
     * its first item.
     */
    private int mInitPosition;
    private int mInitSecondPosition;
    private int mInitThirdPosition;

    public TripleListPickerDialogBuilder(Context context){
        this.mContext = context;
    }

    public TripleListPickerDialogBuilder setCallback(TripleListPickerCallback callback){
        this.mPickerCallback = callback;
        return this;
    }

    /**
     * The nested sizes must line up: mSecondData needs one entry per first item, and
     * mThirdData.get(i) needs one entry per item in mSecondData.get(i).
     */
    public TripleListPickerDialogBuilder setData(@NonNull List<String> firstData, @NonNull List<List<String>> secondData,
                                                 @NonNull List<List<List<String>>> thirdData){
        this.mFirstData = firstData;
        this.mSecondData = secondData;
        this.mThirdData = thirdData;
        return this;
    }

    public TripleListPickerDialogBuilder setTitle(String title){
        this.mTitle = title;
        return this;
    }

    /**
     * The positions are checked only by the List.get calls in show(), which throw
     * IndexOutOfBoundsException for an invalid combination.
     */
    public TripleListPickerDialogBuilder setInitSelected(int first, int second, int third){
        this.mInitPosition = first;
        this.mInitSecondPosition = second;
        this.mInitThirdPosition = third;
        return this;
    }

    public void show(){
        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        View container = LayoutInflater.from(mContext).inflate(R.layout.triple_list_picker_dialog, null);
        if(!TextUtils.isEmpty(mTitle)){
            ((TextView)container.findViewById(R.id.title)).setText(mTitle);
        }

        final WheelView wheelViewLeft = container.findViewById(R.id.wheelview_left);
        final WheelView wheelViewMiddle = container.findViewById(R.id.wheelview_middle);
        final WheelView wheelViewRight = container.findViewById(R.id.wheelview_right);

        wheelViewLeft.setItems(mFirstData);
        wheelViewLeft.setSeletion(mInitPosition);
        // The middle and right items are chosen by the initial indexes, not by reading the wheels,
        // so they line up with the positions just set.
        wheelViewMiddle.setItems(mSecondData.get(mInitPosition));
        wheelViewMiddle.setSeletion(mInitSecondPosition);
        wheelViewRight.setItems(mThirdData.get(mInitPosition).get(mInitSecondPosition));
        wheelViewRight.setSeletion(mInitThirdPosition);

        wheelViewLeft.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // A left change resets the middle column to index 0. The right column then loads
                // the list for the left index and the middle wheel's current index, which
                // setSeletion(0) has just been asked to make 0.
                wheelViewMiddle.setItems(mSecondData.get(wheelViewLeft.getSeletedIndex()));
                wheelViewMiddle.setSeletion(0);
                wheelViewRight.setItems(mThirdData.get(wheelViewLeft.getSeletedIndex()).get(wheelViewMiddle.getSeletedIndex()));
                wheelViewRight.setSeletion(0);
            }
        });

        wheelViewMiddle.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // A middle change refreshes only the right column; the left selection is read but
                // left as it is.
                wheelViewRight.setItems(mThirdData.get(wheelViewLeft.getSeletedIndex()).get(wheelViewMiddle.getSeletedIndex()));
                wheelViewRight.setSeletion(0);
            }
        });

        container.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if(mPickerCallback != null){
                    mPickerCallback.onCancel();
                }
                dialog.dismiss();
            }
        });
        container.findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if(mPickerCallback != null){
                    // The items passed are the strings the wheels currently show at the reported
                    // indexes.
                    mPickerCallback.onConfirm(wheelViewLeft.getSeletedIndex(), wheelViewMiddle.getSeletedIndex(), wheelViewRight.getSeletedIndex(),
                            wheelViewLeft.getSeletedItem(), wheelViewMiddle.getSeletedItem(), wheelViewRight.getSeletedItem());
                }
                dialog.dismiss();
            }
        });

        // Height wraps the wheels, unlike the fixed 300dp used by the tag dialogs.
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        DialogUtils.layoutDialogAtBottom(dialog);
    }

    public interface TripleListPickerCallback{
        void onCancel();
        /**
         * Indexes are positions within each column's current list, so secondIndex and thirdIndex
         * only make sense together with the indexes before them.
         */
        void onConfirm(int firstIndex, int secondIndex, int thirdIndex, String firstItem, String secondItem, String thirdItem);
    }
}

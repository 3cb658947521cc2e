/*
 * Builder for a two-wheel cascading picker shown at the bottom of the screen: the left wheel lists
 * mFirstData, and the right wheel lists mSecondData[i] for the selected left index i. Setters
 * store values and return the builder, and show() reads them when it builds the dialog, so setData
 * must come before show(). Picking a left item reloads the right wheel and moves it to index 0.
 * Confirm reports both indexes and items, cancel calls onCancel, and both then close the dialog;
 * the callback may be left unset.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.WheelView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class DoubleListPickerDialogBuilder {

    private Context mContext;

    private List<String> mFirstData;

    /**
     * One second-level list per entry of mFirstData, indexed by the left wheel's position; its
     * length must cover every left index.
     */
    private List<String>[] mSecondData;

    private DoubleListPickerCallback mPickerCallback;

    /**
     * Defaults to 0 when setInitSelected is not called.
     */
    private int mInitPosition;

    private int mInitSecondPosition;

    private String mTitle;

    public DoubleListPickerDialogBuilder(Context context) {
        this.mContext = context;
    }

    public DoubleListPickerDialogBuilder setCallback(DoubleListPickerCallback callback) {
        mPickerCallback = callback;
        return this;
    }

    public DoubleListPickerDialogBuilder setData(@NonNull List<String> firstData, @NonNull List<String>[] secondData) {
        mFirstData = firstData;
        mSecondData = secondData;
        return this;
    }

    public DoubleListPickerDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * secondIndex refers to a position within mSecondData[firstIndex].
     */
    public DoubleListPickerDialogBuilder setInitSelected(int firstIndex, int secondIndex) {
        mInitPosition = firstIndex;
        mInitSecondPosition = secondIndex;
        return this;
    }

    public void show() {
        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        View view = LayoutInflater.from(mContext).inflate(R.layout.double_list_picker_dialog, null);

        // A null or empty title keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) view.findViewById(R.id.title)).setText(mTitle);
        }

        final WheelView wheelViewLeft = (WheelView) view.findViewById(R.id.wheelview_left);
        final WheelView wheelViewRight = (WheelView) view.findViewById(R.id.wheelview_right);
        wheelViewLeft.setItems(mFirstData);
        wheelViewLeft.setSeletion(mInitPosition);
        // The right wheel is first filled from the initially selected left entry, so mInitPosition
        // must be a valid index into mSecondData.
        wheelViewRight.setItems(mSecondData[mInitPosition]);
        wheelViewRight.setSeletion(mInitSecondPosition);
        wheelViewLeft.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Reads the current index from the left wheel, swaps in the matching second list
                // and resets the right wheel to index 0, so the earlier right choice is not kept.
                wheelViewRight.setItems(mSecondData[wheelViewLeft.getSeletedIndex()]);
                wheelViewRight.setSeletion(0);
            }

        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // A null callback is allowed; the dialog still closes.
                if (null != mPickerCallback) {
                    mPickerCallback.onCancel();
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (null != mPickerCallback) {
                    // Indexes and items are read from the wheels at the moment of the click.
                    mPickerCallback.onComfirm(wheelViewLeft.getSeletedIndex(), wheelViewRight.getSeletedIndex(),
                            wheelViewLeft.getSeletedItem(), wheelViewRight.getSeletedItem());
                }
                dialog.dismiss();
            }
        });

        // Full width and height wrapped to the content; then the window is moved to the bottom
        // once it is shown.
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        dialog.show();

        DialogUtils.layoutDialogAtBottom(dialog);
    }


    public interface DoubleListPickerCallback {
        void onComfirm(int firstIndex, int secondIndex, String firstItem, String secondItem);

        void onCancel();
    }
}

/*
 * Shows a bottom dialog holding a WheelView picker over a list of strings. The setters store the
 * items, title, starting index and callback, and show() builds a new SafeDialog from them each
 * time. Confirm reads the wheel's current item and index when the button is pressed and reports
 * them through ListPickerCallback.onComfirm. Cancel calls onCancel. Both buttons then dismiss the
 * dialog.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.WheelView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class ListPickerDialogBuilder {

    private Context mContext;
    private List<String> mItems;
    private String mTitle;
    /**
     * Defaults to 0, so without setInitSelected the first item starts selected.
     */
    private int mInitPosition;
    private ListPickerCallback mPickerCallback;


    public ListPickerDialogBuilder(Context context) {
        mContext = context;
    }

    public ListPickerDialogBuilder setListPickerCallback(ListPickerCallback callback) {
        mPickerCallback = callback;
        return this;
    }

    public ListPickerDialogBuilder setData(List<String> strings) {
        mItems = strings;
        return this;
    }

    public ListPickerDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ListPickerDialogBuilder setInitSelected(int position) {
        mInitPosition = position;
        return this;
    }

    public void show() {
        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.list_picker_dialog, null);
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) mainView.findViewById(R.id.title)).setText(mTitle);
        }
        final WheelView wheelView = (WheelView) mainView.findViewById(R.id.wheelview);
        // The list is passed to the wheel as stored, so setData has to be called before show().
        wheelView.setItems(mItems);
        // The selection is applied after the items are set, so the wheel has entries to select
        // from.
        wheelView.setSeletion(mInitPosition);
        mainView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (mPickerCallback != null) {
                        mPickerCallback.onCancel();
                    }
                    dialog.dismiss();
                }
            }
        });
        mainView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (mPickerCallback != null) {
                        // Value and index are read at click time, so they reflect the last scroll
                        // position rather than mInitPosition.
                        mPickerCallback.onComfirm(wheelView.getSeletedItem(), wheelView.getSeletedIndex());
                    }
                    dialog.dismiss();
                }
            }
        });
        // Full width, wrap-content height; layoutDialogAtBottom then positions the window once it
        // is shown.
        dialog.setContentView(mainView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        DialogUtils.layoutDialogAtBottom(dialog);
    }

    public interface ListPickerCallback {
        void onCancel();

        void onComfirm(String value, int index);
    }


}

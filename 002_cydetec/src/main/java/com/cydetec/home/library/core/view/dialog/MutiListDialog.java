/*
 * A bottom-anchored multi-select list dialog. onCreate binds an adapter to mData and marks the
 * preselected entries. Each row tap toggles that entry in mCurrentItems, and the entry whose value
 * equals the localized "unlimited" string cannot be selected together with any other entry.
 * Confirm passes the whole selection to the listener and then closes the dialog. Cancel and a tap
 * on the backdrop close it without a callback, and taps on the title row are ignored. The
 * selection list is the caller's own list object, changed in place, unless it was null.
 */
package com.cydetec.home.library.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class MutiListDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Stays null when mData is null, because then no adapter is created and no rows can be tapped.
     */
    private MutiListAdapter mAdapter;
    private String mTitle;
    private List<KeyVal> mData;
    /**
     * Holds the same list object passed to the constructor, so adds and removes are visible to the
     * caller. It is replaced by a new list on the first tap only when it was null.
     */
    private List<KeyVal> mCurrentItems;
    private OnItemClickListener<List<KeyVal>> mClickListener;
    /**
     * The entry in mData whose value is the localized "unlimited" text, or null when there is
     * none. It is found at the end of onCreate.
     */
    private KeyVal mUnlimitItem;

    public MutiListDialog(Context context, String title, List<KeyVal> data, List<KeyVal> currentItems, OnItemClickListener<List<KeyVal>> onItemClickListener) {
        super(context, R.style.dialog_at_bottom);
        this.mTitle = title;
        this.mData = data;
        this.mCurrentItems = currentItems;
        this.mClickListener = onItemClickListener;
    }

    @Override
    public void show() {
        // The window is shown first, so the width change from DialogUtils is made on a window that
        // already exists.
        super.show();
        DialogUtils.layoutDialogWidthMatchParent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_list);
        ListView lv_content = (ListView) findViewById(R.id.lv_item_list);
        if (mData != null) {
            mAdapter = new MutiListAdapter(getContext());
            lv_content.setAdapter(mAdapter);
            mAdapter.setDatas(mData);
            // The adapter gets the same list that onItemClick later changes, so the highlighted
            // rows follow the selection.
            mAdapter.setCurrentItems(mCurrentItems);
        }

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(StringUtil.trim(mTitle));

        findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // base_dialog and rl_dialog_title share onClick. The backdrop falls through to dismiss,
        // while the title row returns early, so tapping the header does not close the dialog.
        findViewById(R.id.base_dialog).setOnClickListener(this);
        findViewById(R.id.rl_dialog_title).setOnClickListener(this);

        lv_content.setOnItemClickListener(this);

        saveUnlimtItem();
    }

    /**
     * Compares each value with the localized "unlimited" string. If several entries match, the
     * last one is kept.
     */
    private void saveUnlimtItem() {
        if (mData != null) {
            for (KeyVal item : mData) {
                if (UIUtils.getString(R.string.unlimited).equals(item.value)) {
                    mUnlimitItem = item;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A result of 1 from the analytics bridge consumes the tap, and the selection is left
        // unchanged.
        if (1==AnalyticsEventsBridge.onItemClick(parent, view, position, id)){
            return;
        }
        if (mCurrentItems == null) {
            mCurrentItems = new ArrayList<>();
        }

        KeyVal item = mData.get(position);
        // Membership uses KeyVal's equals, so selecting an equal but different KeyVal object
        // counts as already selected.
        if (mCurrentItems.contains(item)) {
            mCurrentItems.remove(item);
        } else {
            // Runs before the add, so exclusivity is enforced only when an item is being selected,
            // never when one is being deselected.
            setUnlimitedClicked(item);
            mCurrentItems.add(item);
        }
        mAdapter.setCurrentItems(mCurrentItems);

    }

    /**
     * Example with selection [A, B]: tapping U ("unlimited") clears the list, giving [U]. Then
     * tapping A removes U and adds A, giving [A].
     */
    private void setUnlimitedClicked(KeyVal item) {
        if (UIUtils.getString(R.string.unlimited).equals(item.value)) {
            mCurrentItems.clear();
        } else if (mUnlimitItem != null) {
            mCurrentItems.remove(mUnlimitItem);
        }
    }

    @Override
    public void onClick(View v) {
        if (1==AnalyticsEventsBridge.onViewClick(v, this)){
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (mClickListener != null) {
                // The position argument is always 0 here; the result is carried by the list.
                mClickListener.onItemClick(0, mCurrentItems, v);
            }
        } else if (id == R.id.rl_dialog_title) {
            // Returns before the dismiss below. Cancel and the backdrop reach dismiss() without
            // calling the listener.
            return;
        }
        dismiss();
    }
}

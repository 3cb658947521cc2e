/*
 * List-picker dialog with the dialog_at_bottom style. A subclass supplies the
 * BaseDialogListAdapter. onCreate inflates dialog_base_list, binds the views in initView, then
 * fills the title and the list in initData. mIndex sets both the adapter's highlighted row and the
 * list's scroll position. Picking a row updates mIndex, reports it to the item listener and
 * dismisses through a posted runnable. Tapping outside the title row also dismisses. show then
 * widens the window to match its parent.
 */
package com.cydetec.home.library.core.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * ClassName: 自定义dialog
 *
 */

public abstract class BaseDialog<D> extends SafeDialog implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    public RelativeLayout rl_base_dialog;

    public TextView tv_dialog_title;
    public ListView lv_item_list;
    public RelativeLayout rl_dialog_title;
    public List<D> mData;
    /**
     * Cleared only by the constructor without a title, which makes initView hide the title row.
     */
    private boolean isShowTitle = true;
    /**
     * When this is 0, initData shows mDialogTitle instead of a string resource.
     */
    public int mDialogTitleId;
    private LinearLayout mWrapperLayout;
    public BaseDialogListAdapter<D> mAdapter;
    public OnItemClickListener<D> mOnItemClickListener;
    public String mDialogTitle;
    public int mIndex;
    /**
     * Must be set through setHeightWrapContent before the dialog is first created, because
     * initView reads it only once, in onCreate.
     */
    public boolean isHeightWrapContent;

    public void setDialogItemClickListener(OnItemClickListener<D> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public BaseDialog(Context context, int dialog_title, List<D> data, int index) {
        super(context, R.style.dialog_at_bottom);
        this.mDialogTitleId = dialog_title;
        this.mData = data;
        this.mIndex = index;
    }

    public BaseDialog(Context context, String dialog_title, List<D> data, int index) {
        super(context, R.style.dialog_at_bottom);
        this.mDialogTitle = dialog_title;
        this.mData = data;
        this.mIndex = index;
    }

    public BaseDialog(Context context, List<D> data, int index) {
        this(context, "", data, index);
        isShowTitle = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_list);
        initView();
        initData();
    }

    public void initView() {
        rl_base_dialog = (RelativeLayout) findViewById(R.id.base_dialog);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        lv_item_list = (ListView) findViewById(R.id.lv_item_list);
        rl_dialog_title = (RelativeLayout) findViewById(R.id.rl_dialog_title);
        mWrapperLayout = (LinearLayout) findViewById(R.id.ll_content);
        if (isHeightWrapContent) {
            heightWrapContent();
        }
        if (isShowTitle) {
            rl_dialog_title.setVisibility(View.VISIBLE);
        } else {
            rl_dialog_title.setVisibility(View.GONE);
        }
    }

    public void initData() {
        rl_base_dialog.setOnClickListener(this);
        // Making the title row clickable stops taps on it from falling through to the root, which
        // dismisses. onClick then ignores the title row's id.
        findViewById(R.id.rl_dialog_title).setOnClickListener(this);
        if (mDialogTitleId == 0) {
            tv_dialog_title.setText(mDialogTitle);
        } else {
            tv_dialog_title.setText(mDialogTitleId);
        }
        mAdapter = initAdapter();
        // The position is set before the adapter is attached. setDatas then fills the rows with
        // mIndex already highlighted.
        mAdapter.setCurrentPosition(mIndex);
        lv_item_list.setAdapter(mAdapter);
        lv_item_list.setSelection(mIndex);

        mAdapter.setDatas(mData);
        lv_item_list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A bridge result of 1 skips selection, the listener and dismissal.
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }
        mAdapter.setCurrentPosition(position);
        mIndex = position;
        if (null != mOnItemClickListener && null != view) {
            mOnItemClickListener.onItemClick(mIndex, mAdapter.getItem(mIndex), view);
        }
        // Dismissal is posted to the current thread's looper, so the click callback and the
        // listener finish before the dialog closes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * Works only after onCreate, because mAdapter is created in initData.
     */
    public void setCurrentPosition(int position) {
        mAdapter.setCurrentPosition(position);
        mIndex = position;
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int i = v.getId();
        // Taps on the title row are ignored, and any other view using this listener dismisses the
        // dialog.
        if (R.id.rl_dialog_title == i) {
            return;
        }
        dismiss();
    }

    protected abstract BaseDialogListAdapter<D> initAdapter();

    private void heightWrapContent() {
        ViewGroup.LayoutParams params = mWrapperLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWrapperLayout.setLayoutParams(params);
    }

    public void setHeightWrapContent(boolean isHeightWrapContent) {
        this.isHeightWrapContent = isHeightWrapContent;
    }

    @Override
    public void show() {
        super.show();
        // The width is changed after super.show(), once the window exists.
        DialogUtils.layoutDialogWidthMatchParent(BaseDialog.this);
    }
}

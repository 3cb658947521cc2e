/*
 * Bottom-styled list dialog that shows an optional title above a ListView of items of type D, with
 * the subclass supplying the adapter through initAdapter. The constructors only store the title,
 * data and starting index. onCreate then inflates the layout and calls initView, which binds views
 * and applies the height and title-visibility flags, and then initData, which sets the title,
 * builds the adapter and loads the data. Tapping an item updates the adapter position and mIndex,
 * passes position, item and view to the registered listener, and dismisses the dialog. Tapping the
 * base panel only dismisses it.
 */
package com.cydetec.home.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.im.R;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;

import java.util.List;

public abstract class BaseDialog<D> extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private boolean isShowTitle = true;

    public TextView tv_dialog_title;            //弹框标题

    public RelativeLayout rl_base_dialog;       //弹框底板

    public ListView lv_item_list;               //选项列表

    public RelativeLayout rl_dialog_title;      //标题区域

    public BaseDialogListAdapter<D> mAdapter;   //适配器对象

    private LinearLayout mWrapperLayout;        //包裹级布局

    public OnItemClickListener<D> mOnItemClickListener;        //点击事件监听器对象

    public int mDialogTitleId;              //标题 id

    public String mDialogTitle;             //标题内容

    public List<D> mData;                   //列表数据

    public int mIndex;                      //当前position

    /**
     * With this constructor mDialogTitle stays null, so initData shows the title from the resource
     * id; an id of 0 would show the null string instead.
     */
    public BaseDialog(Context context, int dialogTitleId, List<D> data, int index) {
        super(context, R.style.dialog_bottom);

        mDialogTitleId = dialogTitleId;
        mData = data;
        mIndex = index;
    }

    public BaseDialog(Context context, String dialogTitle, List<D> data, int index) {
        super(context, R.style.dialog_bottom);

        mDialogTitle = dialogTitle;
        mData = data;
        mIndex = index;
    }

    /**
     * 设置列表条目点击事件监听器
     *
     * @param itemClickListener 列表条目点击事件监听器
     *
     */
    public void setDialogItemClickListener(OnItemClickListener<D> itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Title-less form: it delegates with an empty title, then clears isShowTitle so that initView
     * hides the whole title area.
     */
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

        // The flag is read only here, while onCreate runs, so setHeightWrapContent must be called
        // before the dialog is first shown or it has no effect.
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

        //设置标题
        if (mDialogTitleId == 0) {
            tv_dialog_title.setText(mDialogTitle);
        } else {
            tv_dialog_title.setText(mDialogTitleId);
        }

        //初始化数据适配器
        mAdapter = initAdapter();

        //设置当前选择
        mAdapter.setCurrentPosition(mIndex);
        lv_item_list.setAdapter(mAdapter);

        //设置默认选中项
        lv_item_list.setSelection(mIndex);

        //设置列表数据
        mAdapter.setDatas(mData);

        //设置条目点击监听
        lv_item_list.setOnItemClickListener(this);
    }

    //实现条目的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setCurrentPosition(position);
        mIndex = position;
        // The item is fetched through the adapter at the position just stored. With no listener or
        // no row view, the click still selects the item and dismisses the dialog.
        if (mOnItemClickListener != null && view != null) {
            mOnItemClickListener.onItemClick(mIndex, mAdapter.getItem(this.mIndex), view);
        }
        dismiss();
    }

    /**
     * 设置当前点击
     */
    public void setCurrentPosition(int position) {
        mAdapter.setCurrentPosition(position);
        mIndex = position;
    }

    protected abstract BaseDialogListAdapter<D> initAdapter();

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public boolean isHeightWrapContent;

    /**
     * 高度自适应
     */
    private void heightWrapContent() {
        ViewGroup.LayoutParams params = mWrapperLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWrapperLayout.setLayoutParams(params);
    }

    /**
     * 是否自适应高度
     *
     * @param heightWrapContent 是否自适应高度
     *
     */
    public void setHeightWrapContent(boolean heightWrapContent) {
        isHeightWrapContent = heightWrapContent;
    }

}

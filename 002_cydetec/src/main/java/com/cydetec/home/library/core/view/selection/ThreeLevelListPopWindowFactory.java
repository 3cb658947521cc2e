/*
 * Builds a three-column cascading popup for a SelectionTabGroup tab and supplies the tab's title
 * and highlight state. The chosen first, second and third indices live in fields that survive
 * across popups. setInitSelection seeds them, getPopupWindow builds fresh lists from them each
 * time, and clicks in the lists update them. A null entry in mThirdListData marks a second-level
 * item that has no third level. On dismiss, the current three indices are passed to
 * OnItemClickListener.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 三级联动弹出popwindow，产出PopupWindow，并提供一级标题文案。用于与 SelectionTabGroup配合使用。
 * <p/>
 * 接口调用顺序为
 * 创建本类对象 {@link ThreeLevelListPopWindowFactory#ThreeLevelListPopWindowFactory(SelectionTabGroup, String[], String[][], String[][][], OnItemClickListener)}
 * 设置初始选中位置{@link ThreeLevelListPopWindowFactory#setInitSelection(int, int, int)}
 * 创建PopupWindow {@link ThreeLevelListPopWindowFactory#getPopupWindow(int)}，popwindow关闭时调用{@link ThreeLevelListPopWindowFactory#onDismiss()}，
 * 获取 高亮状态 {@link ThreeLevelListPopWindowFactory#isTitleHighlight()}，和 一级标签状态{@link ThreeLevelListPopWindowFactory#getTabTitle()}
 * <p/>
 * popwindow关闭后，{@link ThreeLevelListPopWindowFactory#onDismiss()}将当前选中位置回调到{@link OnItemClickListener}
 */
public class ThreeLevelListPopWindowFactory extends SelectionTabGroup.SyncTabController {

    private Context mContext;
    private String[] mFirstListData;
    private String[][] mSecondListData;
    private String[][][] mThirdListData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Returned as the tab title until something has been selected.
     */
    private String mDefaultText = "默认";
    /**
     * These indices persist between popup openings, so a reopened popup shows the last choice.
     */
    private int mFirstIndex;
    private int mSecondIndex;
    private int mThirdIndex;

    /**
     * Set by any selection click and never cleared in this class. It drives both the title
     * highlight and the choice of title text.
     */
    private boolean hasSelected;

    public ThreeLevelListPopWindowFactory(SelectionTabGroup tabGroup, String[] firstListData, String[][] secondListData, String[][][] thirdListData, OnItemClickListener onItemClickListener) {
        super(tabGroup);
        mContext = tabGroup.getContext();
        mFirstListData = firstListData;
        mSecondListData = secondListData;
        mThirdListData = thirdListData;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inflates a new view tree and adapters on every call, using the current indices for the
     * initial selection and the dropContentHeight from the tab group for the window height.
     */
    @Override
    protected PopupWindow getPopupWindow(int dropContentHeight) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.pop_window_three_list_layout, null);

        RecyclerView firstListView = (RecyclerView) view.findViewById(R.id.first_list);
        firstListView.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView secondListView = (RecyclerView) view.findViewById(R.id.second_list);
        secondListView.setLayoutManager(new LinearLayoutManager(mContext));

        final RecyclerView thirdListView = (RecyclerView) view.findViewById(R.id.third_list);
        thirdListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The third column stays hidden until a second-level item with third-level data is
        // clicked.
        thirdListView.setVisibility(View.GONE);
        final View background = view.findViewById(R.id.background);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, dropContentHeight);

        // The third adapter starts with the data at [0][0]. The second-level click handler
        // replaces those items through updateItems before the column is shown.
        final SingleChoiceItemListAdapter thirdAdapter = new SingleSelectionListAdapter(thirdListView, R.layout.popwindow_list_item,
                mThirdListData[0][0],
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        hasSelected = true;
                        // The dismiss that follows triggers onDismiss, which reports this index
                        // together with the first and second ones.
                        mThirdIndex = position;
                        popupWindow.dismiss();
                    }
                });

        thirdAdapter.setInitSelected(mThirdIndex);

        final SingleChoiceItemListAdapter secondAdapter = new SingleSelectionListAdapter(secondListView, R.layout.popwindow_list_item,
                mSecondListData[mFirstIndex],
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mSecondIndex = position;
                        // Every second-level click resets the third index, so a stale third
                        // position is never carried over to another sub-list.
                        mThirdIndex = 0;
                        // A null third-level entry marks a leaf. That hides the third list, sets
                        // hasSelected so the tab shows the chosen item, and closes the window.
                        if (mThirdListData[mFirstIndex][mSecondIndex] != null) {
                            hasSelected = true;
                            thirdListView.setVisibility(View.VISIBLE);
                            thirdAdapter.updateItems(mThirdListData[mFirstIndex][mSecondIndex]);
                            // The background is white when the third list is longer than the first
                            // list and light grey otherwise. For example, 5 first-level items
                            // against 8 third-level items gives white.
                            background.setBackgroundColor(ContextCompat.getColor(mContext, (mFirstListData.length < mThirdListData[mFirstIndex][mSecondIndex].length ? R.color.white : R.color.color_fafafa)));
                        } else {
                            hasSelected = true;
                            thirdAdapter.updateItems(mThirdListData[mFirstIndex][mSecondIndex]);
                            thirdListView.setVisibility(View.GONE);
                            background.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                            popupWindow.dismiss();
                        }
                    }
                });
        // The three setInitSelected calls must come before setAdapter so that the first bind
        // highlights the stored indices.
        secondAdapter.setInitSelected(mSecondIndex);


        SingleChoiceItemListAdapter firstAdapter = new SingleSelectionListAdapter(firstListView, R.layout.popwindow_list_item,
                mFirstListData,
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Re-clicking the current first-level item does nothing. Switching loads
                        // its second list, clears that list's selection and resets mSecondIndex
                        // and mThirdIndex to 0.
                        if (position != mFirstIndex) {
                            hasSelected = true;
                            mFirstIndex = position;
                            mSecondIndex = 0;
                            mThirdIndex = 0;
                            secondAdapter.updateItems(mSecondListData[mFirstIndex]);
                            // Same colour rule, using the new second list. For example, 4
                            // first-level items against 3 second-level items gives the grey
                            // colour.
                            background.setBackgroundColor(ContextCompat.getColor(mContext, (mFirstListData.length < mSecondListData[mFirstIndex].length ? R.color.white : R.color.color_fafafa)));
                        }
                    }
                });
        firstAdapter.setInitSelected(mFirstIndex);

        firstListView.setAdapter(firstAdapter);
        secondListView.setAdapter(secondAdapter);
        thirdListView.setAdapter(thirdAdapter);
        // The initial background is computed from the stored first index. This requires
        // mSecondListData at that index to be non-null.
        background.setBackgroundColor(ContextCompat.getColor(mContext, (mFirstListData.length < mSecondListData[mFirstIndex].length ? R.color.white : R.color.color_fafafa)));
        // Clicks that reach the root view, outside the lists, close the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        // Makes the window focusable, so it takes key input such as Back.
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    @Override
    public boolean isTitleHighlight() {
        return hasSelected;
    }

    /**
     * 设置tab默认文字
     */
    public ThreeLevelListPopWindowFactory setDefaultText(String defaultText) {
        // Returns this so the call can be chained after the constructor.
        mDefaultText = defaultText;
        return this;
    }

    @Override
    public String getTabTitle() {
        // The title shows the most specific chosen label, but index 0 in a sub-list falls back to
        // its parent's label. For example, with indices (1, 2, 0) and third-level data present,
        // the result is mSecondListData[1][2]. With indices (1, 2, 3), it is
        // mThirdListData[1][2][3].
        if (!hasSelected) {
            return mDefaultText;
        } else {
            if (mThirdListData[mFirstIndex][mSecondIndex] != null) {  //三级
                return mThirdIndex == 0 ? mSecondListData[mFirstIndex][mSecondIndex] : mThirdListData[mFirstIndex][mSecondIndex][mThirdIndex];
            } else if (mSecondListData[mFirstIndex] != null) { //二级
                return mSecondIndex == 0 ? mFirstListData[mFirstIndex] : mSecondListData[mFirstIndex][mSecondIndex];
            } else if (mFirstListData != null) {
                return mFirstListData[mFirstIndex];
            }
        }
        // Reached only when every level above is null.
        return mDefaultText;
    }

    @Override
    public void onDismiss() {
        // The base dismiss handling runs before the callback. The current indices are reported on
        // every dismiss, including ones where the user made no choice.
        super.onDismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mFirstIndex, mSecondIndex, mThirdIndex);
        }
    }

    /**
     * 设置三级列表初始选中位置
     *
     * @param firstIndex  第一级初始选中位置
     * @param secondIndex 第二级初始选中位置
     * @param thirdIndex  第三级初始选中位置
     */
    public void setInitSelection(int firstIndex, int secondIndex, int thirdIndex) {
        // No bounds check is made here. getPopupWindow and getTabTitle index the arrays with these
        // values, so they must be valid positions in the data passed to the constructor.
        mFirstIndex = firstIndex;
        mSecondIndex = secondIndex;
        mThirdIndex = thirdIndex;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int firstIndex, int secondIndex, int thirdIndex);
    }
}

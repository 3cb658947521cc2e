/*
 * Single-choice list popup for a selection tab. mSelectedIndex is the only selection state.
 * getPopupWindow lists mItems in a RecyclerView with a single-selection adapter and marks the
 * current index. A tap stores the position, notifies the listener and dismisses the popup. The tab
 * title shows the selected item or the default text, and the tab is highlighted whenever the index
 * is 0 or more. The setters return this for chaining. updateItems resets the selection and clears
 * the inherited popup reference.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ListPopWindowFactory extends SelectionTabGroup.SyncTabController {

    public static final int INDEX_INVALID = -1;// 未选中任何项，标题不高亮
    public static final int INDEX_SELF_DESIGN = -2;
    protected final Context mContext;
    private String[] mItems;
    private final OnItemClickListener mListener;
    /**
     * An index into mItems; a negative value means nothing is selected.
     */
    protected int mSelectedIndex = INDEX_INVALID;
    private String mDefaultText;
    /**
     * Starts at 0, which equals Gravity.NO_GRAVITY, so item text keeps its layout gravity unless
     * setGravity is called.
     */
    private int mItemGravity;

    public ListPopWindowFactory(SelectionTabGroup selectionTabGroup, String[] items, OnItemClickListener listener) {
        super(selectionTabGroup);
        mContext = selectionTabGroup.getContext();
        mItems = items;
        mListener = listener;
    }

    public ListPopWindowFactory setGravity(int itemGravity) {
        mItemGravity = itemGravity;
        return this;
    }

    /**
     * 设置默认选中的项
     *
     * @param defaultIndex 从  0 开始。
     */
    public ListPopWindowFactory setDefaultIndex(int defaultIndex) {
        // Not range-checked; getTabTitle and the adapter use this value directly as an index into
        // mItems.
        mSelectedIndex = defaultIndex;
        return this;
    }

    /**
     * 如果未选择任何项，则标题显示该文字
     */
    public ListPopWindowFactory setDefaultAsFirstText(String defaultText) {
        this.mDefaultText = defaultText;
        return this;
    }

    public void updateItems(String[] itemsStr) {
        this.mItems = itemsStr;
        // The old index may not fit the new array, so the selection is cleared together with the
        // cached popup.
        mSelectedIndex = INDEX_INVALID;
        mPopupWindow = null;
    }

    @Override
    public boolean isTitleHighlight() {
        return mSelectedIndex >= 0 ? true : false;
    }

    @Override
    public String getTabTitle() {
        // The default text is shown only while nothing is selected and the default text is
        // non-empty.
        if (mSelectedIndex < 0 && !TextUtils.isEmpty(mDefaultText)) {
            return mDefaultText;
        }
        return mItems[mSelectedIndex];
    }

    public int getSelectPosition() {
        return mSelectedIndex;
    }

    @Override
    public PopupWindow getPopupWindow(final int popHeight) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.listview_popwindow, null);
        final RecyclerView recyclerView = (RecyclerView) rootView
                .findViewById(R.id.recyclerview);

        // This local shadows the inherited mPopupWindow field; the listeners below dismiss this
        // local instance.
        final PopupWindow mPopupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        SingleSelectionListAdapter listAdapter = new SingleSelectionListAdapter(recyclerView,
                R.layout.popwindow_list_item, mItems, new SingleChoiceItemListAdapter.ListClickListener() {
            @Override
            public void onItemClick(int position) {
                // The index is stored before the listener runs, so the listener sees the updated
                // getSelectPosition.
                mSelectedIndex = position;
                if (mListener != null) {
                    mListener.onItemClick(mSelectedIndex);
                }
                mPopupWindow.dismiss();
            }
        }) {
            @Override
            public SingleSelectionListAdapter.SingleSelectionViewHolder onCreateViewHolder(ViewGroup parent,
                    int viewType) {
                SingleSelectionListAdapter.SingleSelectionViewHolder holder = super.onCreateViewHolder(parent,
                        viewType);
                if (mItemGravity != Gravity.NO_GRAVITY) {
                    holder.mTextView.setGravity(mItemGravity);
                }
                return holder;
            }
        };
        // The adapter is only preselected for a valid index.
        if (mSelectedIndex >= 0) {
            listAdapter.setInitSelected(mSelectedIndex);
        }
        recyclerView.setAdapter(listAdapter);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // recyclerview显示内容过多时，在屏幕布局中占用3/5的空间。
                int height = recyclerView.getMeasuredHeight() > popHeight * 3 / 5 ? popHeight * 3 / 5
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                    recyclerView.requestLayout();
                }
                // Removed after its first pass so the height is adjusted once per popup.
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // A tap on the root outside the list dismisses the popup without changing the selection.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        ViewStub viewStub = (ViewStub) rootView
                .findViewById(R.id.viewstub);
        // Hook for subclasses to fill the stub below the list; the base version adds nothing.
        addBottomView(viewStub, mPopupWindow);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Being focusable lets the popup take key input while it is shown.
        mPopupWindow.setFocusable(true);

        return mPopupWindow;
    }

    protected void addBottomView(ViewStub viewStub, final PopupWindow mPopupWindow) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}

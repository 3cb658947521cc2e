/*
 * Abstract RecyclerView adapter for multi-selection that keeps one flag per item name. onClick
 * finds the holder of the clicked view and toggles that item's flag. It then shows the new state
 * through ItemViewHolder.setSelected and reports it to the listener. The other mutators rewrite
 * flags and call notifyDataSetChanged so that rebinding reflects them.
 */
package com.cydetec.home.library.core.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public abstract class MultiChoiceItemListAdapter<T extends ItemViewHolder> extends
        RecyclerView.Adapter<T> implements View.OnClickListener {

    // 下标和item名字的对应
    protected String[] mItems;
    private RecyclerView mRecyclerView;
    // 记录每个item的状态
    protected boolean[] mStatus;
    // 保存选择事件回调
    private OnItemSelectedListener mListener;

    private T vh;

    public MultiChoiceItemListAdapter(RecyclerView recyclerView, String[] itemNames,
                                      OnItemSelectedListener listener) {
        mRecyclerView = recyclerView;
        mItems = itemNames;
        mListener = listener;
        // One flag per item, all unselected at first.
        mStatus = new boolean[mItems.length];
    }

    @Override
    public void onClick(View view) {
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        // A click that arrives while the position is unresolved, such as during a layout change,
        // is ignored.
        vh = (T) mRecyclerView.findContainingViewHolder(view);
        int positon = vh.getAdapterPosition();
        if (positon == RecyclerView.NO_POSITION) {
            return;
        }
        mStatus[positon] = !mStatus[positon];
        vh.setSelected(mStatus[positon]);

        mListener.onItemSelected(positon, mStatus[positon]);
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    /**
     * Only sets the flag and never clears it.
     */
    public void updateView(int position) {
        mStatus[position] = true;
        notifyDataSetChanged();
    }

    public void updateItems(String[] items) {
        this.mItems = items;
        // Every flag is reset because old positions do not carry over to the new items.
        this.mStatus = new boolean[this.mItems.length];
        notifyDataSetChanged();
    }

    // 选中第一种清空其他
    public void clearOtherView() {
        // With four items the result is [true, false, false, false].
        mStatus = new boolean[mItems.length];
        mStatus[0] = true;
        notifyDataSetChanged();
    }

    // 清空第一种
    public void clearFirstView() {
        mStatus[0] = false;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows that are already bound show the change only after their next bind.
     */
    public void setInitSelectedItem(int position, boolean selected) {
        mStatus[position] = selected;
    }

    // 点击事件回调
    public interface OnItemSelectedListener {
        void onItemSelected(int position, boolean isSelected);
    }
}

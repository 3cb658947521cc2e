/*
 * Base for single-choice filter lists backed by a String array. The selected position is kept in
 * mSelectedIndex, with -1 meaning none. Item clicks come in through onClick, which moves the
 * highlight between visible view holders and reports the position to ListClickListener. Subclasses
 * inflate rows, register this adapter as the row click listener and bind the highlight from
 * mSelectedIndex.
 */
package com.cydetec.home.library.core.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 单选筛选列表adapter
 */
public abstract class SingleChoiceItemListAdapter<T extends ItemViewHolder> extends RecyclerView.Adapter<T> implements View.OnClickListener {
    protected String[] mItems;
    /**
     * -1 means no row is selected. Subclasses compare positions to this value when binding.
     */
    protected int mSelectedIndex = -1;
    private ListClickListener mListClickListener;
    private RecyclerView mRecyclerView;

    public SingleChoiceItemListAdapter(RecyclerView recyclerView, String[] items, ListClickListener listener) {
        mItems = items;
        this.mListClickListener = listener;
        mRecyclerView = recyclerView;
    }

    /**
     * New data always drops the old selection, because the old index may not exist in the new
     * array.
     */
    public void updateItems(String[] items) {
        mItems = items;
        mSelectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // The holder is looked up from the clicked view, so a row only reports clicks if its view
        // belongs to mRecyclerView.
        ItemViewHolder vh = (ItemViewHolder) mRecyclerView.findContainingViewHolder(v);
        int position = vh.getAdapterPosition();
        // NO_POSITION is returned for a holder whose adapter position is not currently known, and
        // such a click is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Clicking the already selected row reports it again without changing any visuals.
        if (position == mSelectedIndex) {
            mListClickListener.onItemClick(mSelectedIndex);
        } else {
            // With mSelectedIndex at -1, or the old row off screen, no holder is found and only
            // the new row is updated. The off-screen row gets its highlight on rebind.
            performItemSelected(mSelectedIndex, false);
            mSelectedIndex = position;
            vh.setSelected(true);
            mListClickListener.onItemClick(mSelectedIndex);
        }
    }

    protected void performItemSelected(int position, boolean selected) {
        ItemViewHolder oldVh = (ItemViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
        if (oldVh != null) {
            oldVh.setSelected(selected);
        }
    }

    /**
     * Sets the index without notifying the adapter, so it only affects rows bound afterwards. Call
     * it before attaching the adapter.
     */
    public void setInitSelected(int position) {
        mSelectedIndex = position;
    }

    public static interface ListClickListener {
        void onItemClick(int position);
    }
}

/*
 * Plain single-choice list whose rows are inflated from a layout ID supplied by the caller.
 * Binding sets each row's text from mItems and highlights the row whose position equals
 * mSelectedIndex. Click handling comes from the base adapter.
 */
package com.cydetec.home.library.core.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 单选筛选列表
 */
public class SingleSelectionListAdapter extends SingleChoiceItemListAdapter {
    private LayoutInflater mLayoutInflater;
    private int mLayoutId;
    /**
     * The divider is shown by default unless the four-argument constructor turns it off.
     */
    private boolean mIsShowDivider = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        // The analytics hook runs before the cast and the typed binding below.
        onBindViewHolder((SingleSelectionViewHolder) holder, position);
    }

    /**
     * The layout must contain R.id.text. R.id.indicator and R.id.divider are optional, because
     * setSelected null-checks them.
     */
    public SingleSelectionListAdapter(RecyclerView recyclerView, int layout, String[] items, ListClickListener listener) {
        super(recyclerView, items, listener);
        mLayoutId = layout;
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    public SingleSelectionListAdapter(RecyclerView recyclerView, int layout, String[] items, boolean isShowDivider, ListClickListener listener) {
        this(recyclerView, layout, items, listener);
        mIsShowDivider = isShowDivider;
    }

    @Override
    public SingleSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(mLayoutId, parent, false);
        // Routes row clicks to the base adapter's onClick, which updates the selection and
        // notifies the listener.
        view.setOnClickListener(this);
        return new SingleSelectionViewHolder(view);
    }


    public void onBindViewHolder(SingleSelectionViewHolder holder, int position) {
        holder.mTextView.setText(mItems[position]);
        // Every bind also reapplies the divider visibility through setSelected, so recycled rows
        // stay consistent.
        holder.setSelected(mSelectedIndex == position);
    }


    public class SingleSelectionViewHolder extends ItemViewHolder {
        public TextView mTextView;
        private View mIndicator;
        private View mDivider;

        public SingleSelectionViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mIndicator = itemView.findViewById(R.id.indicator);
            mDivider = itemView.findViewById(R.id.divider);
        }

        @Override
        public void setSelected(boolean selected) {
            mTextView.setSelected(selected);
            // The indicator becomes INVISIBLE rather than GONE, so the row keeps the same layout
            // whether or not it is selected.
            if (mIndicator != null) {
                mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
            if(mDivider != null){
                mDivider.setVisibility(mIsShowDivider ? View.VISIBLE : View.GONE);
            }
        }
    }
}

/*
 * Binds a string array to a RecyclerView as rows that can each be toggled, reading a per-position
 * selection array kept by the multi-choice base adapter. Rows are inflated here with the adapter
 * itself as click listener, and each holder's setSelected applies the text state plus the optional
 * indicator and divider flags held by this adapter.
 */
package com.cydetec.home.library.core.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class MultiSelectionListAdapter extends MultiChoiceItemListAdapter<MultiSelectionListAdapter.MultiSelectionViewHolder> {
    private LayoutInflater mLayoutInflater;

    /**
     * Divider shows by default; only the five-argument constructor can turn it off.
     */
    private boolean mIsShowDivider = true;

    /**
     * Left false unless a constructor taking isShowIndictor sets it, so the indicator stays hidden
     * by default.
     */
    private boolean mIsShowIndictor;

    public MultiSelectionListAdapter(RecyclerView recyclerView, String[] items, OnItemSelectedListener onItemSelectedListener) {
        super(recyclerView, items, onItemSelectedListener);
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    public MultiSelectionListAdapter(RecyclerView recyclerView, String[] items, boolean isShowIndictor, OnItemSelectedListener onItemSelectedListener){
        this(recyclerView, items, onItemSelectedListener);
        mIsShowIndictor = isShowIndictor;
    }

    public MultiSelectionListAdapter(RecyclerView recyclerView, String[] items, boolean isShowIndictor, boolean isShowDivider, OnItemSelectedListener onItemSelectedListener){
        this(recyclerView,items, isShowIndictor, onItemSelectedListener);
        mIsShowDivider = isShowDivider;
    }

    @Override
    public MultiSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.filter_second_item, parent, false);
        // Every row shares the adapter as its click handler, so row clicks go to the base
        // adapter's onClick.
        view.setOnClickListener(this);
        return new MultiSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MultiSelectionViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        holder.mTextView.setText(mItems[position]);
        // mStatus holds one flag per item, so selection survives view recycling: each rebind
        // reapplies the stored state.
        holder.setSelected(mStatus[position]);
    }

    public class MultiSelectionViewHolder extends ItemViewHolder {
        private TextView mTextView;
        private View mIndicator;
        private View mDivider;

        public MultiSelectionViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mIndicator = itemView.findViewById(R.id.indicator);
            mDivider = itemView.findViewById(R.id.divider);
        }

        @Override
        public void setSelected(boolean selected) {
            mTextView.setSelected(selected);
            if(mIsShowIndictor) {
                // INVISIBLE rather than GONE keeps the indicator's space, so text stays aligned
                // whether or not a row is selected.
                mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }else {
                mIndicator.setVisibility(View.INVISIBLE);
            }
            // GONE drops the divider's space entirely when dividers are disabled.
            mDivider.setVisibility(!mIsShowDivider ? View.GONE : View.VISIBLE);
        }
    }
}

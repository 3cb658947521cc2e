/*
 * Adds a trailing custom-range row to a single-choice filter list, where the user can enter a
 * minimum and maximum. The preset rows reuse the base class click handling. The extra row holds
 * two edit fields and a confirm button. Confirming checks the typed range against the bounds
 * passed to the constructor, clears any preset selection and passes the range to
 * OnSelfDesignCompletedListener.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 带自定义功能筛选菜单列表
 */
public class SelfDesignSelectionListAdapter extends SingleChoiceItemListAdapter {
    /**
     * View type for the preset rows, which are taken from mItems.
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * View type for the single extra row after the last preset item.
     */
    public static final int TYPE_SELF_DESIGN = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * These fields point at the edit fields of the most recently created self-design holder,
     * because onCreateViewHolder overwrites them each time it inflates that row.
     */
    private EditText mMinEditText;
    private EditText mMaxEditText;
    /**
     * Inclusive bounds for the typed range, widened from the int constructor arguments.
     */
    private long mMin;
    private long mMax;
    private String mUnit;
    private OnSelfDesignCompletedListener mSelfDesignListener;
    private Context mContext;
    private boolean mIsShowDivider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The analytics hook runs before the typed overload that does the actual binding.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        onBindViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * Reads both fields and shows a toast, then returns, at the first failed check: empty min,
     * empty max, out of bounds, or min greater than max. The listener is called only when every
     * check passes.
     */
    private void sendSelfDesignValue() {
        String minEtValue = mMinEditText.getText().toString();
        if (TextUtils.isEmpty(minEtValue)) {
            ToastUtil.toast(R.string.min_value_cannot_be_empty);
            return;
        }
        String maxEtValue = mMaxEditText.getText().toString();
        if (TextUtils.isEmpty(maxEtValue)) {
            ToastUtil.toast(R.string.max_value_cannot_be_empty);
            return;
        }

        long min = Long.valueOf(minEtValue);
        long max = Long.valueOf(maxEtValue);


        // Each value is checked against its own bound, for example with bounds 0..100, a min of -5
        // or a max of 120 is rejected.
        if (min < mMin || max > mMax) {
            ToastUtil.toast(mContext.getString(R.string.please_enter_value_between, mMin, mMax));
            return;
        }

        // Runs after the bounds check, so 80..20 inside 0..100 reaches this point and is rejected
        // here.
        if (min > max) {
            ToastUtil.toast(R.string.min_value_cannot_bigger_than_max);
            return;
        }

        // Unhighlights the visible preset row, if there is one, so that the custom range and a
        // preset are never shown as chosen together.
        if (mSelectedIndex >= 0) {
            performItemSelected(mSelectedIndex, false);
        }

        //取消选中
        mSelectedIndex = -1;
        mSelfDesignListener.onSelfDesignCompleted(min, max);

    }

    /**
     * The RecyclerView's context is used both for inflating rows and for formatting the
     * range-error message.
     */
    public SelfDesignSelectionListAdapter(RecyclerView recyclerView, String[] items, int min, int max, String unit, ListClickListener listener, OnSelfDesignCompletedListener selfDesignListener) {
        super(recyclerView, items, listener);
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
        this.mSelfDesignListener = selfDesignListener;
        this.mMin = min;
        this.mMax = max;
        this.mUnit = unit;
    }

    /**
     * mIsShowDivider stays false unless this constructor is used.
     */
    public SelfDesignSelectionListAdapter(RecyclerView recyclerView, String[] items, int min, int max, String unit,boolean isShowDivider, ListClickListener listener, OnSelfDesignCompletedListener selfDesignListener) {
        this(recyclerView,items,min,max,unit,listener,selfDesignListener);
        mIsShowDivider = isShowDivider;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // Preset rows send clicks to the base adapter's onClick, which handles selection. The
        // custom row instead wires its own confirm button.
        if (viewType == TYPE_NORMAL) {
            View view = mLayoutInflater.inflate(R.layout.popwindow_list_item, parent, false);
            view.setOnClickListener(this);
            holder = new SingleSelectionViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.self_design_layout, parent, false);
            mMinEditText = (EditText) view.findViewById(R.id.min);
            mMaxEditText = (EditText) view.findViewById(R.id.max);
            view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A return value of 1 from the analytics bridge means the click is consumed
                    // and is not handled here.
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        sendSelfDesignValue();
                    }
                }
            });
            holder = new SelfDesignViewHolder(view);
        }
        return holder;
    }


    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The custom row has nothing to bind, and its typed text is left as it is.
        if (holder instanceof SingleSelectionViewHolder) {
            ((SingleSelectionViewHolder) holder).mTextView.setText(mItems[position]);
            holder.setSelected(mSelectedIndex == position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0–2 are preset rows and position 3 is the custom row.
        return position < mItems.length ? TYPE_NORMAL : TYPE_SELF_DESIGN;
    }

    @Override
    public int getItemCount() {
        // One more than the item count, to make room for the custom row.
        return mItems.length + 1;
    }

    public interface OnSelfDesignCompletedListener {
        void onSelfDesignCompleted(long min, long max);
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
            if (mIndicator != null) {
                mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }

            // The divider visibility is applied on every selection change, so it always follows
            // mIsShowDivider.
            mDivider.setVisibility(mIsShowDivider ? View.VISIBLE : View.GONE);
        }
    }

    public class SelfDesignViewHolder extends ItemViewHolder {
        public SelfDesignViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The custom row has no selected look.
         */
        @Override
        public void setSelected(boolean selected) {

        }
    }
}

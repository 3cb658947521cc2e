/*
 * Shows the step tags and tracks the selected one in mSelectedPosition, which starts at 0.
 * onBindViewHolder styles each cell as selected or not from that field. A click reads the holder's
 * current position and moves the selection there. It then rebinds every cell with
 * notifyDataSetChanged, so the old tag loses its highlight, and reports the tapped tag's type to
 * the listener.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerSelectTagBean;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * The step tags above the customer list, one per grid cell. The first tag starts selected, as the
 * list starts with the first step; tapping another tag selects it and reports its step type.
 */
public class CustomerSelectTagAdapter extends RecyclerView.Adapter<CustomerSelectTagAdapter.ViewHolder> {

    private Context mContext;
    private List<CustomerSelectTagBean.StepEnumBean> mData;
    /**
     * Index in mData of the highlighted tag; the default of 0 selects the first tag.
     */
    private int mSelectedPosition;
    private OnSelectTagClickListener mListener;

    public CustomerSelectTagAdapter(Context context, List<CustomerSelectTagBean.StepEnumBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnRVItemClickListener(OnSelectTagClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_select_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        final CustomerSelectTagBean.StepEnumBean item = mData.get(position);
        holder.tagTv.setText(item.desc);
        // Same look as the selected trail tab of the customer detail.
        if (position == mSelectedPosition) {
            holder.tagTv.setTextColor(UIUtils.getColor(R.color.color_ffffffff));
            holder.tagTv.getPaint().setFakeBoldText(true);
            holder.tagTv.setBackground(UIUtils.getDrawable(R.drawable.bg_customer_select_tag));
        } else {
            holder.tagTv.setTextColor(UIUtils.getColor(R.color.color_243238));
            holder.tagTv.getPaint().setFakeBoldText(false);
            holder.tagTv.setBackground(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Tapping the selected tag changes nothing and reloads nothing.
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, so the tap is
                // dropped.
                if (position == mSelectedPosition || position == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectedPosition = position;
                // Rebinding all cells both highlights the new tag and clears the old one.
                notifyDataSetChanged();
                if (mListener != null) {
                    // The listener receives the step type, not the position.
                    mListener.onSelectTagClick(item.type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data shows no tags.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tagTv;

        public ViewHolder(View itemView) {
            super(itemView);
            tagTv = (TextView) itemView.findViewById(R.id.tv_tag_name);
        }
    }

    public interface OnSelectTagClickListener {
        void onSelectTagClick(int selectType);
    }
}

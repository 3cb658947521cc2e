/*
 * Shows house follow-up records in a RecyclerView, using the same row layout and view ids as the
 * list adapter. The constructor stores the caller's list as given. onCreateViewHolder inflates a
 * row and looks up its views once. onBindViewHolder fills them for each position, hiding empty
 * content or role text, and makes the divider invisible on the last row. A null list yields a
 * count of zero, so no row is created or bound.
 */
package com.cydetec.home.house.adapter.detail.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HouseFollowInfoVo;

import java.util.List;

/**
 * 房源跟进记录
 */
public class HouseFollowRecyclerAdapter extends RecyclerView.Adapter<HouseFollowRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private List<HouseFollowInfoVo> items;

    public HouseFollowRecyclerAdapter(Context context, List<HouseFollowInfoVo> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from parent while the RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.house_follow_information_item, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The record is read at the holder's adapter position, while the divider check below uses
        // the position argument.
        final HouseFollowInfoVo item = items.get(holder.getAdapterPosition());
        if (TextUtils.isEmpty(item.content)) {
            holder.mTvDetail.setVisibility(View.GONE);
        } else {
            holder.mTvDetail.setVisibility(View.VISIBLE);
            holder.mTvDetail.setText(StringUtil.trim(item.content));
        }

        holder.mTvName.setText(StringUtil.trim(item.userName));
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (TextUtils.isEmpty(item.roleName)) {
            holder.mTvIdentity.setVisibility(View.GONE);
        } else {
            holder.mTvIdentity.setVisibility(View.VISIBLE);
            holder.mTvIdentity.setText(" · " + StringUtil.trim(item.roleName));
        }
        holder.mTvTab.setText(item.followType);
        holder.mTvCreateTime.setText(StringUtil.trim(item.createTime));

        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height as the others. With 4 items, only position 3 hides its divider, and every other
        // bind sets it visible again for recycled holders.
        if (position == items.size() - 1) {
            holder.mDividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.mDividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * The views are found with findViewById directly, using the same ids the list adapter binds
     * through annotations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDetail;
        TextView mTvName;
        TextView mTvIdentity;
        RoundTextView mTvTab;
        TextView mTvCreateTime;
        View mDividerView;

        ViewHolder(View view) {
            super(view);
            mTvDetail = (TextView) view.findViewById(R.id.tv_detail);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvIdentity = (TextView) view.findViewById(R.id.tv_identity);
            mTvTab = (RoundTextView) view.findViewById(R.id.tv_tab);
            mTvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
            mDividerView = view.findViewById(R.id.divider);
        }
    }
}

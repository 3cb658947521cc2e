/*
 * Binds house follow-up records to the rows of a ResourceListAdapter that inflates
 * house_follow_information_item. bindView reuses a ViewHolder kept in each row view's tag,
 * creating and binding it only the first time that view is seen. It then writes the record's
 * content, user name, role, follow type and creation time. Empty content or an empty role hides
 * its view. The divider is indented 20dp on every row but the last, which spans the full width.
 */
package com.cydetec.home.house.adapter.detail.follow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HouseFollowInfoVo;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.UIUtils;

/**
 * 房源跟进列表适配器
 */
public class HouseFollowListAdapter extends ResourceListAdapter<HouseFollowInfoVo> {

    public HouseFollowListAdapter(Context context) {
        super(context, R.layout.house_follow_information_item);
        // mContext is inherited from the base adapter; bindView reads it to convert dp to pixels
        // for the divider margin.
        mContext = context;
    }

    @Override
    public void bindView(View view, int position, HouseFollowInfoVo item) {

        // Row views are recycled, so the holder stored in the tag saves repeating the view lookups
        // on every bind.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // A recycled row keeps its old visibility, so both branches set visibility explicitly
        // rather than only hiding.
        if (TextUtils.isEmpty(item.content)) {
            viewHolder.mTvDetail.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDetail.setVisibility(View.VISIBLE);
            viewHolder.mTvDetail.setText(StringUtil.trim(item.content));
        }

        viewHolder.mTvName.setText(StringUtil.trim(item.userName));
        viewHolder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (TextUtils.isEmpty(item.roleName)) {
            viewHolder.mTvIdentity.setVisibility(View.GONE);
        } else {
            viewHolder.mTvIdentity.setVisibility(View.VISIBLE);
            // The role is shown after a middle-dot separator, so a role of "Agent" appears as " ·
            // Agent" after the name.
            viewHolder.mTvIdentity.setText(" · " + StringUtil.trim(item.roleName));
        }
        viewHolder.mTvTab.setText(item.followType);
        viewHolder.mTvCreateTime.setText(StringUtil.trim(item.createTime));

        // getCount() - 1 is the last index. With 3 items, positions 0 and 1 get a 20dp indent and
        // position 2 gets 0. Both branches write the margin because a recycled row may still carry
        // the other value.
        if (position < getCount() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mDividerView.getLayoutParams();
            layoutParams.leftMargin = UIUtils.dip2px(mContext, 20);
            viewHolder.mDividerView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mDividerView.getLayoutParams();
            layoutParams.leftMargin = UIUtils.dip2px(mContext, 0);
            viewHolder.mDividerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The ButterKnife.bind call in the constructor fills these annotated fields through the
     * matching ViewBinding class in this package.
     */
    static class ViewHolder {
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_identity)
        TextView mTvIdentity;
        @BindView(R.id.tv_tab)
        RoundTextView mTvTab;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.divider)
        View mDividerView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

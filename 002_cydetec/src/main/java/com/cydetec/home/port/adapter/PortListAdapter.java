/*
 * Fills each row of a port house list from a PortHouseListVo. bindView reuses a ViewHolder cached
 * in the row's tag, then bindValueToViewHolder sets the title, image, the summary built by
 * spliceDesc, a sell or rent price, an update or import time and a status label. The row layout
 * item_port_list is handed to ResourceListAdapter in the constructor.
 */
package com.cydetec.home.port.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.port.model.PortHouseListVo;

public class PortListAdapter extends ResourceListAdapter<PortHouseListVo> {
    public PortListAdapter(Context context) {
        super(context, R.layout.item_port_list);
    }

    @Override
    public void bindView(View convertView, int position, PortHouseListVo item) {
        // The holder is cached as the row's tag, so view lookups happen only the first time a
        // recycled row is bound; later binds reuse it.
        ViewHolder viewHolder = (PortListAdapter.ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new PortListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindValueToViewHolder(mContext, viewHolder, item);
    }

    private void bindValueToViewHolder(Context context, PortListAdapter.ViewHolder viewHolder, PortHouseListVo item) {
        viewHolder.mHouseItemNameTv.setText(item.getTitle());

        ImageUtil.loadCenterCrop(context, item.getProspectImage(), R.drawable.img_default
                , R.drawable.img_default, viewHolder.mHouseItemDisplayIv);

        spliceDesc(viewHolder, item);

        // Delegation type 1 uses the sell price format; every other value, including 0, uses the
        // rent format.
        if (item.getDelegationType() == 1) {
            viewHolder.mTvPrice.setText(String.format(UIUtils.getString(R.string.port_sell_total_price), item.getHousePrice()));
        } else {
            viewHolder.mTvPrice.setText(String.format(UIUtils.getString(R.string.port_rent_total_price), item.getHousePrice()));
        }

        // An update time of 0 counts as never updated, so the import time is shown instead; both
        // use the yyyy-MM-dd HH:mm pattern.
        if (item.getUpdateTime() != 0) {
            viewHolder.mImportTime.setText(String.format(UIUtils.getString(R.string.port_update_time), DateUtil.getDateString(item.getUpdateTime(), DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm"))));
        } else {
            viewHolder.mImportTime.setText(String.format(UIUtils.getString(R.string.port_import_time), DateUtil.getDateString(item.getImportTime(), DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm"))));
        }

        // Only status 1 and 2 set a label and colour; any other status leaves the text and colour
        // from this row's previous binding.
        if (item.getStatus() == 1) {
            viewHolder.mTvStatus.setText("待发布");
            viewHolder.mTvStatus.setTextColor(UIUtils.getColor(R.color.color_9297A6));
        } else if (item.getStatus() == 2) {
            viewHolder.mTvStatus.setText("已发布");
            viewHolder.mTvStatus.setTextColor(UIUtils.getColor(R.color.color_ff5722));
        }
    }

    /**
     * Builds the one-line summary: rooms, then area, floor and orientation. When all four room
     * counts are positive they are joined by dashes, e.g. 3,2,1,2 gives 3-2-1-2. Otherwise each
     * positive count is followed by its unit character, e.g. 3,2,0,1 gives 3室2厅1卫.
     */
    private void spliceDesc(ViewHolder viewHolder, PortHouseListVo item) {
        StringBuilder builder = new StringBuilder();

        if (item.getBedroomAmount() > 0 && item.getLivingRoomAmount() > 0
                && item.getKitchenAmount() > 0 && item.getBathroomAmount() > 0) {
            // 四个
            builder.append(item.getBedroomAmount()).append("-")
                    .append(item.getLivingRoomAmount()).append("-")
                    .append(item.getKitchenAmount()).append("-")
                    .append(item.getBathroomAmount());
        } else {
            if (item.getBedroomAmount() > 0) {
                builder.append(item.getBedroomAmount()).append("室");
            }
            if (item.getLivingRoomAmount() > 0) {
                builder.append(item.getLivingRoomAmount()).append('厅');
            }
            if (item.getKitchenAmount() > 0) {
                builder.append(item.getKitchenAmount()).append('厨');
            }
            if (item.getBathroomAmount() > 0) {
                builder.append(item.getBathroomAmount()).append('卫');
            }
        }

        // The separator is added even if the builder is still empty, so with no positive room
        // count but an area the text starts with " | ".
        if (item.getHouseArea() > 0) {
            builder.append(" | ");
            builder.append(MathUtils.subZeroArea(String.valueOf(item.getHouseArea()))).append("平");
        }

        // The floor part needs both values positive, e.g. floor 5 of 18 appends " | 5/18层".
        if (item.getFloorNum() > 0 && item.getTotalFloor() > 0) {
            builder.append(" | ");
            builder.append(item.getFloorNum()).append("/").append(item.getTotalFloor()).append('层');
        }

        if (!TextUtils.isEmpty(item.getHouseOrientationName())) {
            builder.append(" | ");
            builder.append(item.getHouseOrientationName());
        }

        viewHolder.mHouseItemInfoTv.setText(builder.toString());
    }


    /**
     * Fields are package-private so the binding class in the same package can assign them;
     * ButterKnife.bind fills them from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.house_item_display_iv)
        ImageView mHouseItemDisplayIv;

        @BindView(R.id.house_item_display_container)
        RelativeLayout mHouseItemDisplayContainer;

        @BindView(R.id.house_item_name_tv)
        TextView mHouseItemNameTv;

        @BindView(R.id.house_item_info_tv)
        TextView mHouseItemInfoTv;

        @BindView(R.id.tv_price)
        TextView mTvPrice;

        @BindView(R.id.import_time)
        TextView mImportTime;

        @BindView(R.id.house_item_info_root)
        RelativeLayout mHouseItemInfoRoot;

        @BindView(R.id.tv_source)
        TextView mTvSource;

        @BindView(R.id.btn_publish)
        RoundTextView mBtnPublish;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        ViewHolder(View view) {
            // The Unbinder returned here is dropped, so the views stay referenced for as long as
            // the holder lives in the row's tag.
            ButterKnife.bind(this, view);
        }
    }
}

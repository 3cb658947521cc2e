/*
 * Binds PortSugItem entries into item_matrial_search_sug rows. The community name is the title,
 * the district and business circle are joined by a middle dot, and the material count is followed
 * by a fixed unit suffix.
 */
package com.cydetec.home.port.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.port.model.PortSugItem;

/**
 * Material suggestions: a community per row, with its district and business circle and the count
 * of its materials.
 */
public class MatrialSearchSugAdapter extends ResourceListAdapter<PortSugItem> {

    public MatrialSearchSugAdapter(Context context) {
        super(context, R.layout.item_matrial_search_sug);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View convertView, int position, PortSugItem item) {
        ViewHolder holder;
        // The holder is built once per row view and kept in its tag.
        if (convertView.getTag() == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvMainTitle.setText(item.resblockName);
        // Both names go through StringUtil.trim before joining, and the separator is added even
        // when one side is empty.
        holder.mTvSubTitle.setText(StringUtil.trim(item.districtName) + " · " + StringUtil.trim(item.bizCircleName));
        // count is concatenated as is, so a count of 12 shows as 12 followed by the unit.
        holder.mTvCount.setText(item.count + "套");
    }

    /**
     * Holds the three text views so findViewById runs only once per row view.
     */
    static class ViewHolder {
        TextView mTvMainTitle;
        TextView mTvSubTitle;
        TextView mTvCount;

        ViewHolder(View view) {
            mTvMainTitle = (TextView) view.findViewById(R.id.tv_main_title);
            mTvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            mTvCount = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}

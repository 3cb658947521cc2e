/*
 * Lists houses for picking. Each row is drawn by HouseListAdapter's shared binding, and then a
 * checked or unchecked icon is set from the item's isChecked flag.
 */
package com.cydetec.home.house.adapter.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.adapter.source.HouseListAdapter;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;

import java.util.List;

/**
 * <p>
 * 选择房源列表的adapter
 */
public class HouseSelectListAdapter extends ResourceListAdapter<HouseSelectListVo> {

    public HouseSelectListAdapter(Context context) {
        super(context, R.layout.house_source_list_item);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View convertView, int position, final HouseSelectListVo item) {
        // This must run before the lines below. It creates the tagged ViewHolder, and it sets vrIv
        // visibility, which is then overridden here.
        HouseListAdapter.bindValueToView(mContext, convertView, item);

        HouseListAdapter.ViewHolder vh = (HouseListAdapter.ViewHolder) convertView.getTag();
        vh.selectStatusIv.setVisibility(View.VISIBLE);
        vh.selectStatusIv.setImageResource(item.isChecked ?
                R.drawable.house_select_checked_status : R.drawable.house_select_unchecked_status);
        // The VR badge is hidden in this list even when the shared binding showed it.
        vh.vrIv.setVisibility(View.GONE);
    }

    /**
     * Returns the adapter's own list field, not a copy. Changes made through it change the
     * adapter's data.
     */
    public List<HouseSelectListVo> getItems() {
        return mData;
    }
}

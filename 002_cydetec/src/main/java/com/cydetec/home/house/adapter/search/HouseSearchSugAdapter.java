/*
 * Shows search suggestions, one row per SugItem, as a name line, a district and business-circle
 * line, and a count line. bindView keeps one ItemHolder per row view in the view's tag, so the
 * three TextView lookups run only the first time a row view is bound. Later binds of the same view
 * reuse them.
 */
package com.cydetec.home.house.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.bean.search.SugItem;
import com.cydetec.home.library.core.base.ResourceListAdapter;

public class HouseSearchSugAdapter extends ResourceListAdapter<SugItem> {

    public HouseSearchSugAdapter(Context context) {
        super(context, R.layout.house_search_sug_item);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View convertView, int position, SugItem item) {
        ItemHolder itemHolder;
        // A row view with no tag is new, so its views are looked up once and stored. A reused view
        // already holds an ItemHolder.
        if (convertView.getTag() == null) {
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        // The data comes from getItem(position), not from the item parameter.
        SugItem data = getItem(position);
        String resblockName = StringUtil.trim(data.resblockName);
        // Names longer than 10 characters are cut: a 12-character name keeps its first 10
        // characters plus "..", which is 12 characters shown.
        if (resblockName.length() > 10) {
            resblockName = resblockName.substring(0, 10) + "..";
        }
        itemHolder.mTvMainTitle.setText(resblockName);
        itemHolder.mTvSubTitle.setText(StringUtil.trim(data.districtName) + " · " + StringUtil.trim(data.bizCircleName));
        // The count is followed by "套", so a count of 5 shows as "5套".
        itemHolder.mTvCount.setText(data.count + "套");
    }

    public class ItemHolder {
        TextView mTvMainTitle;
        TextView mTvSubTitle;
        TextView mTvCount;

        ItemHolder(View convertView) {
            mTvMainTitle = (TextView) convertView.findViewById(R.id.tv_main_title);
            mTvSubTitle = (TextView) convertView.findViewById(R.id.tv_sub_title);
            mTvCount = (TextView) convertView.findViewById(R.id.tv_count);
        }
    }
}

/*
 * Multi-choice list adapter. Each row shows the trimmed value of its KeyVal. Rows whose item is in
 * mCurrentItems are coloured main_orange, and the rest color_333333. Membership is checked with
 * List.contains, so it depends on KeyVal's equals: a selected item must be equal to a data item,
 * not just sit at the same position.
 */
package com.cydetec.home.library.core.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class MutiListAdapter extends ArrayAdapter<KeyVal> {
    private List<KeyVal> mInfos = new ArrayList<>();
    /**
     * Selected items, or null for none highlighted. The list is kept by reference, so after
     * editing it callers call setCurrentItems again to redraw.
     */
    private List<KeyVal> mCurrentItems;
    protected LayoutInflater mInflater;
    protected Context context;

    public MutiListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2);
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null data list counts as empty.
        return (null == mInfos) ? 0 : mInfos.size();
    }

    @Override
    public KeyVal getItem(int position) {
        // Positions at or past the end return null.
        return (null == mInfos || mInfos.isEmpty() || position >= mInfos
                .size()) ? null : mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDatas(List<KeyVal> infos) {
        mInfos = infos;
        notifyDataSetChanged();
    }

    public List<KeyVal> getDatas() {
        return mInfos;
    }

    public void setCurrentItems(List<KeyVal> currentItems) {
        this.mCurrentItems = currentItems;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_base_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // getView reads item.value directly. This works for positions below getCount, where
        // getItem returns the stored entry.
        KeyVal item = getItem(position);
        holder.tv_item.setText(StringUtil.trim(item.value));
        // Example: with data A, B, C and current items [C], only the third row turns orange. The
        // else branch resets recycled rows.
        if (mCurrentItems != null
                && mCurrentItems.contains(item)) {
            holder.tv_item.setTextColor(UIUtils.getColor(R.color.main_orange));
        } else {
            holder.tv_item.setTextColor(UIUtils.getColor(R.color.color_333333));
        }
        return convertView;
    }

    private static class ItemHolder {
        public TextView tv_item;

        public ItemHolder(View view) {
            tv_item = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}

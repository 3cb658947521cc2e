/*
 * Single-choice list adapter for BaseDialog. It keeps its own list in mInfos instead of
 * ArrayAdapter's storage, and count, items and ids all come from that list. getView shows the
 * trimmed getItemData text. The row at currentPosition is coloured main_orange and every other row
 * color_253238. Rows are recycled through an ItemHolder stored in each row's tag.
 */
package com.cydetec.home.library.core.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogListAdapter<D> extends ArrayAdapter<D> {
    private List<D> mInfos = new ArrayList<>();
    /**
     * A value of -1 means no row is highlighted. setCurrentPosition redraws the list whenever it
     * changes.
     */
    public int currentPosition = -1;
    protected LayoutInflater mInflater;
    protected Context context;

    public BaseDialogListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2);
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setDatas counts as empty rather than failing.
        return (null == mInfos) ? 0 : mInfos.size();
    }

    @Override
    public D getItem(int position) {
        // Positions at or past the end return null, so getItemData can receive null.
        return (null == mInfos || mInfos.isEmpty() || position >= mInfos
                .size()) ? null : mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDatas(List<D> infos) {
        // Keeps the caller's list reference. Later edits to that list show after the next
        // notifyDataSetChanged.
        mInfos = infos;
        notifyDataSetChanged();
    }

    public List<D> getDatas() {
        return mInfos;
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

        holder.tv_item.setText(StringUtil.trim(getItemData(getItem(position))));
        // Example: with currentPosition 2, only the third row is orange. The else branch resets
        // recycled rows that were highlighted earlier.
        if (currentPosition == position) {
            holder.tv_item.setTextColor(UIUtils.getColor(R.color.main_orange));
        } else {
            holder.tv_item.setTextColor(UIUtils.getColor(R.color.color_253238));
        }
        return convertView;
    }

    protected abstract String getItemData(D data);

    public static class ItemHolder {
        public LinearLayout ll_item;
        public TextView tv_item;

        public ItemHolder(View view) {
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_item = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}

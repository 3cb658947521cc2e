/*
 * ListView adapter that shows items under group headings. setDatas copies the input into mData
 * with a null inserted before the first item and before each item whose getGroupTitle differs from
 * the one before it. getItemViewType treats each null as a title row, and getView inflates either
 * the shared title layout or the subclass row layout and binds a title from the item right after
 * the null. Positions passed to bindView count the inserted title rows.
 */
package com.cydetec.home.library.core.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupListAdapter<T> extends BaseDataAdapter<T> {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NORMAL = 0;
    protected final LayoutInflater mInflater;
    protected Context mContext;
    private List<T> mData;
    private final int mResId;

    public GroupListAdapter(Context context, int resId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResId = resId;

    }

    @Override
    public void setDatas(List<T> datas) {
        // A fresh list is built each time; null or empty input gives an empty list, so no title is
        // shown.
        mData = new ArrayList<T>();

        //插入标题
        if (!CollectionUtil.isEmpty(datas)) {
            mData.add(null);//第一个标题
            mData.add(datas.get(0));
            for (int i = 1; i < datas.size(); i++) {
                // Example: titles A, A, B give [null, a1, a2, null, b1], a count of 5. Only
                // neighbours are compared, so A, B, A yields three titles.
                if (!TextUtils.equals(getGroupTitle(datas.get(i)), getGroupTitle(datas.get(i - 1)))) {
                    mData.add(null);//添加标题
                }
                mData.add(datas.get(i));
            }
        }

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        View layout = convertView;
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                if (layout == null) {
                    layout = mInflater.inflate(mResId, parent, false);
                }
                bindView(layout, position, getItem(position));
                break;
            case TYPE_TITLE:
                if (layout == null) {
                    layout = mInflater.inflate(R.layout.list_group_title_item, parent, false);
                }
                // The next item always exists, because every inserted null is followed by the item
                // that starts its group.
                bindTitleView(layout, getItem(position + 1));
                break;
        }

        return layout;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView hand back only a convertView of the same type, so a recycled
        // title view is never bound as a row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) == null ? TYPE_TITLE : TYPE_NORMAL;
    }


    private void bindTitleView(View convertView, T item) {
        TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
        textView.setText(getGroupTitle(item));
    }


    /**
     * 返回item的分组标题；相邻item标题不同时，将insert 一个标题在后者前面
     */
    protected abstract String getGroupTitle(T targetItem1);

    protected abstract void bindView(View layout, int position, T target);
}

/*
 * ListView adapter for a single row layout. getView reuses convertView or inflates resId, then
 * passes the row, position and item to the subclass's bindView. setDatas only replaces the list
 * reference and does not notify; BaseLinkCustomListFragment calls notifyDataSetChanged itself
 * after setDatas.
 */
package com.cydetec.home.library.core.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public abstract class ResourceListAdapter<T> extends BaseDataAdapter<T> {

    protected final LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mData;

    private final int mResId;

    public ResourceListAdapter(Context context, int resId) {
        this(context, resId, null);
    }

    public ResourceListAdapter(Context context, int resId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResId = resId;
        mData = datas;
    }

    public Resources getResource() {
        return mContext.getResources();
    }

    @Override
    public void setDatas(List<T> datas) {
        this.mData = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the count return null, so bindView can receive a null item.
        return getCount() > position ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        //加载子view
        View layout = convertView;
        if (layout == null) {
            layout = mInflater.inflate(mResId, parent, false);
        }
        //绑定数据
        bindView(layout, position, getItem(position));
        return layout;
    }

    public abstract void bindView(View convertView, int position, T item);
}

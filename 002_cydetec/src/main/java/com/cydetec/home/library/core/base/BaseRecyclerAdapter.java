/*
 * RecyclerView adapter that holds a list of items and hands each row's binding to bindData. It is
 * itself a View.OnClickListener: when registered on row views, onClick finds the holder containing
 * the clicked view through mRecyclerView, reads its adapter position and passes the row view,
 * position and item to the OnItemClickListener. setData replaces the list and redraws every row.
 */
package com.cydetec.home.library.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> implements View.OnClickListener {

    protected List<T> mData;
    protected final Context mContext;
    private OnItemClickListener mOnItemClickListener;
    protected RecyclerView mRecyclerView;
    protected LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context ctx, List<T> data, RecyclerView recyclerView) {
        // A null list becomes an empty one so counting and binding work before setData.
        mData = data == null ? new ArrayList<T>() : data;
        mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
        mRecyclerView = recyclerView;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public abstract void bindData(E viewHolder, int position, T bean);

    @Override
    public void onBindViewHolder(E holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // setData may store null, so the count falls back to 0.
        return mData != null ? mData.size() : 0;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // The clicked view may be any child of a row; findContainingViewHolder walks up to the
        // row's holder, and mOnItemClickListener must be set before clicks arrive.
        E viewHolder = (E) mRecyclerView.findContainingViewHolder(v);
        int position = viewHolder.getAdapterPosition();
        mOnItemClickListener.onItemClick(viewHolder.itemView, position, mData.get(position));
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T bean);
    }
}

/*
 * Shows an organisation's member rows or, when there are none, one placeholder row whose kind is
 * held in mState. showLoadingView and showEmptyView clear the items and pick the placeholder.
 * setItems replaces the items and resets the placeholder to empty, so an empty list shows the
 * empty row. The view types of real rows come from the items themselves.
 */
package com.cydetec.sdk.chatui.contacts.org;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.org.listitem.IOrgListItem;
import com.cydetec.sdk.chatui.contacts.org.listitem.OrgUserListItem;
import com.cydetec.sdk.chatui.init.ChatUiSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of an organisation, or a loading or empty row.
 */
public class OrgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any view type other than these two placeholders is built as an OrgUserListItem holder.
     */
    private static final int TYPE_LOADING = -1;
    private static final int TYPE_EMPTY = -2;

    private final Object mImageLoadTag;
    private final List<IOrgListItem> mItems = new ArrayList<>();
    /**
     * Used only while mItems is empty.
     */
    private int mState = TYPE_EMPTY;

    public OrgListAdapter(@NonNull Object imageLoadTag) {
        mImageLoadTag = imageLoadTag;
    }

    public void showLoadingView() {
        mItems.clear();
        mState = TYPE_LOADING;
        notifyDataSetChanged();
    }

    public void showEmptyView() {
        mItems.clear();
        mState = TYPE_EMPTY;
        notifyDataSetChanged();
    }

    /**
     * null or no items shows the empty view.
     */
    public void setItems(@Nullable List<IOrgListItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Reset so that a later empty list shows the empty row, not the loading one.
        mState = TYPE_EMPTY;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, the only row is position 0, and it takes the placeholder type.
        return mItems.isEmpty() ? mState : mItems.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOADING:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chatui_view_loading, parent, false)) {
                };
            case TYPE_EMPTY:
                return new RecyclerView.ViewHolder(ChatUiSdk.getBusinessDependency()
                        .getNoDataView(parent.getContext(), parent, false, 0)) {
                };
            default:
                return OrgUserListItem.onCreateViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the loading row needs binding, to start its progress bar; the empty row needs none.
        if (mItems.isEmpty()) {
            if (mState == TYPE_LOADING) {
                ((ContentLoadingProgressBar) holder.itemView.findViewById(R.id.loading_progress_bar)).show();
            }
            return;
        }
        mItems.get(position).onBindViewHolder(holder, mImageLoadTag);
    }

    @Override
    public int getItemCount() {
        // An empty list still counts one row, for the placeholder.
        return mItems.isEmpty() ? 1 : mItems.size();
    }
}

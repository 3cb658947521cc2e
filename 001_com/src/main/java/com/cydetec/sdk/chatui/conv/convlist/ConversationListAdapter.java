/*
 * Adapts a list of IConvListItem rows to a RecyclerView. Each row supplies its own view type and
 * binds itself, and the adapter passes it both contexts, the search context and the image tag. It
 * also remembers which item each holder last showed, so recycling reaches that same item.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListConvBaseItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListEmptyViewListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListLoadingViewListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.IConvListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Rows of the conversation list: loading until the first setDataList, the business's empty view
 * for no rows.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mPluginContext;
    private final Context mActivityContext;
    private final Object mImageLoadTag;
    private final List<IConvListItem> mItems = new ArrayList<>();
    /**
     * Weak keys keep this map from holding holders alive. Entries are removed when their holder is
     * recycled.
     */
    private final WeakHashMap<RecyclerView.ViewHolder, IConvListItem> mBoundItems = new WeakHashMap<>();
    private SearchContext mSearchContext;

    public ConversationListAdapter(@NonNull Context pluginContext, @NonNull Context activityContext, @NonNull Object imageLoadTag) {
        mPluginContext = pluginContext;
        mActivityContext = activityContext;
        mImageLoadTag = imageLoadTag;
        // The list starts with a single loading row. It stays until the first setDataList replaces
        // it, so getItemCount is never 0.
        mItems.add(new ConvListLoadingViewListItem());
    }

    public void setSearchContext(@Nullable SearchContext searchContext) {
        // Used at the next bind only; rows already bound are not redrawn by this call.
        mSearchContext = searchContext;
    }

    /**
     * null or an empty list shows the empty view.
     */
    public void setDataList(@Nullable List<IConvListItem> items) {
        // The old rows are dropped in every case. A null or empty list leaves exactly one
        // empty-view row, so the list never has zero rows.
        mItems.clear();
        if (items == null || items.isEmpty()) {
            mItems.add(new ConvListEmptyViewListItem());
        } else {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 builds the empty-view holder and 2 builds the loading holder. Every other
        // type shares the conversation row holder, so each remaining item must bind into that
        // holder.
        switch (viewType) {
            case 1:
                return ConvListEmptyViewListItem.onCreateViewHolder(inflater, parent);
            case 2:
                return ConvListLoadingViewListItem.onCreateViewHolder(inflater, parent);
            default:
                return ConvListConvBaseItem.onCreateViewHolder(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IConvListItem item = mItems.get(position);
        // Records the item that is bound, so onViewRecycled tells that item even if setDataList
        // has since replaced mItems.
        mBoundItems.put(holder, item);
        item.onBindViewHolder(mActivityContext, mPluginContext, holder, position, mSearchContext, mImageLoadTag);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Removing the entry both fetches the item and forgets the holder. A holder that was never
        // bound gets null and is skipped.
        IConvListItem item = mBoundItems.remove(holder);
        if (item != null) {
            item.onViewRecycled(holder);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}

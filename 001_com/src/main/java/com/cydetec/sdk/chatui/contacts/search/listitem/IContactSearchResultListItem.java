package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;

/**
 * A row of a contacts search result list; the view type tells which holder it binds.
 */
public interface IContactSearchResultListItem {
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, @NonNull SearchContext searchContext);

    int getItemViewType();
}

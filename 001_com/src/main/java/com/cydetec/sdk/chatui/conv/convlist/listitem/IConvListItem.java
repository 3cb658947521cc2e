/*
 * Contract that every conversation-list row implements: it reports its latest message time and
 * view type, binds itself into a recycled holder, and releases that holder when it is recycled.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;

public interface IConvListItem {
    long getLatestMsgTime();

    int getItemViewType();

    void onBindViewHolder(Context activityContext, Context pluginContext, RecyclerView.ViewHolder holder,
                          int position, SearchContext searchContext, Object loadImageTag);

    void onViewRecycled(RecyclerView.ViewHolder holder);
}

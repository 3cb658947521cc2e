package com.cydetec.sdk.chatui.contacts.org.listitem;

import android.support.v7.widget.RecyclerView;

/**
 * A row of an organisation's member list.
 */
public interface IOrgListItem {
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object imageLoadTag);

    int getItemViewType();
}

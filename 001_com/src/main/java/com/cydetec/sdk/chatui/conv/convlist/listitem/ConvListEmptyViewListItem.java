/*
 * List row shown when the conversation list has no data. The view comes from the business
 * dependency, and binding and recycling do nothing. It has no message time, so it must never be
 * sorted with the conversation rows.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.init.ChatUiSdk;

/**
 * 会话列表无数据时显示的空布局条目
 */

public class ConvListEmptyViewListItem implements IConvListItem {

    public static RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The no-data view is built by the business dependency with attachToRoot false, using the
        // parent's context.
        View noDataView = ChatUiSdk.getBusinessDependency().getNoDataView(parent.getContext(), parent, false, 1);
        return new EmptyViewHolder(noDataView);
    }

    /**
     * Always throws AssertionError, so any sort or merge that reads message times must leave this
     * row out.
     */
    @Override
    public long getLatestMsgTime() {
        // 空布局没有最近会话的发言时间
        throw new AssertionError("empty view do not have msg time");
    }

    @Override
    public int getItemViewType() {
        // Type 1 keeps this row apart from the conversation rows (0) and the loading row (2).
        return 1;
    }

    @Override
    public void onBindViewHolder(Context activityContext, Context pluginContext, RecyclerView.ViewHolder viewHolder, int position, SearchContext searchContext, Object loadImageTag) {

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

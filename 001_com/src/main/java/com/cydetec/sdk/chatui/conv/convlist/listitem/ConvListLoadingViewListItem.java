/*
 * List row shown while the conversation list is loading. Binding shows the progress bar and
 * recycling hides it, so a reused holder does not keep a spinner running. Like the empty row, it
 * has no message time and throws if one is asked for.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;

/**
 * 会话列表加载中显示的 loading 条目
 */

public class ConvListLoadingViewListItem implements IConvListItem {

    /**
     * Inflates the loading layout with attachToRoot false; the RecyclerView attaches it.
     */
    public static RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.chatui_view_loading, parent, false);
        return new LoadingViewHolder(view);
    }

    /**
     * Always throws AssertionError, so callers that sort by time must leave this row out.
     */
    @Override
    public long getLatestMsgTime() {
        // loading 布局没有最近会话的发言时间
        throw new AssertionError("empty view do not have msg time");
    }

    @Override
    public int getItemViewType() {
        // Type 2 keeps this holder apart from the conversation rows (0) and the empty row (1).
        return 2;
    }

    /**
     * ContentLoadingProgressBar.show waits a short delay before it appears, so a quick load never
     * flashes the spinner.
     */
    @Override
    public void onBindViewHolder(Context activityContext, Context pluginContext, RecyclerView.ViewHolder viewHolder, int position, SearchContext searchContext, Object loadImageTag) {
        ((LoadingViewHolder) viewHolder).loadingProgressBar.show();
    }

    /**
     * Hiding on recycle cancels any pending show before the holder is reused.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((LoadingViewHolder) viewHolder).loadingProgressBar.hide();
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        ContentLoadingProgressBar loadingProgressBar;

        LoadingViewHolder(View itemView) {
            super(itemView);
            // The layout must contain a ContentLoadingProgressBar with id loading_progress_bar, or
            // the cast fails.
            loadingProgressBar = (ContentLoadingProgressBar) itemView.findViewById(R.id.loading_progress_bar);
        }
    }
}

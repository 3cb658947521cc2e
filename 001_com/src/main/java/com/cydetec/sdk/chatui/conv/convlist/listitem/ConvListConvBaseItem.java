/*
 * Abstract base for conversation-style rows in the conversation list: it creates the shared row
 * holder and sets the row background from the pinned state. Subclasses supply isStickTop and the
 * rest of the binding, and must call this onBindViewHolder first. Each subclass reports view type
 * 0, so every conversation-style row is built by the same onCreateViewHolder and reuses the same
 * ConvItemViewHolder.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;

/**
 * 会话列表中会话类条目的抽象基类
 */

public abstract class ConvListConvBaseItem implements IConvListItem {

    /**
     * Inflates the shared row layout with attachToRoot false, because RecyclerView attaches the
     * returned holder's view to the parent itself.
     */
    public static RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.chatui_fragment_conversation_list_item, parent, false);
        return new ConvItemViewHolder(view);
    }

    @Override
    public final int getItemViewType() {
        // Final so every subclass maps to type 0, the type whose holder this class's
        // onCreateViewHolder builds; the empty row uses 1 and the loading row uses 2.
        return 0;
    }

    @Override
    @CallSuper
    public void onBindViewHolder(Context activityContext, Context pluginContext, RecyclerView.ViewHolder viewHolder, int position, SearchContext searchContext, Object loadImageTag) {
        // Both branches set a color, so a recycled holder never keeps the background of the row it
        // showed before. Pinned rows get chatui_background and all others get white.
        if (isStickTop()) {
            ((ConvItemViewHolder) viewHolder).containerView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.chatui_background));
        } else {
            ((ConvItemViewHolder) viewHolder).containerView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.white));
        }
    }

    public abstract boolean isStickTop();

    /**
     * Looks up every child view once, when the holder is created, so binding only fills in values.
     * Subclasses cast the RecyclerView holder to this type, which holds only if the adapter built
     * it through ConvListConvBaseItem.onCreateViewHolder.
     */
    public static class ConvItemViewHolder extends RecyclerView.ViewHolder {

        public View containerView;
        public TextView agentNameTextView;
        public TextView chatContentTextView;
        public TextView timestampTextView;
        public ImageView msgStatusImageView;

        public View avatarRedPointView;
        public ImageView avatarImageView;

        public TextView orgNameTextView;
        public TextView unreadOrDoNotDisturbTextView;

        public ConvItemViewHolder(View itemView) {
            super(itemView);

            containerView = ViewHelper.findView(itemView, R.id.conversation_list_item_container);
            avatarImageView = (ImageView) ViewHelper.findView(itemView, R.id.iv_avatar_image);
            avatarRedPointView = ViewHelper.findView(itemView, R.id.view_conv_list_avatar_red_point);

            agentNameTextView = (TextView) ViewHelper.findView(itemView, R.id.tv_agent_name);
            orgNameTextView = (TextView) ViewHelper.findView(itemView, R.id.tv_org_name);
            timestampTextView = (TextView) ViewHelper.findView(itemView, R.id.tv_timestamp);
            chatContentTextView = (TextView) ViewHelper.findView(itemView, R.id.tv_chat_content);
            unreadOrDoNotDisturbTextView = (TextView) ViewHelper.findView(itemView, R.id.tv_unread_count_or_do_not_disturb);
            msgStatusImageView = (ImageView) ViewHelper.findView(itemView, R.id.iv_msg_status);
        }
    }
}

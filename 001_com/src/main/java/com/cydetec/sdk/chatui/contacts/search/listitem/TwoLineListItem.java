/*
 * Binds one two-line search result row from values that a subclass supplies: avatar URL, name,
 * match text, button visibility and click listeners. onCreateViewHolder inflates the layout and
 * creates the private holder. onBindViewHolder casts to that holder and applies every value on
 * each bind, so a recycled holder keeps nothing from its earlier item. An adapter has to pair
 * VIEW_TYPE with this onCreateViewHolder, or the cast in bind fails.
 */
package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;

/**
 * A search result row of two lines: avatar, name and what matched, with optional call and chat
 * buttons. Subclasses give the texts and actions.
 */
public abstract class TwoLineListItem implements IContactSearchResultListItem {
    /**
     * Must differ from the view types of any other rows in the same list, since it picks this
     * holder.
     */
    public static final int VIEW_TYPE = 3;

    /**
     * Static, so an adapter can create the holder for VIEW_TYPE before it has any item.
     */
    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatui_contacts_search_result_list_two_line_item, parent, false);
        return new ViewHolder(rootView);
    }

    protected abstract String getAvatarUrl();

    protected abstract void setupNameTextView(@NonNull TextView textView, @NonNull Context context,
                                              @NonNull SearchContext searchContext);

    @Nullable
    protected abstract View.OnClickListener getGoToChatOnClickListener();

    protected abstract int getCallPhoneVisibility();

    @Nullable
    protected abstract View.OnClickListener getCallPhoneOnClickListener();

    @Nullable
    protected abstract CharSequence getMatchContentText(@NonNull Context context, @NonNull SearchContext searchContext);

    protected abstract View.OnClickListener getItemOnClickListener();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, @NonNull SearchContext searchContext) {
        // Throws ClassCastException if the holder was not created by onCreateViewHolder above.
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = viewHolder.itemView.getContext();
        // The same dimension is used for both width and height, so the avatar is square.
        ConvUiHelper.loadAvatar(context, getAvatarUrl(), holder.avatar, R.dimen.chatui_contacts_list_avatar_size,
                R.dimen.chatui_contacts_list_avatar_size, false, context);
        setupNameTextView(holder.name, context, searchContext);
        CharSequence match = getMatchContentText(context, searchContext);
        holder.matchContent.setText(match);
        // Hidden when null or empty, which leaves only the name line.
        holder.matchContent.setVisibility(TextUtils.isEmpty(match) ? View.GONE : View.VISIBLE);
        View.OnClickListener chatListener = getGoToChatOnClickListener();
        // The chat button shows only when there is a listener; setting null also removes the
        // listener from the holder's earlier item.
        holder.goToChat.setVisibility(chatListener == null ? View.GONE : View.VISIBLE);
        holder.goToChat.setOnClickListener(chatListener);
        // Visibility comes straight from the subclass as a View visibility value, whether or not a
        // call listener is given.
        holder.callPhone.setVisibility(getCallPhoneVisibility());
        holder.callPhone.setOnClickListener(getCallPhoneOnClickListener());
        // Set on every bind, so a recycled row does not keep the earlier item's action.
        holder.itemView.setOnClickListener(getItemOnClickListener());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Looks up the child views once per holder, not on every bind.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView matchContent;
        final ImageButton callPhone;
        final ImageButton goToChat;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = ViewHelper.findView(itemView, R.id.chatui_iv_contacts_avatar);
            name = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_user_name);
            matchContent = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_content_description);
            callPhone = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_call_phone);
            goToChat = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_send_msg);
        }
    }
}

/*
 * Shows one message that matched the search inside a single conversation. Each row holds the
 * sender's avatar, name and organisation, the formatted send time, and the message text with the
 * keyword highlighted. The static onCreateViewHolder inflates the layout and builds the
 * ViewHolder, and onBindViewHolder fills that holder. A row click opens the chat activity for the
 * message's conversation and asks it to scroll to that message.
 */
package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.content.Context;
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
import com.cydetec.sdk.chatui.contacts.search.SearchResultUtil;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.chat.ChatActivity;
import com.cydetec.sdk.chatui.conv.chat.ChatFragment;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IUserInfo;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.ChatDateUtil;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

/**
 * 某会话下消息记录条目
 *
 */
public class MsgRecordForSingleConvItem implements IContactSearchResultListItem {
    private final Msg mMsg;
    private final ShortUserInfo mShortUserInfo;

    public MsgRecordForSingleConvItem(Msg msg, ShortUserInfo sui) {
        mMsg = msg;
        mShortUserInfo = sui;
    }

    /**
     * This static factory inflates with attachToRoot false, so the returned view is not yet added
     * to parent.
     */
    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.chatui_contacts_search_result_list_msg_record_for_conv_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                 @NonNull final SearchContext searchContext) {
        // The cast needs a holder made by this class's onCreateViewHolder, or it throws
        // ClassCastException.
        ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        final Context context = viewHolder.itemView.getContext();
        // The list avatar dimension is used for both width and height.
        ConvUiHelper.loadAvatar(context, mShortUserInfo.avatar, itemViewHolder.mAvatarImageView,
                R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size,
                false, context);
        ContactsUiHelper.setupUserName(mShortUserInfo, itemViewHolder.mNameTextView);
        ContactsUiHelper.setupOrgName(mShortUserInfo, itemViewHolder.mOrgTextView);
        itemViewHolder.mDateTextView.setText(ChatDateUtil.formatChatTime(mMsg.getSendTime()));
        // The message body goes through highlightHistoryText with the keyword currently held in
        // SearchContext.
        itemViewHolder.mMatchContentTextView.setText(SearchResultUtil.highlightHistoryText(mMsg.getMsgContent(), searchContext.getSearchKeyword()));
        // A fresh listener is set on every bind, so a recycled row does not keep the target of the
        // item it showed before.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat intent is built with ChatFragment.intent, given the message's
                // conversation id and the message id to scroll to, and the result of get() goes to
                // the host's business dependency, which does the jump.
                final IUserInfo iUserInfo = ChatFragment.intent(context, ChatActivity.class);
                ChatUiSdk.getBusinessDependency().jumpToChatActivity(context, iUserInfo
                        .convId(mMsg.getConvId()).scrollToMsg(mMsg.getMsgId()).get());
            }
        });
    }

    @Override
    public int getItemViewType() {
        // View type 5, which differs from the 4 and 2 returned by the other items here.
        return 5;
    }

    /**
     * Looks up the five views by id once when the holder is made, so each bind only sets their
     * contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mAvatarImageView;
        final TextView mNameTextView;
        final TextView mOrgTextView;
        final TextView mDateTextView;
        final TextView mMatchContentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImageView = ViewHelper.findView(itemView, R.id.chatui_iv_contacts_avatar);
            mNameTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_user_name);
            mOrgTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_org_name);
            mDateTextView = ViewHelper.findView(itemView, R.id.chatui_tv_msg_date);
            mMatchContentTextView = ViewHelper.findView(itemView, R.id.chatui_tv_msg_content);
        }
    }
}

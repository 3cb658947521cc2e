/*
 * Sums up the message-search hits for one conversation as a two-line row. The row shows the
 * conversation avatar and title, then a second line that depends on how many messages are in
 * MsgRecordSearchBean.msgs. With more than one, the line shows a count and a click opens
 * SingleSearchActivity to list that conversation's matches. With exactly one, the line shows that
 * message highlighted and a click opens the chat scrolled to it. With none, the text and the click
 * handler are cleared.
 */
package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.contacts.search.SearchResultUtil;
import com.cydetec.sdk.chatui.contacts.search.SingleSearchActivity;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.chat.ChatActivity;
import com.cydetec.sdk.chatui.conv.chat.ChatFragment;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IUserInfo;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.MsgRecordSearchBean;

/**
 * 消息记录总览：两行条目
 *
 */
public class MsgRecordTotalTwoLineItem implements IContactSearchResultListItem {
    private final MsgRecordSearchBean mMsgRecordSearchBean;

    public MsgRecordTotalTwoLineItem(@NonNull MsgRecordSearchBean bean) {
        mMsgRecordSearchBean = bean;
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatui_contacts_search_result_list_two_line_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                 @NonNull final SearchContext searchContext) {
        ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        final Context context = viewHolder.itemView.getContext();
        ConvUiHelper.loadAvatar(context, mMsgRecordSearchBean.convAvatar, itemViewHolder.mAvatarImageView,
                R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size,
                false, context);
        // Both action buttons in this layout are hidden for message rows.
        itemViewHolder.mGotoChatImageButton.setVisibility(View.GONE);
        itemViewHolder.mCallPhoneImageButton.setVisibility(View.GONE);

        itemViewHolder.mNameTextView.setText(mMsgRecordSearchBean.convTitle);

        // A null list counts as zero, so null and empty both fall to the last branch.
        final int msgRecordCount = mMsgRecordSearchBean.msgs == null ? 0 : mMsgRecordSearchBean.msgs.size();
        if (msgRecordCount > 1) {
            // The count is put into the string resource's format argument; three matches give that
            // string with 3 in it.
            itemViewHolder.mMatchContentTextView.setText(
                    context.getString(R.string.chatui_search_result_msg_record_count, msgRecordCount));
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The conversation id, its title and the current keyword are handed over so
                    // the new screen can search within this one conversation.
                    SingleSearchActivity.startSeatchMsgRecordForConvActivity(context,
                            mMsgRecordSearchBean.convId, mMsgRecordSearchBean.convTitle,
                            searchContext.getSearchKeyword());
                }
            });
        } else if (msgRecordCount == 1) {
            // Index 0 is present because this branch needs exactly one message.
            itemViewHolder.mMatchContentTextView.setText(SearchResultUtil.highlightHistoryText(
                    mMsgRecordSearchBean.msgs.get(0).getMsgContent(), searchContext.getSearchKeyword()));
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final IUserInfo iUserInfo = ChatFragment.intent(context, ChatActivity.class);
                    ChatUiSdk.getBusinessDependency().jumpToChatActivity(context, iUserInfo
                            .convId(mMsgRecordSearchBean.convId)
                            .scrollToMsg(mMsgRecordSearchBean.msgs.get(0).getMsgId()).get());
                }
            });
        } else {
            // Clearing both matters because a recycled holder may still carry an earlier row's
            // count text and click target.
            itemViewHolder.mMatchContentTextView.setText(null);
            itemViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemViewType() {
        // View type 4, which differs from the 5 and 2 returned by the other items here.
        return 4;
    }

    /**
     * Caches the views of the two-line layout, including the two buttons that bind always hides.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mAvatarImageView;
        final TextView mNameTextView;
        final TextView mMatchContentTextView;
        final ImageButton mCallPhoneImageButton;
        final ImageButton mGotoChatImageButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImageView = ViewHelper.findView(itemView, R.id.chatui_iv_contacts_avatar);
            mNameTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_user_name);
            mMatchContentTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_content_description);
            mCallPhoneImageButton = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_call_phone);
            mGotoChatImageButton = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_send_msg);
        }
    }
}

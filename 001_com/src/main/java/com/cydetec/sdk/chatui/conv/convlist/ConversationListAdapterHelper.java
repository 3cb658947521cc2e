/*
 * Static binders that fill the shared conversation row holder, either from a single conversation
 * or from a folder of official accounts. Both binders set every view of the holder, including
 * clearing or hiding the views they do not use, so a recycled holder keeps nothing from its
 * previous row. Both end in setupUnread, which chooses between a red dot on the avatar and a count
 * badge.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.contacts.search.SearchResultUtil;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListConvBaseItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListFoldedAccountListItem;
import com.cydetec.sdk.chatui.util.ChatDateUtil;
import com.cydetec.sdk.chatui.util.MsgContentUtils;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

/**
 * Fills the rows of the conversation list.
 */
public class ConversationListAdapterHelper {
    /**
     * Counts above this show as "99+": 150 gives "99+" and 99 gives "99".
     */
    private static final int MAX_UNREAD_SHOWN = 99;

    /**
     * Send time of the conversation's newest message, 0 without one.
     */
    public static long getLatestMsgSendTime(@Nullable ConvBean convBean) {
        return convBean == null || convBean.latestMsg == null ? 0 : convBean.latestMsg.getSendTime();
    }

    /**
     * A row of one conversation: avatar, name (the keyword of a search marked), the peer's
     * organisation in a single chat, time and text of the newest message or of the draft, and the
     * unread count (a dot on the avatar when the conversation does not disturb).
     */
    public static class ConvBeanHandler {
        public static void setupView(@NonNull Context pluginContext, @Nullable SearchContext searchContext,
                                     @NonNull ConvListConvBaseItem.ConvItemViewHolder holder,
                                     @NonNull ConvBean convBean, @NonNull Object loadImageTag) {
            Context context = holder.itemView.getContext();
            // The peer is looked up only when convType is not 2. For convType 2 the peer is null,
            // so the avatar comes from the conversation alone.
            ShortUserInfo peer = convBean.convType == 2 ? null : ConvUiHelper.getPeerInfo(convBean);
            // A non-empty avatarUrl on the conversation wins over the peer's avatar. Without a
            // peer, avatarUrl is passed even when empty.
            String avatar = !TextUtils.isEmpty(convBean.avatarUrl) || peer == null ? convBean.avatarUrl : peer.avatar;
            ConvUiHelper.loadAvatar(context, avatar, holder.avatarImageView, R.dimen.chatui_conv_avatar_size,
                    R.dimen.chatui_conv_avatar_size, false, loadImageTag);

            String name = ConvUiHelper.getDisplayAgentName(context, convBean);
            String keyword = searchContext == null ? null : searchContext.getSearchKeyword();
            holder.agentNameTextView.setText(SearchResultUtil.highlightSearchKeyword(name, keyword));
            // The organisation shows only for convType 1 with a peer. Otherwise it is set to null,
            // which clears text left from a recycled row.
            holder.orgNameTextView.setText(convBean.convType == 1 && peer != null ? peer.org : null);

            long time = ConvUiHelper.getLatestMsgTime(convBean);
            // A time of 0 or less clears the timestamp rather than formatting it.
            holder.timestampTextView.setText(time > 0 ? ChatDateUtil.formatChatTime(time) : null);
            holder.chatContentTextView.setText(getContentText(context, convBean));

            Msg latestMsg = convBean.latestMsg;
            // The failed icon shows only when the newest message has status 4 and was sent by the
            // current user.
            boolean failed = latestMsg != null && latestMsg.getStatus() == 4
                    && TextUtils.equals(latestMsg.getMsgFrom(), ConvUiHelper.getMyUserId());
            // Visibility is set on every bind so a recycled holder does not keep the icon.
            holder.msgStatusImageView.setVisibility(failed ? View.VISIBLE : View.GONE);
            if (failed) {
                holder.msgStatusImageView.setImageResource(R.drawable.chatui_conv_list_msg_failed);
            }
            // A disturbStatus of 1 makes the row quiet, so unread shows as a dot on the avatar
            // instead of a count.
            setupUnread(holder, convBean.unReadCount, convBean.disturbStatus == 1);
        }

        private static CharSequence getContentText(Context context, ConvBean convBean) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            // A non-empty draft takes precedence: the colored draft label is followed by the draft
            // text, and the at-me label and the newest message are skipped.
            if (convBean.draftBean != null && !TextUtils.isEmpty(convBean.draftBean.getContent())) {
                appendColored(context, text, context.getString(R.string.chatui_conv_list_draft));
                return text.append(convBean.draftBean.getContent());
            }
            // An atStatus of 1 prefixes the at-me label, colored the same as the draft label.
            if (convBean.atStatus == 1) {
                appendColored(context, text, context.getString(R.string.chatui_conv_list_at_me));
            }
            Msg latestMsg = convBean.latestMsg;
            // Without a newest message, the result is the at-me label alone, or empty.
            if (latestMsg == null) {
                return text;
            }
            // For convType 2, when someone other than the current user sent the message, the
            // sender's name from members is put before it. A sender missing from members gets no
            // prefix.
            if (convBean.convType == 2 && !TextUtils.equals(latestMsg.getMsgFrom(), ConvUiHelper.getMyUserId())) {
                for (ShortUserInfo member : convBean.members) {
                    if (TextUtils.equals(member.ucid, latestMsg.getMsgFrom())) {
                        text.append(ConvUiHelper.getPeerDisplayName(member)).append(": ");
                        break;
                    }
                }
            }
            return text.append(MsgContentUtils.getMsgDisplayText(context, latestMsg));
        }

        private static void appendColored(Context context, SpannableStringBuilder text, String part) {
            // The span starts at the length before the append, so it colors only this part. With
            // EXCLUSIVE_EXCLUSIVE, text appended afterwards stays uncolored; a 4-character label
            // on empty text colors 0 to 4.
            int start = text.length();
            text.append(part);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.chatui_conv_list_draft)),
                    start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A folder of official accounts: its name and avatar, the newest message of its accounts and
     * their unread messages summed.
     */
    public static class FoldedAccountHandler {
        public static void setupView(@NonNull Context pluginContext, @Nullable SearchContext searchContext,
                                     @NonNull ConvListConvBaseItem.ConvItemViewHolder holder,
                                     @NonNull ConvListFoldedAccountListItem item, @NonNull Object loadImageTag) {
            Context context = holder.itemView.getContext();
            ConvListFoldedAccountBean folder = item.getConvListFoldedAccountBean();
            // The folder info may be null, in which case the avatar and name are null.
            String avatar = folder.mFoldedAccountBean == null ? null : folder.mFoldedAccountBean.avatar;
            String name = folder.mFoldedAccountBean == null ? null : folder.mFoldedAccountBean.name;
            ConvUiHelper.loadAvatar(context, avatar, holder.avatarImageView, R.dimen.chatui_conv_avatar_size,
                    R.dimen.chatui_conv_avatar_size, false, loadImageTag);
            holder.agentNameTextView.setText(name);
            // Folder rows never show an organisation or a failed icon, so both are cleared for
            // recycled holders.
            holder.orgNameTextView.setText(null);
            holder.msgStatusImageView.setVisibility(View.GONE);

            ConvBean latestConv = item.getLatestConv();
            long time = item.getLatestMsgTime();
            holder.timestampTextView.setText(time > 0 ? ChatDateUtil.formatChatTime(time) : null);
            // The content line is the newest conversation's display name, a colon, then its newest
            // message's text. It is null when there is no such conversation or message.
            holder.chatContentTextView.setText(latestConv == null || latestConv.latestMsg == null ? null
                    : ConvUiHelper.getDisplayAgentName(context, latestConv) + ": "
                    + MsgContentUtils.getMsgDisplayText(context, latestConv.latestMsg));
            // Unread counts of all accounts in the folder are summed. For example, 3 and 120 give
            // 123, shown as a dot because folders are always quiet.
            int unread = 0;
            for (ConvListAccountBean account : folder.mAccountList) {
                unread += account.mConvBean.unReadCount;
            }
            // Folded accounts do not count in the total unread (OfficialAccountConvMsgUnreadFilter).
            setupUnread(holder, unread, true);
        }
    }

    /**
     * When quiet, unread over 0 shows only the avatar dot; when not quiet, it shows only the count
     * badge; 0 hides both. The badge text is set even while hidden.
     */
    private static void setupUnread(ConvListConvBaseItem.ConvItemViewHolder holder, int unreadCount, boolean quiet) {
        holder.avatarRedPointView.setVisibility(quiet && unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.unreadOrDoNotDisturbTextView.setVisibility(!quiet && unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.unreadOrDoNotDisturbTextView.setText(unreadCount > MAX_UNREAD_SHOWN
                ? MAX_UNREAD_SHOWN + "+" : String.valueOf(unreadCount));
    }
}

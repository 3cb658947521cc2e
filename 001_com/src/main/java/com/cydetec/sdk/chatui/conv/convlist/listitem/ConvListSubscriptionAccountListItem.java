/*
 * List row for a single subscription account's conversation. It wraps the ConvBean with its
 * AccountInfo and fixes the sort time when the row is built. Binding draws the row from the inner
 * ConvBean. A click goes to the shared chat handler with the conversation, and a long click goes
 * to the subscription handler with the account bean. onViewRecycled removes both listeners.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.convlist.ConvListAccountBean;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListAdapterHelper;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.AccountInfo;

public class ConvListSubscriptionAccountListItem extends ConvListConvBaseItem {

    // 单账号订阅号
    private final ConvListAccountBean mConvListSubscriptionAccountBean;
    private final long mLatestMsgTime;

    /**
     * Reuses an existing account bean; the sort time is read once from its conversation and not
     * updated later.
     */
    public ConvListSubscriptionAccountListItem(@NonNull ConvListAccountBean subscriptionAccountBean) {
        mConvListSubscriptionAccountBean = subscriptionAccountBean;
        mLatestMsgTime = ConvUiHelper.getLatestMsgTime(subscriptionAccountBean.mConvBean);
    }

    /**
     * Builds the account bean from the conversation and AccountInfo and takes the time from that
     * same conversation.
     */
    public ConvListSubscriptionAccountListItem(@NonNull ConvBean convBean, @NonNull AccountInfo subscriptionAccountBean) {
        mConvListSubscriptionAccountBean = new ConvListAccountBean(convBean, subscriptionAccountBean);
        mLatestMsgTime = ConvUiHelper.getLatestMsgTime(convBean);
    }

    @Override
    public long getLatestMsgTime() {
        return mLatestMsgTime;
    }

    @Override
    public void onBindViewHolder(Context activityContext, Context pluginContext, RecyclerView.ViewHolder viewHolder, int position, SearchContext searchContext, Object loadImageTag) {
        super.onBindViewHolder(activityContext, pluginContext, viewHolder, position, searchContext, loadImageTag);
        // 赋值
        ConversationListAdapterHelper.ConvBeanHandler.setupView(pluginContext, searchContext, (ConvItemViewHolder) viewHolder,
                mConvListSubscriptionAccountBean.mConvBean, loadImageTag);
        // 点击

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is handled like an ordinary conversation, so only the ConvBean is passed
                // on.
                ChatUiSdk.getBusinessDependency().onConvListChatAndGroupItemClick(activityContext, mConvListSubscriptionAccountBean.mConvBean, v);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long click passes the whole account bean, so the handler can act on the
                // subscription account and not just the chat.
                return ChatUiSdk.getBusinessDependency().onSubscriptionAccountItemLongClick(activityContext, mConvListSubscriptionAccountBean, v);
            }
        });
    }

    @Override
    public boolean isStickTop() {
        // Pinned only when the wrapped conversation's stickyTopStatus is exactly 1.
        return mConvListSubscriptionAccountBean.mConvBean.stickyTopStatus == 1;
    }

    /**
     * RecyclerView 会复用缓存的 view，先前设置的点击事件会被带过去，因此需要在 view 回收后清除
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Clears the listeners that capture this item so a reused holder cannot report this
        // account's bean.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setOnLongClickListener(null);
    }
}

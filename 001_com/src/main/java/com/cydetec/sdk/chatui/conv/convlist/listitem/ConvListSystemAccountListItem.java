/*
 * Shows one conversation with a system account as a row in the conversation list. The conversation
 * and its account info are held in a ConvListAccountBean, and the latest message time is worked
 * out once when the item is built. On bind, the base class binds first, then the shared conv-bean
 * handler fills the row. After that, click and long-click listeners are set that pass the bean to
 * the business dependency. Recycling clears both listeners.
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

/**
 * 系统账号的conv item，点击事件与官方账号相同，长按事件交由系统账号处理。
 */

public class ConvListSystemAccountListItem extends ConvListConvBaseItem {

    private final ConvListAccountBean mConvListSystemAccountBean;
    /**
     * Read once in each constructor from the conv bean, and getLatestMsgTime returns this stored
     * value without reading the bean again.
     */
    private final long mLatestMsgTime;

    public ConvListSystemAccountListItem(@NonNull ConvListAccountBean systemAccountBean) {
        this.mConvListSystemAccountBean = systemAccountBean;
        this.mLatestMsgTime = ConvUiHelper.getLatestMsgTime(systemAccountBean.mConvBean);
    }

    public ConvListSystemAccountListItem(@NonNull ConvBean convBean, @NonNull AccountInfo systemAccountBean) {
        // Builds the account bean from a separate conversation and account info, so both
        // constructors end up in the same state.
        this.mConvListSystemAccountBean = new ConvListAccountBean(convBean, systemAccountBean);
        this.mLatestMsgTime = ConvUiHelper.getLatestMsgTime(convBean);
    }

    @Override
    public long getLatestMsgTime() {
        return mLatestMsgTime;
    }

    @Override
    public void onBindViewHolder(final Context activityContext, Context pluginContext,
                                 RecyclerView.ViewHolder holder, int position, SearchContext searchContext, Object loadImageTag) {
        super.onBindViewHolder(activityContext, pluginContext, holder, position, searchContext, loadImageTag);
        // The row's content comes from the conv bean alone; the holder must be a
        // ConvItemViewHolder or this cast throws.
        ConversationListAdapterHelper.ConvBeanHandler.setupView(pluginContext, searchContext,
                (ConvItemViewHolder) holder, mConvListSystemAccountBean.mConvBean, loadImageTag);
        // Listeners are set again on every bind because holders are reused for other rows; each
        // one captures this item's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatUiSdk.getBusinessDependency().onOfficialAccountItemClicked(activityContext, mConvListSystemAccountBean, v);
                    }
                }
        );
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler's return value is passed straight back as the long-click result.
                return ChatUiSdk.getBusinessDependency().onSystemAccountItemLongClick(activityContext, mConvListSystemAccountBean, v);
            }
        });
    }

    @Override
    public boolean isStickTop() {
        // Only a stickyTopStatus of exactly 1 counts as pinned; 0 or any other value is treated as
        // not pinned.
        return mConvListSystemAccountBean.mConvBean.stickyTopStatus == 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing both listeners keeps a recycled holder from firing this item's handlers and
        // from keeping the item referenced.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
    }
}

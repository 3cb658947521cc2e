/*
 * List row for a single conversation. The constructor fixes the row's latest-message time once for
 * sorting. Binding draws the row from the ConvBean and sets click and long-click listeners that
 * pass this row's bean to the business dependency. onViewRecycled removes those listeners again.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListAdapterHelper;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;

public class ConvListConversationListItem extends ConvListConvBaseItem {

    private static final String TAG = "ConvListConversationListItem";

    private final ConvBean mConvBean;
    private final long mLatestMsgTime;

    public ConvListConversationListItem(@NonNull ConvBean convBean) {
        this.mConvBean = convBean;
        // Computed once at construction, so later changes to the same ConvBean do not change the
        // sort time until a new item is built.
        this.mLatestMsgTime = ConvUiHelper.getLatestMsgTime(convBean);
    }

    @Override
    public long getLatestMsgTime() {
        return mLatestMsgTime;
    }

    @Override
    public void onBindViewHolder(final Context activityContext, final Context pluginContext, RecyclerView.ViewHolder viewHolder, int position, SearchContext searchContext, Object loadImageTag) {
        // Runs first so the base class sets the pinned or unpinned background before the view
        // contents are filled in.
        super.onBindViewHolder(activityContext, pluginContext, viewHolder, position, searchContext, loadImageTag);

        ConversationListAdapterHelper.ConvBeanHandler.setupView(pluginContext, searchContext, (ConvItemViewHolder) viewHolder,
                mConvBean, loadImageTag);

        // The listeners capture this item's mConvBean, so a reused holder would report the wrong
        // conversation if onViewRecycled did not clear them.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logg.d(TAG, "click conv, start chat: " + mConvBean);
                ChatUiSdk.getBusinessDependency().onConvListChatAndGroupItemClick(activityContext, mConvBean, v);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Logg.d(TAG, "onItemLongClick, convName: %s, id: %s", mConvBean.name, mConvBean.convId);
                return ChatUiSdk.getBusinessDependency().onConvListChatAndGroupItemLongClick(activityContext, mConvBean, v);
            }
        });
    }

    @Override
    public boolean isStickTop() {
        // Only the value 1 counts as pinned; any other value gives the white background.
        return mConvBean.stickyTopStatus == 1;
    }

    /**
     * RecyclerView 会复用缓存的 view，先前设置的点击事件会被带过去，因此需要在 view 回收后清除
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setOnLongClickListener(null);
    }
}

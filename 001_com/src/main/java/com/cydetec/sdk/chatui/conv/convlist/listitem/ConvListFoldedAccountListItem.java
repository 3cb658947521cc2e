/*
 * List row that groups several accounts' conversations under one folded entry. The latest
 * conversation across the group is cached and recomputed only after an add or remove marks the
 * cache dirty. getLatestMsgTime refreshes that cache before it derives the sort time. Binding
 * hands the whole item to FoldedAccountHandler, and clicks pass the folded bean to the business
 * dependency.
 */
package com.cydetec.sdk.chatui.conv.convlist.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.convlist.ConvListAccountBean;
import com.cydetec.sdk.chatui.conv.convlist.ConvListFoldedAccountBean;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListAdapterHelper;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.AccountCollapseInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConvListFoldedAccountListItem extends ConvListConvBaseItem {

    // 有多个账号, 内含多个账号的会话
    public final ConvListFoldedAccountBean mConvListFoldedAccountBean;
    /**
     * Refreshed on each getLatestMsgTime call; the class never reads it anywhere else.
     */
    private long mLatestMsgTime;
    /**
     * Cached result of the max search; null when the account list is empty.
     */
    private ConvBean mLatestConv;
    /**
     * Starts true so the first getLatestConv call computes the cache; add and remove set it true
     * again.
     */
    private boolean mNeedToRecountLatestConv = true;

    public ConvListFoldedAccountListItem(@NonNull ConvListFoldedAccountBean foldedAccountBean) {
        mConvListFoldedAccountBean = foldedAccountBean;
    }

    public ConvListFoldedAccountListItem(@NonNull AccountCollapseInfo foldedAccountBean) {
        mConvListFoldedAccountBean = new ConvListFoldedAccountBean(foldedAccountBean);
    }

    /**
     * Changes the group through the folded bean and marks the cached latest conversation stale. A
     * change made to mConvListFoldedAccountBean directly does not set this flag.
     */
    public void addAccountBean(ConvListAccountBean convListAccountBean) {
        mConvListFoldedAccountBean.addAccountBean(convListAccountBean);
        mNeedToRecountLatestConv = true;
    }

    public void removeAccountBean(ConvListAccountBean convListAccountBean) {
        mConvListFoldedAccountBean.removeAccountBean(convListAccountBean);
        mNeedToRecountLatestConv = true;
    }

    public ConvListFoldedAccountBean getConvListFoldedAccountBean() {
        return mConvListFoldedAccountBean;
    }

    /**
     * Picks the account whose conversation has the largest latest send time. For an empty list it
     * returns null without calling Collections.max, which would throw NoSuchElementException on an
     * empty collection.
     */
    private static ConvBean getLatestConv(List<ConvListAccountBean> accountList) {
        ConvBean latestConv = null;
        if (!accountList.isEmpty()) {
            ConvListAccountBean item = Collections.max(accountList, new Comparator<ConvListAccountBean>() {
                @Override
                public int compare(ConvListAccountBean lhs, ConvListAccountBean rhs) {
                    return compareConvBean(lhs.mConvBean, rhs.mConvBean);
                }
            });
            latestConv = item.mConvBean;
        }
        return latestConv;
    }

    private static int compareConvBean(ConvBean lhs, ConvBean rhs) {
        long lhsSendTime = ConversationListAdapterHelper.getLatestMsgSendTime(lhs);
        long rhsSendTime = ConversationListAdapterHelper.getLatestMsgSendTime(rhs);
        // Three-way comparison without subtraction. Casting lhs minus rhs to int could overflow or
        // lose the sign: for example, times 5000000000 and 0 differ by 5000000000, and that value
        // cast to int is 705032704. Here the result is just 1.
        return lhsSendTime > rhsSendTime ? 1 : (lhsSendTime == rhsSendTime ? 0 : -1);
    }

    public ConvBean getLatestConv() {
        // The null check also recomputes on every call while the list is empty, because the result
        // stays null.
        if (mLatestConv == null || mNeedToRecountLatestConv) {
            mLatestConv = getLatestConv(mConvListFoldedAccountBean.mAccountList);
            mNeedToRecountLatestConv = false;
        }
        return mLatestConv;
    }

    @Override
    public long getLatestMsgTime() {
        // 更新 mLatestConv 和 mLatestMsgTime
        getLatestConv();
        // Reads mLatestConv after the refresh above, so this time follows the current group
        // membership.
        mLatestMsgTime = ConvUiHelper.getLatestMsgTime(mLatestConv);
        return mLatestMsgTime;
    }

    @Override
    public void onBindViewHolder(Context activityContext, Context pluginContext, RecyclerView.ViewHolder viewHolder, int position, SearchContext searchContext, Object loadImageTag) {
        super.onBindViewHolder(activityContext, pluginContext, viewHolder, position, searchContext, loadImageTag);

        // The holder must be a ConvItemViewHolder, which holds for type 0 rows.
        final ConvItemViewHolder holder = (ConvItemViewHolder) viewHolder;
        // 赋值
        ConversationListAdapterHelper.FoldedAccountHandler.setupView(pluginContext, searchContext, holder, this, loadImageTag);
        // 点击

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole folded bean, not one conversation, so the handler sees every
                // account in the group.
                ChatUiSdk.getBusinessDependency().onFoldedAccountItemClicked(activityContext, mConvListFoldedAccountBean, v);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return ChatUiSdk.getBusinessDependency().onFoldedAccountItemLongClick(activityContext, mConvListFoldedAccountBean, v);
            }
        });
    }

    @Override
    public boolean isStickTop() {
        // A folded group is never pinned, so it always gets the white background.
        return false;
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

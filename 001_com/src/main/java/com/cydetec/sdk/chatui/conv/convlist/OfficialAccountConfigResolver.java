/*
 * Classifies a raw conversation list into display items through one shared instance. Conversations
 * of type 1 or 2 become ordinary items. Type 3 conversations are matched by peer id against the
 * notify, system and subscription config maps, and those whose id is also in the folded map are
 * gathered into one group item per collapse info. Output keeps the input order. A group item takes
 * the place of its first member, unless that member is sticky; then the group waits and is
 * inserted before the first later non-sticky conversation older than the group's latest message,
 * or at the end. resolve must run before getSortedConvList or getFoldedItemList return anything
 * useful, and each call replaces their contents.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListConversationListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListFoldedAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListNotifyAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListSubscriptionAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListSystemAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.IConvListItem;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.net.response.AccountCollapseInfo;
import com.cydetec.sdk.im.net.response.AccountInfo;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 会话列表分类汇总展示处理类
 * 1. 原始的会话列表里区分个人和账号
 * 2. 根据配置分类展示服务类型
 * 3. 根据配置把服务号分组收纳在"服务"下
 */
public class OfficialAccountConfigResolver {
    private static final String TAG = "OfficialAccountConfigResolver";

    /**
     * Holder idiom: the instance is created when getInstance first loads the nested class, and the
     * JVM makes that class initialisation thread-safe.
     */
    private static class InnerClass {
        private static OfficialAccountConfigResolver instance = new OfficialAccountConfigResolver();
    }

    public static OfficialAccountConfigResolver getInstance() {
        return InnerClass.instance;
    }

    // 原始数据列表
    @Nullable
    private List<ConvBean> mOriginalList = null;
    // 处理后的数据列表
    @Nullable
    private List<IConvListItem> mResolvedList = null;
    /**
     * One bean per folded group in the order each group was first seen; the same list object is
     * cleared and refilled by every resolve, so callers holding it see the change.
     */
    @Nullable
    private List<ConvListFoldedAccountBean> mFoldedItemList = new ArrayList<>();

    private OfficialAccountConfigResolver() {
    }

    /**
     * A null list is stored as the original and returns at once, so the previous resolved and
     * folded lists stay as they were.
     */
    public void resolve(@Nullable List<ConvBean> rawConvBeanList) {
        mOriginalList = rawConvBeanList;
        if (mOriginalList == null) {
            return;
        }

        if (mResolvedList != null) {
            // Clears in place the list handed out by the previous getSortedConvList, so callers
            // still holding it see it empty before the new list replaces it.
            mResolvedList.clear();
        }

        if (mFoldedItemList != null) {
            mFoldedItemList.clear();
        }

        long start = System.currentTimeMillis();
        // Iteration runs over a snapshot copy, not over the caller's list.
        ArrayList<ConvBean> convBeanListClone = new ArrayList<>(mOriginalList);

        // 按分类取出账号列表
        OfficialAccountConfigManager officialAccountConfigManager = OfficialAccountConfigManager.getInstance();
        List<IConvListItem> convListItemList = new ArrayList<>(mOriginalList.size());
        final String myUcid = ConvUiHelper.getMyUserId();
        final Map<String, AccountInfo> systemUserIdMap = officialAccountConfigManager.getSystemUserIdMap();
        final Map<String, AccountInfo> subscriptionUserIdMap = officialAccountConfigManager.getSubscriptionUserIdMap();
        final Map<String, AccountInfo> notifyUseIdMap = officialAccountConfigManager.getNotifyUserIdMap();
        final Map<String, AccountCollapseInfo> foldedUserIdMap = officialAccountConfigManager.getFoldedUseIdMap();

        // Groups created from a sticky conversation, waiting for their position in the output.
        final List<ConvListFoldedAccountListItem> unAddedFoledAccountItem = new ArrayList<>();
        // One group item per distinct collapse info, so lookups depend on how AccountCollapseInfo
        // compares for equality.
        final Map<AccountCollapseInfo, ConvListFoldedAccountListItem> foldedAccountListItemMap = new HashMap<>();

        for (ConvBean convBean : convBeanListClone) {
            // Runs before the current conversation is added, so a waiting group lands just ahead
            // of it. Example: a waiting group with latest time 100 and a non-sticky conversation
            // with time 90 gives group then conversation; at time 120 the group keeps waiting.
            checkUnAddedFoldAccountItem(convListItemList, unAddedFoledAccountItem, convBean);

            // 普通会话
            if (convBean.convType == 1 || convBean.convType == 2) {
                convListItemList.add(new ConvListConversationListItem(convBean));

            // 公众账号会话
            } else if (convBean.convType == 3) {
                final ShortUserInfo peerInfo = ConvUiHelper.getPeerInfo(myUcid, convBean);
                // Conversations with no peer info or no members produce no item.
                if (peerInfo == null || isAccountWithNoMember(convBean)) {
                    continue;
                }

                // Checked in the order notify, system, subscription: an id in several maps takes
                // the first, and an id in none is dropped.
                if (notifyUseIdMap.containsKey(peerInfo.ucid)) {
                    // 通知帐号

                    if (foldedUserIdMap.containsKey(peerInfo.ucid)) {
                        // A folded account gets no item of its own; it joins its group item.
                        parseToFoldedAccountListItem(convListItemList, notifyUseIdMap, foldedUserIdMap, unAddedFoledAccountItem, foldedAccountListItemMap, convBean, peerInfo);

                    } else {
                        convListItemList.add(new ConvListNotifyAccountListItem(convBean, notifyUseIdMap.get(peerInfo.ucid)));
                    }

                } else if (systemUserIdMap.containsKey(peerInfo.ucid)) {
                    // 系统帐号

                    if (foldedUserIdMap.containsKey(peerInfo.ucid)) {
                        parseToFoldedAccountListItem(convListItemList, systemUserIdMap, foldedUserIdMap, unAddedFoledAccountItem, foldedAccountListItemMap, convBean, peerInfo);

                    } else {
                        convListItemList.add(new ConvListSystemAccountListItem(convBean, systemUserIdMap.get(peerInfo.ucid)));
                    }

                } else if (subscriptionUserIdMap.containsKey(peerInfo.ucid)) {
                    // 订阅帐号

                    if (foldedUserIdMap.containsKey(peerInfo.ucid)) {
                        parseToFoldedAccountListItem(convListItemList, subscriptionUserIdMap, foldedUserIdMap, unAddedFoledAccountItem, foldedAccountListItemMap, convBean, peerInfo);

                    } else {
                        convListItemList.add(new ConvListSubscriptionAccountListItem(convBean, subscriptionUserIdMap.get(peerInfo.ucid)));
                    }
                }
            }
        }
        if (ChatUiSdk.getChatUiDependency().isDebug()) {
            Logg.i(TAG, "foldedItemList: " + mFoldedItemList);
        }

        // Groups still waiting (no later non-sticky conversation was older) go at the end.
        convListItemList.addAll(unAddedFoledAccountItem);

        final long end = System.currentTimeMillis();
        Logg.i(TAG, "resolve cost" + (end - start));

        // 会话列表里假如有服务折叠列表项的话，应该一起展示在同个排序集合里
        mResolvedList = convListItemList;
    }

    /**
     * Finds or creates the group item for the peer's collapse info. A new item goes into the
     * output at once if this conversation is not sticky, otherwise into the waiting list, and its
     * bean is recorded in mFoldedItemList. Each call then adds this conversation's account to the
     * group.
     */
    private void parseToFoldedAccountListItem(List<IConvListItem> convListItemList, Map<String, AccountInfo> officialAccountMap,
                                              Map<String, AccountCollapseInfo> foldedUserIdMap, List<ConvListFoldedAccountListItem> unAddedFoledAccountItem,
                                              Map<AccountCollapseInfo, ConvListFoldedAccountListItem> foldedAccountListItemMap,
                                              ConvBean convBean, ShortUserInfo peerInfo) {
        ConvListFoldedAccountListItem item;
        final AccountCollapseInfo foldedAccountBean = foldedUserIdMap.get(peerInfo.ucid);
        if (foldedAccountListItemMap.containsKey(foldedAccountBean)) {
            item = foldedAccountListItemMap.get(foldedAccountBean);

        } else {
            item = new ConvListFoldedAccountListItem(foldedAccountBean);
            if (convBean.stickyTopStatus == 1) {
                // 假如折叠项有置顶账号，应该使用最近的置顶账号的排序
                unAddedFoledAccountItem.add(item);

            } else {
                convListItemList.add(item);
            }
            foldedAccountListItemMap.put(foldedAccountBean, item);
            this.mFoldedItemList.add(item.getConvListFoldedAccountBean());
        }

        item.addAccountBean(new ConvListAccountBean(convBean, officialAccountMap.get(peerInfo.ucid)));
    }

    /**
     * Runs only for non-sticky conversations (status 0). It moves every waiting group whose latest
     * time is strictly greater than this conversation's, in waiting order; equal times keep
     * waiting.
     */
    private void checkUnAddedFoldAccountItem(List<IConvListItem> convListItemList, List<ConvListFoldedAccountListItem> unAddedFoledAccountItem, ConvBean convBean) {
        if (CollectionUtil.isNotEmpty(unAddedFoledAccountItem) && convBean.stickyTopStatus == 0) {
            for (Iterator<ConvListFoldedAccountListItem> iterator = unAddedFoledAccountItem.iterator(); iterator.hasNext(); ) {
                ConvListFoldedAccountListItem foldedAccountItem = iterator.next();
                if (foldedAccountItem.getLatestMsgTime() > ConvUiHelper.getLatestMsgTime(convBean)) {
                    convListItemList.add(foldedAccountItem);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the list from the last resolve with non-null input; it is null if none has run yet,
     * and the next resolve empties it.
     */
    @NonNull
    public List<IConvListItem> getSortedConvList() {
        return mResolvedList;
    }

    @Nullable
    public List<ConvListFoldedAccountBean> getFoldedItemList() {
        return mFoldedItemList;
    }

    /**
     * True when the conversation has an empty member list; the resolve loop skips such
     * conversations.
     */
    private boolean isAccountWithNoMember(@NonNull ConvBean convBean) {
        if (convBean.members.isEmpty()) {
            return true;
        }
        return false;
    }

}

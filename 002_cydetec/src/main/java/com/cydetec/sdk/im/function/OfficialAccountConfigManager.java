/*
 * Holds the in-memory official-account configuration as a lazily created singleton. It keeps three
 * maps from account id to AccountInfo for the subscription, function and notification groups, a
 * map from each collapsed account id to its group's collapse info, and the collapse info itself.
 * The constructor loads the stored config; updateAccountConfig clears everything, persists the new
 * config, refills the maps, pins matching conversations in the database and rebuilds the folded
 * map. Public methods are synchronized on the instance, and the getters return shallow copies
 * rather than the live maps.
 */
package com.cydetec.sdk.im.function;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.net.response.AccountCollapseInfo;
import com.cydetec.sdk.im.net.response.AccountCollapseListInfo;
import com.cydetec.sdk.im.net.response.AccountConfigInfo;
import com.cydetec.sdk.im.net.response.AccountInfo;
import com.cydetec.sdk.im.net.response.AccountListInfo;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfficialAccountConfigManager {
    private static final String TAG = "OfficialAccountConfigManager";

    //订阅号
    private final Map<String, AccountInfo> mSubscriptionUserIdMap = new HashMap<>();

    //功能号
    private final Map<String, AccountInfo> mSystemUserIdMap = new HashMap<>();

    //通知号
    private final Map<String, AccountInfo> mNotifyUserIdMap = new HashMap<>();

    //被折叠会话
    private final Map<String, AccountCollapseInfo> mFoldedUseIdMap = new HashMap<>();
    //官方号折叠信息
    private AccountCollapseListInfo mAccountCollapseListInfo;

    /**
     * Creation is deferred to the first call through the holder class, whose initialization the
     * JVM runs once.
     */
    public static OfficialAccountConfigManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        static OfficialAccountConfigManager sInstance = new OfficialAccountConfigManager();
    }

    private OfficialAccountConfigManager() {
        // Without a context nothing is loaded, and all maps stay empty until updateAccountConfig
        // is called.
        Context context = IMManager.getInstance().getContext();
        if (context != null) {
            AccountConfigInfo config = UserConfigSP.getInstance(context).getOfficialAccountConfig();
            // This also writes the loaded config back to storage, using the context that IMManager
            // returns.
            updateAccountConfig(config);
        }
    }

    /**
     * 更新账号列表信息
     */
    private void updateAccountList(AccountListInfo config) {
        // The maps were already cleared by the caller, so a null list leaves all three groups
        // empty.
        if (config == null) {
            Logg.w(TAG, "update account list: new account list is null");
            return;
        }
        if (CollectionUtil.isNotEmpty(config.subscribe)) {
            for (AccountInfo subscriptionAccountBean : config.subscribe) {
                // A duplicate accountId within a group keeps the last entry.
                mSubscriptionUserIdMap.put(subscriptionAccountBean.accountId, subscriptionAccountBean);
            }
        }

        if (CollectionUtil.isNotEmpty(config.function)) {
            for (AccountInfo systemAccountBean : config.function) {
                mSystemUserIdMap.put(systemAccountBean.accountId, systemAccountBean);
            }
        }

        if (CollectionUtil.isNotEmpty(config.notification)) {
            for (AccountInfo notifyAccountBean : config.notification) {
                mNotifyUserIdMap.put(notifyAccountBean.accountId, notifyAccountBean);
            }
        }
    }

    /**
     * 更新账号管理设置信息
     */
    public synchronized void updateAccountConfig(AccountConfigInfo newConfig) {
        // Clearing comes first, so a null config leaves the manager empty rather than keeping the
        // previous accounts.
        mFoldedUseIdMap.clear();
        mAccountCollapseListInfo = null;
        mSubscriptionUserIdMap.clear();
        mSystemUserIdMap.clear();
        mNotifyUserIdMap.clear();
        if (newConfig == null) {
            Logg.w(TAG, "update config: new config is null");
            return;
        }
        // Persisted before parsing, so the next construction reloads this same config.
        UserConfigSP.getInstance(IMManager.getInstance().getContext()).setOfficialAccountConfig(newConfig);
        updateAccountList(newConfig.account);
        updateStickyTopAccountConfig(newConfig.stickytop);
        // The field and the folded map share these list objects, so later collapse toggles edit
        // this config in place.
        mAccountCollapseListInfo = newConfig.collapsed;
        updateCollapsedAccountConfig(newConfig.collapsed);
        Logg.i(TAG, "update config: AccountConfig: " + JsonTools.toPrettyJsonString(newConfig));
    }

    @NonNull
    public synchronized Map<String, AccountInfo> getSubscriptionUserIdMap() {
        // A new map on each call; the AccountInfo values are still shared with the manager.
        return new HashMap<>(mSubscriptionUserIdMap);
    }

    @NonNull
    public synchronized Map<String, AccountInfo> getSystemUserIdMap() {
        return new HashMap<>(mSystemUserIdMap);
    }

    @NonNull
    public synchronized Map<String, AccountInfo> getNotifyUserIdMap() {
        return new HashMap<>(mNotifyUserIdMap);
    }

    @NonNull
    public synchronized Map<String, AccountCollapseInfo> getFoldedUseIdMap() {
        return new HashMap<>(mFoldedUseIdMap);
    }

    //判断这个id是否属于订阅号、功能号或通知号
    public synchronized boolean isOfficialAccount(String ucId) {
        // Null or empty ids are never official; otherwise membership in any of the three groups
        // counts.
        if (!TextUtils.isEmpty(ucId)) {
            if (mSubscriptionUserIdMap.containsKey(ucId)) {
                return true;
            } else if (mSystemUserIdMap.containsKey(ucId)) {
                return true;
            } else if (mNotifyUserIdMap.containsKey(ucId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新官方号的折叠设置
     *
     * @param bot_id        官方号ID
     * @param collapsStatus 0：不折叠，其他：折叠
     */
    public synchronized void updateAccountCollapseStatus(String bot_id, int collapsStatus) {

        // Without collapse info from the last config, toggles are ignored.
        if (mAccountCollapseListInfo != null) {
            List<String> accountList = null;
            if (mSubscriptionUserIdMap.containsKey(bot_id)) {
                if (mAccountCollapseListInfo.subscribe != null) {
                    accountList = mAccountCollapseListInfo.subscribe.list;
                }
            }
            if (mSystemUserIdMap.containsKey(bot_id)) {
                if (mAccountCollapseListInfo.function != null) {
                    accountList = mAccountCollapseListInfo.function.list;
                }
            }
            // The checks run in order, so an id present in several groups uses the notification
            // list, then function, then subscription.
            if (mNotifyUserIdMap.containsKey(bot_id)) {
                if (mAccountCollapseListInfo.notification != null) {
                    accountList = mAccountCollapseListInfo.notification.list;
                }
            }
            // An id that is in no group, or whose group has no collapse info, changes nothing.
            if (accountList != null) {
                if (collapsStatus == 0) {
                    if (accountList.contains(bot_id)) {
                        accountList.remove(bot_id);
                    }
                } else {
                    if (!accountList.contains(bot_id)) {
                        accountList.add(bot_id);
                    }
                }
                // The stored config is rewritten only when one already exists; the in-memory state
                // changes either way.
                AccountConfigInfo accountConfigInfo = UserConfigSP.getInstance(IMManager.getInstance().getContext()).getOfficialAccountConfig();
                if (accountConfigInfo != null) {
                    accountConfigInfo.collapsed = mAccountCollapseListInfo;
                    UserConfigSP.getInstance(IMManager.getInstance().getContext()).setOfficialAccountConfig(accountConfigInfo);
                }
                // Rebuilt from scratch so that a removed id no longer maps to its group.
                mFoldedUseIdMap.clear();
                updateCollapsedAccountConfig(mAccountCollapseListInfo);
            }

        }

    }

    /**
     * 更新已置顶官方号配置
     */
    private void updateStickyTopAccountConfig(@NonNull List<String> stickyTops) {
        // Only conversations already in the database are pinned; other ids are skipped, and
        // nothing is unpinned here.
        if (!CollectionUtil.isEmpty(stickyTops)) {
            for (String accountId : stickyTops) {
                Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(accountId);
                if (conv != null) {
                    //置顶
                    conv.setStickyTopStatus(1);
                    DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
                }
            }
        }
    }

    /**
     * 更新折叠官方号配置
     */
    private void updateCollapsedAccountConfig(@Nullable AccountCollapseListInfo collapsed) {
        // An id listed in more than one group ends up mapped to the last one: notification over
        // function over subscription.
        if (collapsed != null) {
            if (collapsed.subscribe != null && CollectionUtil.isNotEmpty(collapsed.subscribe.list)) {
                for (String accountId : collapsed.subscribe.list) {
                    mFoldedUseIdMap.put(accountId, collapsed.subscribe);
                }
            }
            if (collapsed.function != null && CollectionUtil.isNotEmpty(collapsed.function.list)) {
                for (String accountId : collapsed.function.list) {
                    mFoldedUseIdMap.put(accountId, collapsed.function);
                }
            }
            if (collapsed.notification != null && CollectionUtil.isNotEmpty(collapsed.notification.list)) {
                for (String accountId : collapsed.notification.list) {
                    mFoldedUseIdMap.put(accountId, collapsed.notification);
                }
            }
        }
    }

}

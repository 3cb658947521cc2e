/*
 * Shows the accounts of one folded group, chosen by a key that newInstance stores in the fragment
 * arguments. When the view is created, initAdapter looks the group up in the folded list the
 * shared resolver already holds, without resolving anything itself. It then turns each account
 * into a system, subscription or notify item. The fragment listens for conversation changes
 * between onActivityCreated and onDestroyView. Each change fetches the whole conversation list,
 * re-resolves the shared resolver and finds the group again by the same key. Pending fetches are
 * kept in a composite subscription so onDestroyView can cancel them.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListNotifyAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListSubscriptionAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListSystemAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.IConvListItem;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.itf.ConvListener;
import com.cydetec.sdk.im.net.response.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoldedConversationListFragment extends ChatUiBaseFragment implements LifecycleCallbackListener.IGetActivityCallback, ConvListener {
    /**
     * Passed to the adapter as its image-load tag.
     */
    private final static String IMAGE_LOAD_TAG = FoldedConversationListFragment.class.getSimpleName();

    private ConversationListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The group currently shown; null until a group matching the argument key is found, then
     * replaced on each successful lookup.
     */
    private ConvListFoldedAccountBean mConvListFoldedAccountBean = null;
    /**
     * Collects the subscription returned by each fetch so onDestroyView can cancel any that are
     * still pending.
     */
    private final TrimOnAddCompositeSubscription mCompositeSubscription = new TrimOnAddCompositeSubscription();

    private static final String EXTRA_FOLDED_CONFIG_KEY = "com.cydetec.sdk.chatui.conv.folded_official_account_key";

    /**
     * Use this factory so the arguments carry the key; without it initAdapter and
     * updateFoldedConvConfig find no key and never fill the list.
     */
    public static FoldedConversationListFragment newInstance(@NonNull String foldedConfigKey) {
        final FoldedConversationListFragment fragment = new FoldedConversationListFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FOLDED_CONFIG_KEY, foldedConfigKey);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Returns the fragment's own context, which is also handed to the adapter.
     */
    @Override
    public Context getPluginContext() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = ViewHelper.findView(view, R.id.chatui_conv_list_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter must exist before initAdapter runs, because every branch that shows data
        // calls setDataList on it.
        mAdapter = new ConversationListAdapter(getPluginContext(), getActivity(), IMAGE_LOAD_TAG);
        mRecyclerView.setAdapter(mAdapter);

        initAdapter();
    }

    /**
     * Reads the resolver's current folded list as it is, so it relies on a resolve call made
     * earlier elsewhere; if none has found folded accounts, the list is empty and the adapter is
     * cleared.
     */
    private void initAdapter() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        final String folderId = bundle.getString(EXTRA_FOLDED_CONFIG_KEY);
        final List<ConvListFoldedAccountBean> foldedItems = OfficialAccountConfigResolver.getInstance().getFoldedItemList();
        // With no key in the arguments, or no folded list, the adapter is left as created, with no
        // data set.
        if (foldedItems == null || TextUtils.isEmpty(folderId)) {
            return;
        }

        // An empty folded list means no group exists any more, so the view is emptied rather than
        // left stale.
        if (CollectionUtil.isEmpty(foldedItems)) {
            Logg.i(TAG, "foldedConfigUpdated, all folded account removed, folderId: %s", folderId);
            mAdapter.setDataList(null);
            return;
        }

        // Groups without a folded bean are skipped and the first one whose key equals the argument
        // key is used; if none matches, nothing is set.
        for (ConvListFoldedAccountBean foldedAccountBean : foldedItems) {
            if (foldedAccountBean.mFoldedAccountBean == null) {
                continue;
            }

            if (folderId.equals(foldedAccountBean.mFoldedAccountBean.key)) {
                Logg.i(TAG, "foldedConfigUpdated, old: %s, new: %s", mConvListFoldedAccountBean, foldedAccountBean);
                mConvListFoldedAccountBean = foldedAccountBean;
                resolveAndSetConvList();
                return;
            }
        }
    }

    /**
     * Builds the items from the chosen group alone, using the config maps to decide each account's
     * type.
     */
    private void resolveAndSetConvList() {
        final OfficialAccountConfigManager officialAccountConfigManager = OfficialAccountConfigManager.getInstance();
        // 系统消息账号
        final Map<String, AccountInfo> systemUserIdMap = officialAccountConfigManager.getSystemUserIdMap();
        final Map<String, AccountInfo> subscriptionUserIdMap = officialAccountConfigManager.getSubscriptionUserIdMap();
        final Map<String, AccountInfo> notifyUseIdMap = officialAccountConfigManager.getNotifyUserIdMap();
        final List<IConvListItem> convListItemList = new ArrayList<>();

        // A missing group or empty account list still reaches setDataList as an empty list, which
        // clears the display.
        if (mConvListFoldedAccountBean != null && CollectionUtil.isNotEmpty(mConvListFoldedAccountBean.mAccountList)) {
            for (ConvListAccountBean accountBean : mConvListFoldedAccountBean.mAccountList) {
                final String ucid = accountBean.mAccountBean.accountId;
                // Checked in the order system, subscription, notify: an id in several maps takes
                // the first match and an id in none is dropped. For example, a group with accounts
                // A (system) and B (in no map) yields one item.
                if (systemUserIdMap.containsKey(ucid)) {
                    convListItemList.add(new ConvListSystemAccountListItem(accountBean));
                } else if (subscriptionUserIdMap.containsKey(ucid)) {
                    convListItemList.add(new ConvListSubscriptionAccountListItem(accountBean));
                } else if (notifyUseIdMap.containsKey(ucid)) {
                    convListItemList.add(new ConvListNotifyAccountListItem(accountBean));
                }
            }
        }

        mAdapter.setDataList(convListItemList);
    }

    /**
     * Registration here is paired with unregistration in onDestroyView, so updates arrive only
     * while the view exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IM.getInstance().registerConvListener(this);
    }

    @Override
    public void onDestroyView() {
        Logg.i(TAG, "onDestroyView");
        // Unregistering first stops onConvUpdated from starting new fetches while pending ones are
        // being cancelled.
        IM.getInstance().unregisterConvListener(this);

        // Cancels fetches still in flight so their callbacks do not touch the adapter of a
        // destroyed view.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

        super.onDestroyView();
    }

    /**
     * The listener callback carries no data, so the whole conversation list is fetched again and
     * the group rebuilt from it.
     */
    public void onConvUpdated() {
        Logg.i(TAG, "onConvUpdated()");
        refreshOfficialAccountList();
    }

    private void refreshOfficialAccountList() {
        // The subscription goes into the composite so the request can be cancelled if the view is
        // destroyed first.
        mCompositeSubscription.add(IM.getInstance().fetchConvList(new LifecycleCallbackListener<List<ConvBean>>(this) {
            @Override
            public void onResponseImpl(List<ConvBean> convBeanList) {
                Logg.i(TAG, "getConvList.onResponse: list size: " + (convBeanList == null ? "null" : convBeanList.size()));
                updateFoldedConvConfig(convBeanList);
            }

            @Override
            public void onErrorImpl(IMException exception) {
                Logg.w(TAG, "getConvList.onError", exception);
                // On failure only a toast is shown; the displayed list keeps its previous
                // contents.
                ToastUtil.toast(getContext(), R.string.chatui_conv_fail_to_get_converation_list);
            }
        }));
    }

    /**
     * Re-resolves the shared list, which also changes what getSortedConvList returns to other
     * callers. The group is then found again using the key from the fragment arguments.
     */
    private void updateFoldedConvConfig(List<ConvBean> convBeanList) {
        final OfficialAccountConfigResolver officialAccountConfigResolver = OfficialAccountConfigResolver.getInstance();
        // A null list makes resolve return early without clearing anything, so the folded list
        // from the previous resolve is searched again.
        officialAccountConfigResolver.resolve(convBeanList);

        final List<ConvListFoldedAccountBean> foldedItems = officialAccountConfigResolver.getFoldedItemList();
        final Bundle bundle = getArguments();
        final String folderId = bundle == null ? null : bundle.getString(EXTRA_FOLDED_CONFIG_KEY);
        // Without a key in the arguments there is nothing to look for, so the list is not
        // updated.
        if (foldedItems == null || TextUtils.isEmpty(folderId)) {
            Logg.w(TAG, "folder_id not found in new config, should finish this fragment");
            return;
        }

        // Unlike initAdapter this does not return; with an empty list the loop runs zero times and
        // the final warning below is logged as well.
        if (CollectionUtil.isEmpty(foldedItems)) {
            Logg.i(TAG, "foldedConfigUpdated, all folded account removed, folderId: %s", folderId);
            mAdapter.setDataList(null);
        }

        for (ConvListFoldedAccountBean foldedAccountBean : foldedItems) {
            if (foldedAccountBean.mFoldedAccountBean == null) {
                continue;
            }

            // Same match rule as initAdapter: the first group whose key equals the argument key
            // replaces the current one.
            if (folderId.equals(foldedAccountBean.mFoldedAccountBean.key)) {
                Logg.i(TAG, "foldedConfigUpdated, old: %s, new: %s", mConvListFoldedAccountBean, foldedAccountBean);
                mConvListFoldedAccountBean = foldedAccountBean;
                resolveAndSetConvList();
                return;
            }
        }

        // Reached when no group matches; the adapter keeps the previous group's items and the
        // fragment stays open.
        Logg.w(TAG, "folder_id not found in new config, should finish this fragment");
    }
}

/*
 * Shows the user's conversations as a list, fetched when the view is created and narrowed to
 * conversation types 1 and 2. A non-empty result fills RecentContactsAdapter and shows the list.
 * An empty result or an error shows a no-data view, which is built lazily from the business
 * dependency. Row taps go to a listener set from outside, and the fetch subscription is cancelled
 * in onDestroyView.
 */
package com.cydetec.sdk.chatui.conv;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.chatui.view.PlaceholderView;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.exception.IMException;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用联系人列表
 */
public class RecentContactsFragment
        extends ChatUiBaseFragment
        implements LifecycleCallbackListener.IGetActivityCallback {
    /**
     * A single tag used for all avatar loads in this list.
     */
    private static final String IMAGE_LOAD_TAG = RecentContactsFragment.class.getSimpleName();

    private ListView mListView;
    private RecentContactsAdapter mAdapter;
    private OnItemClickListener<ConvBean> mOnItemClickListener;
    private View mNoDataView = null;
    private final TrimOnAddCompositeSubscription mCompositeSubscription = new TrimOnAddCompositeSubscription();

    /**
     * LifecycleCallbackListener is built with this fragment and gets its context here. getActivity
     * returns null once the fragment is detached.
     */
    @Override
    public Context getPluginContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_recent_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = ViewHelper.findView(view, R.id.listview);
        mAdapter = new RecentContactsAdapter(getContext(), IMAGE_LOAD_TAG);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is checked at click time, so it may be set before or after the view
                // exists. The item is read from the adapter by position.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position, mAdapter.getItem(position), view);
                }
            }
        });

        loadData();
    }

    @Override
    public void onDestroyView() {
        // Cancels a fetch that is still pending when the views it would update are torn down.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        // Cleared so that the next view creation builds a new no-data view from its own layout
        // instead of keeping the one from the old view.
        mNoDataView = null;
        super.onDestroyView();
    }

    public void setOnItemClickListener(OnItemClickListener<ConvBean> clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    private void loadData() {
        mCompositeSubscription.add(IM.getInstance()
                .fetchConvList(new LifecycleCallbackListener<List<ConvBean>>(this) {
                    @Override
                    public void onResponseImpl(List<ConvBean> response) {
                        // For example, 5 conversations with 3 of type 1 or 2 log "size: 5, after
                        // filter: 3". A null response logs -1 for both sizes and shows the no-data
                        // view. On an empty result the adapter keeps its earlier data and only the
                        // list is hidden.
                        List<ConvBean> convBeans = filterConv(response);
                        if (CollectionUtil.isEmpty(convBeans)) {
                            showNoDataView();
                        } else {
                            mAdapter.setDatas(convBeans);
                            showListView();
                        }

                        Logg.i(TAG, "fetchConvList onResponse, size: %d, after filter: %d",
                                response == null ? -1 : response.size(), convBeans == null? -1 : convBeans.size());
                    }

                    @Override
                    public void onErrorImpl(IMException e) {
                        // Clears the adapter before showing the empty state.
                        mAdapter.setDatas(null);
                        showNoDataView();

                        Logg.i(TAG, "fetchConvList fail", e);
                    }
                }));
    }

    /**
     * Keeps conversations of type 1 or 2 in their original order. Null input gives null, and a
     * list with none of those types gives an empty list; the caller treats both as no data.
     */
    private List<ConvBean> filterConv(List<ConvBean> response) {
        List<ConvBean> filterResult;

        if (response == null) {
            filterResult = null;
        } else {
            filterResult = new ArrayList<>();

            for (ConvBean convBean : response) {
                if (convBean.convType == 1 || convBean.convType == 2) {
                    filterResult.add(convBean);
                }
            }
        }

        return filterResult;
    }

    private void showNoDataView() {
        setupNoDataView();

        // If the business dependency gave no view, mNoDataView stays null and the list's
        // visibility is left unchanged.
        if (mNoDataView != null) {
            mNoDataView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    private void showListView() {
        if (mNoDataView != null) {
            mNoDataView.setVisibility(View.GONE);
        }
        // The list is shown even when no no-data view was ever built.
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置无数据时的view
     */
    private void setupNoDataView() {
        // Built lazily and once per view: the placeholder is swapped for the business-supplied view, and
        // mNoDataView holds what replace() returns.
        if (mNoDataView == null) {
            View rootView = getView();
            assert rootView != null;
            PlaceholderView placeholderView = ViewHelper.findView(rootView, R.id.chatui_chat_recent_conv_list_empty_placeholder);

            ViewGroup parent = (ViewGroup) placeholderView.getParent();
            View view = ChatUiSdk.getBusinessDependency().getNoDataView(getContext(), parent, false, 2);

            if (view != null) {
                placeholderView.setReplacedView(view);
                mNoDataView = placeholderView.replace();
            } else {
                // Nothing is stored, so each later showNoDataView asks the business dependency
                // again.
                Logg.e(TAG, "empty view not set");
            }
        }
    }
}

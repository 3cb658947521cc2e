/*
 * Searches the signed-in user's conversations by keyword and shows the sorted matches in a
 * conversation list. The first search with a non-empty keyword fetches the full list through IM
 * and caches it in mConvList. Later searches filter that cache locally until onResume drops it.
 * The current keyword lives in mSearchContext, which the adapter also holds, so the list and the
 * filter always see the same keyword. While a fetch is in flight, further searches only record
 * their keyword, and the response then filters with whichever keyword was set last.
 */
package com.cydetec.sdk.chatui.conv.search;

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
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListAdapter;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListHelper;
import com.cydetec.sdk.chatui.conv.convlist.listitem.IConvListItem;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话搜索页
 * Conversation search page
 */
public class SearchConversationFragment extends ChatUiBaseFragment
        implements ISearchConversation, LifecycleCallbackListener.IGetActivityCallback {

    private static final String TAG = "SearchConversationFragment";
    private static final String ARG_KEYWORD = "com.cydetec.sdk.chatui.conv.keyword";

    /**
     * The fragment itself is the tag handed to the adapter for its image loads.
     */
    private final Object mImageLoadTag = this;
    /**
     * Shared with the adapter through setSearchContext, so a keyword set here is visible to the
     * list items without passing it again.
     */
    private final SearchContext mSearchContext = new SearchContext();
    /**
     * True from the fetch call until either callback runs; performSearch checks it so that at most
     * one fetch is started at a time.
     */
    private boolean mIsGetConvRequestUndergoing = false;
    /**
     * Null means "not loaded yet", which makes performSearch fetch instead of filter; onResume
     * resets it to null.
     */
    private List<ConvBean> mConvList;
    private ConversationListAdapter mAdapter;

    public static SearchConversationFragment newInstance() {
        return new SearchConversationFragment();
    }

    /**
     * The keyword is stored in the arguments so that onViewCreated can run the first search once
     * the adapter exists.
     */
    public static SearchConversationFragment newInstance(String keyword) {
        SearchConversationFragment fragment = new SearchConversationFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public Context getPluginContext() {
        // Returns the host activity, so it is null while the fragment is detached.
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return getLayoutInflater().inflate(R.layout.chatui_fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter only exists from here on; performSearch and filterConversation use mAdapter,
        // so they must not run before onViewCreated.
        mAdapter = new ConversationListAdapter(getPluginContext(), getActivity(), mImageLoadTag);
        mAdapter.setSearchContext(mSearchContext);

        RecyclerView recyclerView = ViewHelper.findView(view, R.id.chatui_conv_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String keyword = arguments.getString(ARG_KEYWORD);
            // A null or blank keyword from the arguments clears the list instead of searching.
            performSearch(keyword);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // drop the cached list so that the next search fetches the latest conversations
        mConvList = null;
    }

    @Override
    public void performSearch(@Nullable String keyword) {
        // Trimming means " abc " searches for "abc", and an all-space keyword becomes empty and
        // clears the results.
        keyword = keyword == null ? null : keyword.trim();
        mSearchContext.setSearchKeyword(keyword);

        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setDataList(null);
        } else if (!mIsGetConvRequestUndergoing) {
            if (mConvList != null) {
                filterConversation();
            } else {
                fetchConvList();
            }
        }
    }

    private void fetchConvList() {
        // Fetching needs a logged-in user; without one the user gets a toast and
        // mIsGetConvRequestUndergoing stays false, so a later search can try again.
        MyInfoBean myInfo = ChatUiSdk.getBusinessDependency().getMyInfo();
        if (myInfo == null) {
            Logg.w(TAG, "getConvList: not logged in");
            ToastUtil.toast(getPluginContext(), R.string.chatui_conv_user_not_log_in);
            return;
        }

        // Set before the request starts and cleared in both callbacks.
        mIsGetConvRequestUndergoing = true;
        IM.getInstance().fetchConvList(new LifecycleCallbackListener<List<ConvBean>>(this) {

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponseImpl(List<ConvBean> beanList) {
                mIsGetConvRequestUndergoing = false;
                Logg.d(TAG, "getConvList.onResponse: list size: "
                        + (beanList == null ? "null" : beanList.size()));
                // The cached list serves every later search until onResume clears it.
                mConvList = beanList;
                filterConversation();
            }

            @Override
            public void onErrorImpl(IMException e) {
                Logg.w(TAG, "getConvList.onError", e);
                mIsGetConvRequestUndergoing = false;
                ToastUtil.toast(getPluginContext(), R.string.chatui_conv_fail_to_get_converation_list);
            }
        });
    }


    @Override
    public void clearSearchResult() {
        View view = getView();
        if (view != null) {
            // The clear is queued on the view's message queue rather than applied at once; with no
            // view nothing is cleared.
            view.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setDataList(null);
                }
            });
        }
    }

    // 在会话列表(mConvList)中过滤所有匹配的会话，并排序
    private void filterConversation() {
        List<ConvBean> convList = mConvList;

        // 过滤出符合条件的会话
        List<ConvBean> resultList = new ArrayList<>();
        // The keyword is read at filter time, not at fetch time, so a response uses the latest
        // keyword entered while it was loading.
        String searchKeyword = mSearchContext.getSearchKeyword();
        if (!TextUtils.isEmpty(searchKeyword)) {
            for (ConvBean bean : convList) {
                if (isMatch(bean, searchKeyword)) {
                    resultList.add(bean);
                }
            }
        } else {
            // With no keyword the results stay cleared.
            mAdapter.setDataList(null);
            return;
        }

        // 排序并更新列表显示
        List<IConvListItem> sortedResultList = ConversationListHelper.getSortedConvList(resultList);
        mAdapter.setDataList(sortedResultList);
        // A toast is shown only when a non-empty keyword matched nothing.
        if (CollectionUtil.isEmpty(sortedResultList)) {
            ToastUtil.toast(getPluginContext(), R.string.chatui_search_conv_not_found);
        }
    }

    /**
     * A conversation matches when its name contains the keyword, case-sensitively: "Li" matches
     * "Lily" but not "lily". Only when convType is 2 are the member nicknames checked as a
     * fallback, and the first member name that contains the keyword returns true.
     */
    private static boolean isMatch(@NonNull ConvBean bean, @NonNull String keyword) {
        boolean match = !TextUtils.isEmpty(bean.name) && bean.name.contains(keyword);

        // 判断会话名有没有关键字
        if (!match) {
            // 可能是群聊，会话名没有关键字，继续判断群成员的昵称里有没有关键字
            if (bean.convType == 2) {
                for (ShortUserInfo member : bean.members) {
                    if (member.name != null && member.name.contains(keyword)) {
                        return true;
                    }
                }
            }
        }
        return match;
    }
}

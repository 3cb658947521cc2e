/*
 * Shows the saved search history for one search source and one search type, and clears it on
 * request. newInstance checks both values for null and stores them as Serializable arguments.
 * onCreate reads them back and loads the list from SearchHistoryPreference under a key built from
 * the two. onViewCreated binds the list to a vertical RecyclerView and the clear button to
 * onClick, and passes item taps to the host Activity only when it implements
 * SearchHistoryListener. The record container is shown only while the list holds at least one
 * item.
 */
package com.cydetec.home.common.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener {
    private SearchOption.Type currentSearchType;
    private SearchOption.From from;
    private List<NameAndValuePairBean> historyItems = new ArrayList<>();
    private View recordContainer;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Fails fast with NullPointerException on a null argument, because onCreate dereferences both
     * values when it builds the history key.
     */
    public static Fragment newInstance(SearchOption.From from, SearchOption.Type currentSearchType) {
        if (from == null) {
            throw new NullPointerException("from == null");
        }

        if (currentSearchType == null) {
            throw new NullPointerException("type == null");
        }

        Fragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("from", from);
        bundle.putSerializable("type", currentSearchType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.from = (SearchOption.From) getArguments().getSerializable("from");
        this.currentSearchType = (SearchOption.Type) getArguments().getSerializable("type");
        // The store key joins the source value and the type name with an underscore, e.g.
        // From.Business with a type named Name reads key business_Name; clearing must use the same
        // key.
        this.historyItems = SearchHistoryPreference.getSearchHistory("search_history_", from.value + "_" + currentSearchType.getTypeName(), NameAndValuePairBean.class);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_search_history_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordContainer = view.findViewById(R.id.common_search_history_layout_record_container);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.common_search_history_layout_recyclerview);
        view.findViewById(R.id.common_search_history_layout_clear_tv).setOnClickListener(this);
        // Runs only after recordContainer is looked up above, because the visibility helper writes
        // to that view.
        updateRecordContainerVisibility();
        searchHistoryAdapter = new SearchHistoryAdapter(getActivity(), historyItems);

        searchHistoryAdapter.setCallback(new SearchHistoryAdapter.Callback() {
            @Override
            public void onHistoryItemClick(String searchValue, String searchKey, int searchType) {
                // The host is checked with instanceof, so an Activity that does not implement
                // SearchHistoryListener silently ignores the tap.
                Activity activity = getActivity();
                if (activity instanceof SearchHistoryListener) {
                    ((SearchHistoryListener) activity).onSearchHistoryItemClick(searchValue, searchKey);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchHistoryAdapter);
    }

    private void updateRecordContainerVisibility() {
        // Null and empty lists both hide the container.
        if (historyItems == null || historyItems.size() == 0) {
            recordContainer.setVisibility(View.GONE);
        } else {
            recordContainer.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            // 透传了，点击事件被代理类消费，并为上报不处理
            return;
        }
        if (v.getId() == R.id.common_search_history_layout_clear_tv) {
            // Wipes the persisted entry first, then empties the in-memory list and refreshes the
            // adapter and container, so the screen and the store agree afterward.
            SearchHistoryPreference.clearAllHistory("search_history_", from.value + "_" + currentSearchType.getTypeName());
            historyItems.clear();
            searchHistoryAdapter.notifyDataSetChanged();
            updateRecordContainerVisibility();
        }
    }



}

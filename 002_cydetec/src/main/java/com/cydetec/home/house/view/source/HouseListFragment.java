/*
 * A paged house-source list that builds each page request from two maps: the fixed parameters
 * given at creation and the filter values pushed later through onRefreshActionWithSearchConfig.
 * newInstanceWithParameters requires a "delegationType" entry and stores a HashMap copy of the map
 * in the arguments, which onCreate reads back. getLinkCall merges both maps for every page.
 * Tapping an item opens HouseDetailActivity for a result, and an OK result reloads the list. When
 * hosted by SearchActivity, fillView also shows a no-result message and reports the total count.
 */
package com.cydetec.home.house.view.source;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.house.adapter.source.HouseListAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.listener.HouseListRefreshListener;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.Map;

/**
 * 房源信息列表，Fragment
 */
public class HouseListFragment extends BaseLinkListFragment<HouseSourceListVo> implements HouseListRefreshListener {

    private HouseSourceApi service;
    private static final String DEL_TYPE = "delegationType";
    private static final String PARAMETERS = "parameters";
    private static final int REFRESH_CODE = 1;
    /**
     * Starts empty so a fragment without arguments still has a map; onCreate replaces it with the
     * map from the arguments.
     */
    private Map<String, String> parameters = new HashMap<>(0);
    /**
     * Filter values from the selection tabs, replaced as a whole on each
     * onRefreshActionWithSearchConfig call.
     */
    private Map<String, String> filterParameters = new HashMap<>();

    public static Fragment newInstanceWithParameters(Map<String, String> params) {
        if (params == null) {
            throw new IllegalArgumentException("params == null");
        }
        if (params.get(DEL_TYPE) == null) {
            throw new IllegalArgumentException("params must contains 'delType' key");
        }
        HouseListFragment fragment = new HouseListFragment();
        Bundle args = new Bundle();
        args.putString(DEL_TYPE, params.get(DEL_TYPE));
        // Copied into a HashMap because a Bundle needs a Serializable value and the caller's Map
        // type may not be one.
        final HashMap<String, String> newParams = new HashMap<>(params);
        args.putSerializable(PARAMETERS, newParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ServiceGenerator.createService(HouseSourceApi.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This is the HashMap stored by newInstanceWithParameters, so the cast holds for
            // fragments made there.
            parameters = (Map<String, String>) bundle.getSerializable(PARAMETERS);
        }
    }

    @Override
    protected HttpCall<Result<ListVo<HouseSourceListVo>>> getLinkCall(int page, int pageSize) {
        Map<String, String> allParameters = new HashMap<>(2);
        // Fixed parameters go in first so a filter entry with the same key wins, e.g. fixed k=1
        // and filter k=2 send k=2.
        allParameters.putAll(parameters);
        allParameters.putAll(filterParameters);
        return service.getHouseSourceList(page, pageSize, allParameters);
    }

    @Override
    protected BaseDataAdapter<HouseSourceListVo> createAdapter() {
        return new HouseListAdapter(getContext());
    }

    @Override
    protected void onItemClick(View parent, int position, HouseSourceListVo item) {
        if (item != null) {
            // Started from this fragment, so the result comes back to onActivityResult here.
            Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
            intent.putExtra("houseId", item.houseID);
            intent.putExtra("from", HouseDetailActivity.FROM_LIST);
            startActivityForResult(intent, REFRESH_CODE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_source_list_layout;
    }

    @Override
    protected void fillView(ListVo<HouseSourceListVo> result) {
        super.fillView(result);
        FragmentActivity activity = getActivity();
        // Only inside SearchActivity, which is also cast to OnResultCountUpdateListener to receive
        // result.total.
        if (activity instanceof SearchActivity) {
            if (result.voList == null || result.voList.size() == 0) {
                mProgressLayout.showNone(getString(R.string.house_source_suggestion_search_no_result));
            }
            ((OnResultCountUpdateListener) activity).onResultCountUpdate(result.total);
        }
    }

    @Override
    public void onRefreshActionWithSearchConfig(Map<String, String> searchConfig) {
        // Clearing first means filter keys missing from the new config are not sent again.
        filterParameters.clear();
        if (searchConfig != null) {
            filterParameters.putAll(searchConfig);
        }
        // Null leaves the fixed parameters unchanged; only the filter map changed.
        refreshList(null);
    }

    private void refreshList(Map<String, String> parameter) {
        if (parameter != null) {
            parameters.putAll(parameter);
        }

        // Selecting the first row after the header views scrolls the list back to its top before
        // the reload.
        final int headerViewsCount = getListView().getHeaderViewsCount();
        getListView().setSelection(headerViewsCount);
        // The pending request is cancelled before onRefresh reloads, so its response does not land
        // on the new list.
        cancelRequest();
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Matches the request code used in onItemClick, so only a return from the detail
            // screen can trigger this reload.
            case REFRESH_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
            default:
                break;
        }
    }
}

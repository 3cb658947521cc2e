/*
 * Hosts a filter fragment above a list fragment for one BusinessType and forwards filter results
 * to the list. onViewCreated shows loading and commits the selections fragment at once.
 * onCompleted swaps loading for content and adds the list fragment with the option params, onError
 * shows the failed state, and a retry tap reruns the selections request. Each selection change
 * merges the option params with the selection params and hands the merged map to the list,
 * provided the list fragment is already added.
 */
package com.cydetec.home.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.listener.ListRefreshListener;
import com.cydetec.home.business.listener.RefreshToastRemindListener;
import com.cydetec.home.business.listener.SelectionsListener;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.HashMap;
import java.util.Map;

public class BusinessGroupFragment extends BaseFragment implements SelectionsListener, View.OnClickListener, RefreshToastRemindListener {
    private BusinessType businessType;
    /**
     * Starts empty so that a fragment without arguments can still merge; onCreate replaces it with
     * the argument map.
     */
    private Map<String, String> optionParams = new HashMap<>();
    /**
     * Null until the first selection change; a new map is built on each change.
     */
    private Map<String, String> allParams;
    private BusinessSelectionsFragment selectionsFragment;
    private Fragment listFragment;
    private ProgressLayout progressLayout;

    public static Fragment newInstance(BusinessType businessType, Map<String, String> params) {//选房参数
        Fragment fragment = new BusinessGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", businessType);
        // Copied into a HashMap, which is Serializable, so the bundle holds its own copy of the
        // params.
        bundle.putSerializable("data", new HashMap<>(params));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            optionParams = (Map<String, String>) bundle.getSerializable("data");
            businessType = (BusinessType) bundle.getSerializable("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.business_group_layout,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        progressLayout.setOnRetryClickListener(this);
        progressLayout.showLoading();
        selectionsFragment = (BusinessSelectionsFragment) BusinessSelectionsFragment.newInstance(businessType.getTypeValue());
        // commitNow adds the selections fragment synchronously, before onViewCreated returns.
        getChildFragmentManager().beginTransaction().replace(R.id.business_group_layout_selections_placeholder, selectionsFragment)
                .commitNow();
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        refreshPage();
    }

    private void refreshPage() {
        progressLayout.showLoading();
        // Covers the content with the loading view and reruns the selections request; onCompleted
        // or onError then ends the loading state.
        selectionsFragment.performRequest();
    }

    @Override
    public void onSelectionChange(Map<String, String> params) {
        // Selection params are added second, so they override the option params on a shared key.
        // Example: option shangjiTypeCode 1 and selection shangjiTypeCode 2 give 2.
        allParams = new HashMap<>();
        allParams.putAll(optionParams);
        allParams.putAll(params);
        refreshList();
    }

    @Override
    public void onCompleted() {
        progressLayout.showContent();
        // Each completion replaces any earlier list fragment with a new one that gets only the
        // option params; filters reach it later through refreshList. commitAllowingStateLoss
        // avoids an exception when this runs after the state was saved.
        listFragment = BusinessListFragment.newInstanceWithParameters(businessType, optionParams);//房源列表参数
        getChildFragmentManager().beginTransaction().replace(R.id.business_group_layout_list_placeholder, listFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onError() {
        progressLayout.showFailed();
    }

    private void refreshList() {
        // Does nothing while the list fragment does not exist or is not added; allParams stays
        // stored for later calls.
        if (listFragment != null && listFragment.isAdded()) {
            if (listFragment instanceof ListRefreshListener) {
                ((ListRefreshListener) listFragment).onRefresh(allParams);
            }
        }
    }

    @Override
    public void refreshAndShowToast() {
        // Refreshes only under a BusinessMainFragment parent and only while content is shown, so
        // the loading and failed states are left alone. It resends the last merged params, which
        // are null if no selection has happened yet.
        if (getParentFragment() instanceof BusinessMainFragment && progressLayout.isContent()){
            refreshList();
        }

    }
}

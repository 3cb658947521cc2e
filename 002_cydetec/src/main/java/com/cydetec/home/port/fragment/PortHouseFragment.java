/*
 * Hosts the port house screen: a filter fragment added as soon as the view exists and, once
 * initOnCompleted is called, a house list fragment built from the current request parameters. The
 * parameters start as a copy of the map given to newInstance and grow as onConfigsChange merges
 * filter changes. Each change or refresh pushes the whole map to the list fragment. Until the list
 * fragment is added, refreshes are ignored.
 */
package com.cydetec.home.port.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.listener.PortListRefreshListener;
import com.cydetec.home.port.listener.PortSelectionConfigListener;
import com.cydetec.home.port.listener.PortSourceGroupedListener;

import java.util.HashMap;
import java.util.Map;

public class PortHouseFragment extends BaseFragment implements PortSourceGroupedListener, PortSelectionConfigListener {

    private ProgressLayout progressLayout;

    private HashMap<String, String> requestParams;
    private Fragment listFragment;

    public static Fragment newInstance(Map<String, String> optionParams) {
        Fragment fragment = new PortHouseFragment();
        Bundle bundle = new Bundle();
        // Copied into a HashMap because Bundle needs a Serializable value, and so later changes to
        // the caller's map do not reach the fragment.
        bundle.putSerializable("data", new HashMap<>(optionParams));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_port_house, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);

        initData();

        Fragment selectionTabFragment = new PortFilterFragment();
        // commitNow adds the filter fragment synchronously, before onViewCreated returns.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_filter_placeholder, selectionTabFragment).commitNow();
    }

    private void initData() {
        requestParams = new HashMap<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            Map<String, String> tempParams = (Map) bundle.getSerializable("data");
            requestParams.putAll(tempParams);
        }
    }


    @Override
    public void onRefreshAction() {
        refreshList();
    }

    @Override
    public void onConfigsChange(Map<String, String> configParams) {
        // Merges rather than replaces: keys in configParams overwrite existing ones, and keys not
        // sent keep their earlier values.
        requestParams.putAll(configParams);
        refreshList();
    }

    @Override
    public void initOnCompleted() {
        progressLayout.showContent();

        listFragment = PortHouseListFragment.newInstanceWithParameters(requestParams);
        // commitAllowingStateLoss lets this run even after the host's state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_house_list_placeholder, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void initOnError() {
        progressLayout.showFailed();
    }

    private void refreshList() {
        // Passes the same requestParams map; the list fragment copies it into its own filters.
        if (listFragment != null && listFragment.isAdded() && listFragment instanceof PortListRefreshListener) {
            ((PortListRefreshListener) listFragment).onRefreshActionWithSearchConfig(requestParams);
        }
    }
}

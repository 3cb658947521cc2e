/*
 * Hosts a filter child fragment and a list child fragment for one delegation type and a fixed set
 * of caller parameters. onViewCreated reads the arguments and then attaches PortFilterFragment
 * synchronously. The list fragment is created only when initOnCompleted is called; initOnError
 * shows the failed state instead. onConfigsChange merges the caller parameters with the new filter
 * values and asks the list to reload with them.
 */
package com.cydetec.home.port.fragment.mymatrital;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.fragment.PortFilterFragment;
import com.cydetec.home.port.listener.PortListRefreshListener;
import com.cydetec.home.port.listener.PortSelectionConfigListener;
import com.cydetec.home.port.listener.PortSourceGroupedListener;

import java.util.HashMap;
import java.util.Map;

public class PortMyMatritalFragment extends BaseFragment implements PortSourceGroupedListener, PortSelectionConfigListener {
    private static final String KEY_DELTYPE = "delegationType";
    private int portType;
    /**
     * Caller-supplied parameters that every request carries; filter values are merged on top of
     * them.
     */
    private Map<String, String> outerParameters = new HashMap<>();
    private ProgressLayout progressLayout;
    /**
     * Null until onConfigsChange first runs. In that case refreshList passes null, which the list
     * fragment treats as no filters.
     */
    private Map<String, String> requestParams;
    /**
     * Set only in initOnCompleted. refreshList does nothing while it is null or not yet added.
     */
    private Fragment listFragment;

    public static Fragment newInstance(@NonNull int delegationType, Map<String, String> parameters) {
        Fragment fragment = new PortMyMatritalFragment();
        Bundle data = new Bundle();
        data.putInt(KEY_DELTYPE, delegationType);
        // Copied into a HashMap so the bundle holds a Serializable map; a null map throws in the
        // HashMap constructor.
        data.putSerializable("data", new HashMap<>(parameters));
        fragment.setArguments(data);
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
        // Must run before PortFilterFragment.newInstance, since portType is read from the
        // arguments here.
        initData();

        Fragment filterFragment = PortFilterFragment.newInstance(portType);

        // commitNow attaches the filter before onViewCreated returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_filter_placeholder, filterFragment)
                .commitNow();
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            //noinspection unchecked
            outerParameters = (Map<String, String>) args.getSerializable("data");
            portType = args.getInt(KEY_DELTYPE);
        }

    }

    @Override
    public void onRefreshAction() {
        refreshList();
    }

    @Override
    public void onConfigsChange(Map<String, String> params) {
        // 搜索条件变化
        requestParams = new HashMap<>();
        requestParams.putAll(outerParameters);
        requestParams.putAll(params);
        refreshList();
    }

    @Override
    public void initOnCompleted() {
        progressLayout.showContent();
        // The list starts with the caller parameters only; filter values reach it later through
        // refreshList.
        listFragment = PortMyMatritalListFragment.newInstanceWithParameters(portType, outerParameters);
        // commitAllowingStateLoss lets this run even after the state has been saved, at the cost
        // of the transaction being lost if that state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_house_list_placeholder, listFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initOnError() {
        progressLayout.showFailed();
    }

    private void refreshList() {
        // Refresh requests made before the list fragment is added are dropped, not queued.
        if (listFragment != null && listFragment.isAdded()) {
            if (listFragment instanceof PortListRefreshListener) {
                ((PortListRefreshListener) listFragment).onRefreshActionWithSearchConfig(requestParams);
            }
        }
    }
}

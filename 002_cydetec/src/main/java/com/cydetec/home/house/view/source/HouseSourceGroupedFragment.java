/*
 * Hosts a filter-tab child and a house list child on one screen and passes filter changes from the
 * tab to the list. The arguments from newInstanceWithParameters become outerParameters, with the
 * delegation type added. When the view is created, the tab child is attached, and the progress
 * layout's retry button reruns the tab's request. After that the callbacks drive the list:
 * initOnCompleted shows the content and adds the list, initOnError shows the failure, and
 * onConfigsChange or onRefreshAction send the merged parameters once the list is added.
 */
package com.cydetec.home.house.view.source;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.house.listener.HouseListRefreshListener;
import com.cydetec.home.house.listener.HouseSelectionConfigListener;
import com.cydetec.home.house.listener.HouseSourceGroupedListener;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.HashMap;
import java.util.Map;

public class HouseSourceGroupedFragment extends BaseFragment implements HouseSourceGroupedListener, HouseSelectionConfigListener {
    private static final String KEY_OUTER_PARAMETERS = "outerParameters";
    private static final String KEY_DELTYPE = "delegationType";
    private static final String TAG = HouseSourceGroupedFragment.class.getSimpleName();
    /**
     * Starts empty so it can be used when no arguments were set; onCreate replaces it with the map
     * taken from the arguments.
     */
    private Map<String, String> outerParameters = new HashMap<>();
    /**
     * Null until the first onConfigsChange; refreshList passes it on as it is, even when null.
     */
    private Map<String, String> requestParams;
    private Fragment listFragment;
    private int delType;
    private ProgressLayout progressLayout;


    public static Fragment newInstanceWithParameters(int delType, Map<String, String> outerParameters) {
        HouseSourceGroupedFragment fragment = new HouseSourceGroupedFragment();
        Bundle bundle = new Bundle();
        // Copied into a HashMap so the Bundle holds a Serializable map, and later changes to the
        // caller's map do not reach the fragment.
        bundle.putSerializable(KEY_OUTER_PARAMETERS, new HashMap<String, String>(outerParameters));
        bundle.putInt(KEY_DELTYPE, delType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the empty map from the field initializer stays in place and
            // delType stays 0.
            outerParameters = (Map) bundle.getSerializable(KEY_OUTER_PARAMETERS);
            delType = bundle.getInt(KEY_DELTYPE);
            // The type is also stored as a string under the delegationType key, so the list's
            // first parameters and every merged request both carry it.
            outerParameters.put(KEY_DELTYPE, String.valueOf(delType));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_source_group_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Fragment selectionTabFragment = HouseSelectionTabGroupFragment.newInstance(delType);
        // commitNow attaches the tab synchronously instead of queuing the transaction.
        getChildFragmentManager().beginTransaction().replace(R.id.house_source_layout_search_tab_placeholder, selectionTabFragment).commitNow();
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        progressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the analytics bridge returns 1, the click ends here and no retry is made.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }
                if (selectionTabFragment != null) {
                    ((HouseSelectionTabGroupFragment) selectionTabFragment).performRequest();
                }
            }
        });
    }

    @Override
    public void onConfigsChange(Map<String, String> params) {
        requestParams = new HashMap<>();
        // Outer parameters go in first, so tab parameters win on duplicate keys; for example,
        // outer {delegationType=2} and params {delegationType=5, x=1} give {delegationType=5,
        // x=1}.
        requestParams.putAll(outerParameters);
        requestParams.putAll(params);
        refreshList();
    }

    @Override
    public void initOnCompleted() {
        progressLayout.showContent();
        // The list starts from outerParameters alone; tab filters reach it only through later
        // refreshList calls.
        listFragment = HouseListFragment.newInstanceWithParameters(outerParameters);
        // Allows the commit even after state was saved, where commit would throw; such a change
        // can be lost if the fragment is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.house_source_grouped_layout_placeholder, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void initOnError() {
        progressLayout.showFailed();
    }

    @Override
    public void onRefreshAction() {
        refreshList();
    }

    private void refreshList() {
        // Calls made before initOnCompleted added the list, or while it is detached, are dropped,
        // not queued.
        if (listFragment != null && listFragment.isAdded()) {
            // Only list fragments that implement HouseListRefreshListener can receive the
            // parameters.
            if (listFragment instanceof HouseListRefreshListener) {
                ((HouseListRefreshListener) listFragment).onRefreshActionWithSearchConfig(requestParams);
            }
        }
    }

}

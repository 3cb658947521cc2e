/*
 * Hosts a house-selection screen with a filter tab fragment on top, a house list fragment below, a
 * selected-count button and a complete button. onViewCreated attaches the tab fragment.
 * initOnCompleted or initOnError then either adds the list fragment or shows a failure state.
 * Filter changes arrive through onConfigsChange and onRefreshAction, are merged with the outer
 * parameters and are forwarded to the list fragment. selectedItems is the shared state behind the
 * count text, the editor activity and the follow-up screen. It is replaced by onItemsSelected and
 * by the editor's result, which is also pushed down to the list fragment.
 */
package com.cydetec.home.house.view.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerDoFollowActivity;
import com.cydetec.home.house.activity.select.HouseSelectEditorActivity;
import com.cydetec.home.house.listener.HouseListRefreshListener;
import com.cydetec.home.house.listener.HouseSelectionConfigListener;
import com.cydetec.home.house.listener.HouseSourceGroupedListener;
import com.cydetec.home.house.listener.OnHouseSelectedListener;
import com.cydetec.home.house.view.source.HouseSelectionTabGroupFragment;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseSelectGroupedFragment extends BaseFragment
        implements HouseSourceGroupedListener, HouseSelectionConfigListener, OnHouseSelectedListener, View.OnClickListener {
    private static final String TAG = HouseSelectGroupedFragment.class.getSimpleName();

    /**
     * Same string as the list fragment's required key, so putting delType under it in onCreate
     * lets HouseSelectListFragment's argument check pass.
     */
    private static final String KEY_DELTYPE = "delegationType";
    private static final String KEY_SELECT_ITEMS = "selectedItems";
    private static final String KEY_OUTER_PARAMETERS = "outerParameters";
    private static final int EDITOR_REQUEST_CODE = 1;

    private int delType;
    /**
     * Replaced by the deserialized arguments map in onCreate; this empty map is only kept when
     * there are no arguments.
     */
    private Map<String, String> outerParameters = new HashMap<>();
    /**
     * Null until onConfigsChange first runs; if refreshList forwards null, the list fragment
     * simply clears its filters.
     */
    private Map<String, String> requestParams;

    private List<HouseSelectListVo> selectedItems;


    private Fragment listFragment;

    private ProgressLayout progressLayout;
    private Button countButton;

    /**
     * The list and map are copied into new ArrayList and HashMap instances so they are
     * Serializable and later changes by the caller do not reach the arguments; a null list or map
     * throws from the copy constructors.
     */
    public static Fragment newInstanceWithParameters(int delType,
            List<HouseSelectListVo> selectItems, Map<String, String> outerParams) {
        Fragment sellFragment = new HouseSelectGroupedFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SELECT_ITEMS, new ArrayList<>(selectItems));
        args.putSerializable(KEY_OUTER_PARAMETERS, new HashMap<>(outerParams));
        args.putInt(KEY_DELTYPE, delType);
        sellFragment.setArguments(args);
        return sellFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            delType = bundle.getInt(KEY_DELTYPE);
            selectedItems = (List<HouseSelectListVo>) bundle.getSerializable(KEY_SELECT_ITEMS);
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            // Relies on the arguments coming from newInstanceWithParameters, which always stores
            // this map; the following put would fail on a null map.
            outerParameters = (Map<String, String>) bundle.getSerializable(KEY_OUTER_PARAMETERS);
            // Adds delType as a string, so for delType 2 the map gains delegationType=2 and every
            // list request carries it.
            outerParameters.put(KEY_DELTYPE, String.valueOf(delType));
        }
    }


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View groupLayout = inflater.inflate(R.layout.house_select_group_layout, container, false);

        return groupLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);

        countButton = (Button) view.findViewById(R.id.house_select_grouped_count_button);
        countButton.setOnClickListener(this);
        view.findViewById(R.id.house_select_grouped_complete_button).setOnClickListener(this);

        Fragment tabFragment;

        // commitNow attaches the tab fragment synchronously while onViewCreated is still running.
        tabFragment = HouseSelectionTabGroupFragment.newInstance(delType);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.house_select_layout_search_tab_placeholder, tabFragment)
                .commitNow();

        //更新计数器
        updateSelectedCount();
    }

    /**
     * A new map is built each time, so filters dropped from configParams do not linger.
     * configParams go in second and win on clashes: outer {delegationType=1} plus config
     * {delegationType=2} sends 2.
     */
    @Override
    public void onConfigsChange(Map<String, String> configParams) {
        requestParams = new HashMap<>();
        requestParams.putAll(outerParameters);
        requestParams.putAll(configParams);
        refreshList();
    }

    /**
     * The list starts with outerParameters only and gets filter config later through refreshList.
     * commitAllowingStateLoss avoids an exception if this runs after the state has been saved.
     */
    @Override
    public void initOnCompleted() {
        progressLayout.showContent();
        listFragment = HouseSelectListFragment.newInstanceWithParameters(outerParameters, selectedItems);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.house_select_grouped_layout_placeholder, listFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initOnError() {
        progressLayout.showFailed();
    }

    @Override
    public void onRefreshAction() {
        refreshList();
    }

    /**
     * Does nothing until the list fragment exists and is added. A config change before
     * initOnCompleted stays in requestParams and is not forwarded.
     */
    private void refreshList() {
        if (listFragment != null && listFragment.isAdded()
                && (listFragment instanceof HouseListRefreshListener)) {
            ((HouseListRefreshListener) listFragment).onRefreshActionWithSearchConfig(requestParams);
        }
    }

    @Override
    public void onItemsSelected(List<HouseSelectListVo> selectedItems) {
        this.selectedItems = selectedItems;
        updateSelectedCount();
    }

    @Override
    public void onClick(View v) {
        if (AnalyticsEventsBridge.onViewClick(v,this)==1)
            return;
        switch (v.getId()) {
            case R.id.house_select_grouped_count_button:
                // The editor's result returns to onActivityResult under EDITOR_REQUEST_CODE.
                HouseSelectEditorActivity.startForResult(this, selectedItems, EDITOR_REQUEST_CODE);
                break;

            case R.id.house_select_grouped_complete_button:
                // HouseSelectListVo items are copied into a HouseSourceListVo list to match the
                // type CustomerDoFollowActivity.start takes.
                List<HouseSourceListVo> followingHouses = new ArrayList<>(selectedItems.size());
                followingHouses.addAll(selectedItems);
                CustomerDoFollowActivity.start(getContext(), followingHouses);
                break;

            default:
                break;
        }
    }

    /**
     * MessageFormat fills the resource's argument with the count, and a count such as 1234 is
     * formatted with locale grouping separators.
     */
    private void updateSelectedCount() {
        // 计算更新选中的房源数量
        int count = selectedItems.size();
        String format = getResources().getString(R.string.house_select_count);
        String button = MessageFormat.format(format, count);
        countButton.setText(button);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor with an intent is applied. The list read from the
        // "data" extra replaces selectedItems and is passed to the list fragment so its check
        // marks match.
        if (requestCode == EDITOR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectedItems = (List<HouseSelectListVo>) data.getSerializableExtra("data");
                updateSelectedCount();
                if (listFragment instanceof OnHouseSelectedListener) {
                    ((OnHouseSelectedListener) listFragment).onItemsSelected(selectedItems);
                }
            }
        }
    }
}

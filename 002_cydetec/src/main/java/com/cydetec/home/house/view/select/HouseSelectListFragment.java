/*
 * Paged house list with multi-select, built on BaseLinkListFragment, whose paging calls
 * getLinkCall, bindDataToAdapter and fillView. Each page request merges the fixed parameters from
 * the arguments with the latest filter parameters. Fetched rows that equal a selected item are
 * swapped for that selected object, so check state carries across pages. A click posts a
 * HouseSelectVoEvent, toggles the item in selectedItems and notifies the activity. A parent
 * replaces the filters through onRefreshActionWithSearchConfig and resets the check marks through
 * onItemsSelected.
 */
package com.cydetec.home.house.view.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.house.activity.select.HouseSelectSearchActivity;
import com.cydetec.home.house.adapter.select.HouseSelectListAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.listener.HouseListRefreshListener;
import com.cydetec.home.house.listener.OnHouseSelectedListener;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSelectVoEvent;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseSelectListFragment extends BaseLinkListFragment<HouseSelectListVo>
        implements HouseListRefreshListener, OnHouseSelectedListener {

    /**
     * Must match the key HouseSelectGroupedFragment puts delType under, or
     * newInstanceWithParameters throws.
     */
    private static final String KEY_DEL_TYPE = "delegationType";
    private static final String KEY_PARAMETERS = "parameters";
    private static final String KEY_SELECT_ITEMS = "selectItems";
    private Map<String, String> parameters = new HashMap<>(0);
    /**
     * Holds the filters from the latest onRefreshActionWithSearchConfig; they are merged after
     * parameters, so they override them.
     */
    private Map<String, String> filterParameters = new HashMap<>();
    private List<HouseSelectListVo> selectedItems;
    private HouseSelectListAdapter listAdapter;
    private HouseSourceApi service;

    /**
     * 创建新的房源列表，该列表用于已选房源的选择；
     * parameters.delType值必须存在
     *
     * @param parameters    复数大类筛选
     * @return 返回的房源列表fragment，内置多选房源功能；
     */
    public static Fragment newInstanceWithParameters(Map<String, String> parameters, List<HouseSelectListVo> selectedItems) {
        // Both argument checks run before the fragment is built. A null selectedItems throws from
        // the ArrayList copy below.
        if (parameters == null) {
            throw new IllegalArgumentException("params == null");
        }
        if (parameters.get(KEY_DEL_TYPE) == null) {
            throw new IllegalArgumentException("params must contains 'delType' key");
        }

        Fragment mHouseSelectListFragment = new HouseSelectListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMETERS, new HashMap<>(parameters));
        args.putSerializable(KEY_SELECT_ITEMS, new ArrayList<>(selectedItems));
        mHouseSelectListFragment.setArguments(args);

        return mHouseSelectListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ServiceGenerator.createService(HouseSourceApi.class);
        Bundle args = getArguments();
        if (args != null) {
            parameters = (Map<String, String>) args.getSerializable(KEY_PARAMETERS);
            // onItemSelect needs this list non-null, which the factory guarantees by always
            // storing a copy.
            selectedItems = (List<HouseSelectListVo>) args.getSerializable(KEY_SELECT_ITEMS);
        }
    }

    @Override protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Only for a HouseSelectSearchActivity host, which must also implement
     * OnResultCountUpdateListener for the cast. An empty or null page shows the no-result text,
     * and the total is reported on every page.
     */
    @Override
    protected void fillView(ListVo<HouseSelectListVo> data) {
        super.fillView(data);
        FragmentActivity activity=getActivity();
        if (activity instanceof HouseSelectSearchActivity){
            if (data.voList == null || data.voList.size() == 0) {
                mProgressLayout.showNone(getString(R.string.house_source_suggestion_search_no_result));
            }
            ((OnResultCountUpdateListener)activity).onResultCountUpdate(data.total);
        }

    }

    @Override
    protected HttpCall<Result<ListVo<HouseSelectListVo>>> getLinkCall(int currentOffset, int pageSize) {
        // Filter entries override fixed ones: parameters {delegationType=2} with filters
        // {delegationType=1} sends 1.
        Map<String, String> allParameters = new HashMap<>(2);
        allParameters.putAll(parameters);
        allParameters.putAll(filterParameters);
        return service.getHouseSelectList(currentOffset, pageSize, allParameters);
    }

    @Override
    protected BaseDataAdapter<HouseSelectListVo> createAdapter() {
        listAdapter = new HouseSelectListAdapter(getActivity());
        return listAdapter;
    }

    @Override
    protected void onItemClick(View view, int position, HouseSelectListVo item) {
        // The event carries isChecked as it was before the click, since onItemSelect flips it
        // afterwards.
        PluginEventBus.post(new HouseSelectVoEvent(item, item.isChecked));
        onItemSelect(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_source_list_layout;
    }

    @Override
    public void onRefreshActionWithSearchConfig(Map<String, String> params) {
        filterParameters.clear();
        if (params != null) {
            filterParameters.putAll(params);
        }
        refreshList();
    }

    /**
     * Scrolls to the first data row past any headers and cancels the in-flight page before
     * onRefresh, so a stale page does not land after the reload starts.
     */
    private void refreshList() {
        int headerViewsCount = getListView().getHeaderViewsCount();
        getListView().setSelection(headerViewsCount);
        cancelRequest();
        onRefresh();
    }

    @Override
    protected void bindDataToAdapter(List<HouseSelectListVo> voList) {
        // 依据选中房源列表为填充的房源列表设定状态
        if (selectedItems != null) {
            for (HouseSelectListVo item : selectedItems) {
                int count = voList.size();
                for (int i = 0; i < count; i++) {
                    if (voList.get(i).equals(item)) {
                        voList.set(i, item);
                        break;
                    }
                }
            }
        }
        super.bindDataToAdapter(voList);
    }

    /**
     * Adding happens only for unchecked items, so one object is not added twice. remove relies on
     * equals. The activity, not the parent fragment, receives the new list.
     */
    private void onItemSelect(HouseSelectListVo itemData) {
        if (!itemData.isChecked) {
            itemData.isChecked = true;
            selectedItems.add(itemData);
        } else {
            itemData.isChecked = false;
            selectedItems.remove(itemData);
        }
        listAdapter.notifyDataSetChanged();
        if (getActivity() instanceof OnHouseSelectedListener) {
            ((OnHouseSelectedListener) getActivity()).onItemsSelected(selectedItems);
        }
    }

    /**
     * Every row is unchecked first, then only rows equal to an item in the list are re-checked.
     * For example, adapter rows A, B, C with selection [B] leave only B checked.
     */
    @Override
    public void onItemsSelected(List<HouseSelectListVo> selectedItems) {
        if (listAdapter != null) {
            List<HouseSelectListVo> adapterDatas = listAdapter.getItems();
            int count = adapterDatas.size();
            for (int i = 0; i < count; i++) {
                adapterDatas.get(i).isChecked = false;
                for (HouseSelectListVo item : selectedItems) {
                    if (item.equals(adapterDatas.get(i))) {
                        adapterDatas.get(i).isChecked = true;
                        break;
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
        }
        // Keeps the caller's list itself, so later clicks change that list. It is stored even
        // before the adapter exists, so bindDataToAdapter uses it for the next page.
        this.selectedItems = selectedItems;
    }
}

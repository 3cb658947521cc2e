package com.cydetec.home.house.view.source;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.source.HouseMoreFilterActivity;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.source.HouseSearchConfigVo;
import com.cydetec.home.house.listener.HouseSelectionConfigListener;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.ConfigVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.selection.FilterGroupListView;
import com.cydetec.home.library.core.view.selection.ListPopWindowFactory;
import com.cydetec.home.library.core.view.selection.SelectionTabGroup;
import com.cydetec.home.library.core.view.selection.TwoLevelListPopWindowFactory;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Builds a row of filter tabs for one delegation type from a search config fetched from the
 * server, and reports the chosen filter values to the parent fragment. onViewCreated finds the
 * SelectionTabGroup and starts the request; on success each top-level config item with children
 * becomes a one-level or two-level pop-up list tab, followed by a "more" tab that opens
 * HouseMoreFilterActivity. Tab picks are written into the shared parameters map under the config
 * keys, and picks returned from the more-filter screen are kept in mConfigVos; refreshList merges
 * the two and passes the result to the parent's onConfigsChange. The parent also hears
 * initOnCompleted or initOnError for the config load, and the request is cancelled in
 * onDestroyView.
 */
public class HouseSelectionTabGroupFragment extends BaseFragment {
    private static final String KEY_DELTYPE = "delegationType";
    private static final int REQUEST_CODE_FILTER_MORE = 17;
    private HouseSourceApi service = ServiceGenerator.createService(HouseSourceApi.class);
    private int delType;
    private SelectionTabGroup selectionTabGroup;
    /**
     * Values picked in the pop-up tabs, keyed by each top-level item's key; entries are
     * overwritten but never removed.
     */
    private Map<String, String> parameters = new HashMap<>();
    /**
     * Filter items returned from HouseMoreFilterActivity; null until it first returns OK, and
     * passed back to it each time the "more" tab is clicked.
     */
    private ArrayList<FilterGroupListView.FilterItem> mConfigVos;
    private SelectionTabGroup.TabController mMoreController;
    /**
     * Kept so onDestroyView can cancel the request if the view goes away before the response.
     */
    private HttpCall<Result<HouseSearchConfigVo>> houseSourceSearchConfig;

    public static Fragment newInstance(int delType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DELTYPE, delType);
        Fragment fragment = new HouseSelectionTabGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        delType = getArguments().getInt(KEY_DELTYPE);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_selection_tab_group_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectionTabGroup = (SelectionTabGroup) view.findViewById(R.id.house_source_layout_search_tab);
        // The request starts only after selectionTabGroup is found, because initSelectionTabs adds
        // its tabs to it.
        performRequest();
    }

    public void performRequest() {
        fetchWebServer();
    }

    private void fetchWebServer() {
        houseSourceSearchConfig = service.getHouseSourceSearchConfig(delType);
        houseSourceSearchConfig.enqueue(new SimpleCallbackAdapter<Result<HouseSearchConfigVo>>(getActivity()) {
            @Override
            public void onResponse(Result<HouseSearchConfigVo> entity, Response<?> response, Throwable t) {
                super.onResponse(entity, response, t);

                // A failed response or one without data builds no tabs and tells the parent
                // through initOnError instead.
                if (dataCorrect && entity.data != null) {
                    initSelectionTabs(entity.data);
                } else {
                    Fragment parent = getParentFragment();
                    if (parent instanceof HouseSelectionConfigListener) {
                        ((HouseSelectionConfigListener) parent).initOnError();
                    }
                }
            }
        });
    }

    private void initSelectionTabs(HouseSearchConfigVo data) {
        Fragment parent = getParentFragment();
        // The parent is told of completion before any tab is built, even when the config turns out
        // to have no items.
        if (parent instanceof HouseSelectionConfigListener) {
            ((HouseSelectionConfigListener) parent).initOnCompleted();
        }

        List<ConfigVo> superItems = data.items;
        // With no items, not even the "more" tab is added and mMoreController stays null.
        if (superItems == null || superItems.size() == 0) {
            return;
        }

        for (final ConfigVo superItem : superItems) {
            final List<ConfigVo> subItems = superItem.children;
            // A top-level item without children gets no tab.
            if (subItems == null || subItems.size() == 0) {
                continue;
            }
            // 是否包含二级筛选条件，默认不包含
            boolean isTwoLevelFilter = false;
            String[] items = new String[superItem.children.size()];
            // A row stays null for a first-level entry without children, e.g. children A (three
            // subs) and B (none) give {three names, null}.
            String[][] secondItems = new String[items.length][];
            for (int j = 0; j < items.length; j++) {
                ConfigVo oneLevelFilter = superItem.children.get(j);
                items[j] = oneLevelFilter.name;
                // 有二级筛选条件
                if (oneLevelFilter.children != null && oneLevelFilter.children.size() > 0) {
                    // One first-level entry with children is enough to make the whole tab
                    // two-level.
                    isTwoLevelFilter = true;
                    secondItems[j] = new String[oneLevelFilter.children.size()];
                    for (int k = 0; k < secondItems[j].length; k++) {
                        ConfigVo twoLevelFilter = oneLevelFilter.children.get(k);
                        secondItems[j][k] = twoLevelFilter.name;
                    }
                }
            }
            SelectionTabGroup.SyncTabController tabController;
            if (isTwoLevelFilter) {
                TwoLevelListPopWindowFactory popWindowFactory = new TwoLevelListPopWindowFactory(selectionTabGroup, items, secondItems,
                        new TwoLevelListPopWindowFactory.OnItemClickListener() {
                    private String childKey;

                    @Override
                    public void onItemClick(LongSparseArray<ArrayList<Integer>> posArray) {
                        String val = "";
                        String cVal = "";
                        for (int j = 0; j < posArray.size(); j++) {
                            ConfigVo oneLevelFilter = superItem.children.get((int) posArray.keyAt(j));
                            // childKey is a field of this listener, so it keeps the key of the last
                            // first-level row iterated, carrying over between clicks of this tab.
                            childKey = oneLevelFilter.key;
                            // Values collect with a trailing comma, e.g. first-level values a and
                            // b plus second-level x give "a,b," and "x,", trimmed below to "a,b"
                            // and "x".
                            val = val.concat(oneLevelFilter.value).concat(",");
                            if (posArray.valueAt(j) != null) {
                                for (Integer pos : posArray.valueAt(j)) {
                                    ConfigVo twoLevelFilter = oneLevelFilter.children.get(pos);
                                    cVal = cVal.concat(twoLevelFilter.value).concat(",");
                                }
                            }
                        }
                        // An empty pick stores an empty string under the key rather than removing
                        // it.
                        parameters.put(superItem.key, val.length() > 0 ? val.substring(0, val.length() - 1) : "");
                        if (childKey != null) {
                            // All second-level values from every row go under one key, the key of
                            // the last first-level row iterated.
                            parameters.put(childKey, cVal.length() > 0 ? cVal.substring(0, cVal.length() - 1) : "");
                        }
                        refreshList();
                    }
                });

                tabController = popWindowFactory.setDefaultAsFirstText(superItem.name);

            } else {
                ListPopWindowFactory popWindowFactory = new ListPopWindowFactory(selectionTabGroup, items,
                        new ListPopWindowFactory.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                // items was filled in the same order as subItems, so the clicked
                                // position indexes subItems directly.
                                parameters.put(superItem.key, subItems.get(pos).value);
                                refreshList();
                            }
                        });
                tabController = popWindowFactory.setDefaultAsFirstText(superItem.name);
            }
            // Tabs are added in config order; the "more" tab is added after the loop, so it comes
            // last.
            selectionTabGroup.addTab(tabController);
        }

        String filterMoreBtnText = getResources().getString(R.string.filter);
        // 房源更多筛选的tab
        mMoreController = new SelectionTabGroup.ClickTabController(selectionTabGroup, filterMoreBtnText,
                new SelectionTabGroup.ClickTabController.OnTabClickListener() {
                    @Override
                    public void onTabClick() {
                        // 更多
                        HouseMoreFilterActivity.startActivityForResult(HouseSelectionTabGroupFragment.this, delType, mConfigVos, REQUEST_CODE_FILTER_MORE);
                    }
                }) {
            // 配置修改后，刷新标题的选中状态
            @Override
            public boolean isTitleHighlight() {
                // The "more" tab's title is highlighted once the filter screen has returned at
                // least one item.
                return mConfigVos != null && mConfigVos.size() > 0;
            }
        };
        selectionTabGroup.addTab(mMoreController);
    }

    private void refreshList() {
        Fragment parent = getParentFragment();
        if (parent instanceof HouseSelectionConfigListener) {
            Map<String, String> searchConfig;
            if (mConfigVos == null) {
                // With no more-filter picks the parent receives the parameters map itself;
                // otherwise a copy is used so more-filter values are never written into
                // parameters.
                searchConfig = parameters;
            } else {
                searchConfig = new HashMap<>(parameters);
                final Map<String, ArrayList<String>> multiSearchValues = new HashMap<>();
                for (FilterGroupListView.FilterItem filterItem : mConfigVos) {
                    if (!filterItem.mIsMulti) {
                        // 单选的filter直接组合key-value
                        searchConfig.put(filterItem.mKey, filterItem.mConfigVo.value);
                    } else {
                        ArrayList<String> values = multiSearchValues.get(filterItem.mKey);
                        if(values == null) {
                            // 多选的，按key分类存储value至数组中，以逗号拼接
                            values = new ArrayList<>();
                            multiSearchValues.put(filterItem.mKey, values);
                        }

                        // Multi-choice values are grouped per key in the order the items come.
                        values.add(filterItem.mConfigVo.value);
                    }
                }

                for(String key : multiSearchValues.keySet()) {
                    final List<String> values = multiSearchValues.get(key);
                    // 多选条件，创建以，连接的字符串
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each list holds at least one value, since lists are created only when a
                    // value is added, e.g. [1, 3] becomes "1,3".
                    stringBuilder.append(values.get(0));
                    for(int i=1;i<values.size();i++) {
                        stringBuilder.append(",");
                        stringBuilder.append(values.get(i));
                    }

                    // 放入searchConfig中
                    searchConfig.put(key, stringBuilder.toString());
                }


            }
            ((HouseSelectionConfigListener) parent).onConfigsChange(searchConfig);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_FILTER_MORE:
                if(resultCode == Activity.RESULT_OK) {
                    // 获取筛选配置
                    mConfigVos = (ArrayList<FilterGroupListView.FilterItem>) data.getSerializableExtra("selected_info");
                    refreshList();
                    // 刷新标题栏显示
                    mMoreController.refreshTitle();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(houseSourceSearchConfig != null) {
            houseSourceSearchConfig.cancel();
        }
    }
}

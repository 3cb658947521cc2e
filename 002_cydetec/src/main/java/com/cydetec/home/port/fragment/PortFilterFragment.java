/*
 * Builds the filter tab bar for one port list. It reads its port type from its arguments, requests
 * the matching filter configuration when its view is created, and turns each top-level config item
 * that has children into a tab on a SelectionTabGroup. A tab whose options have their own children
 * gets a two-level popup; otherwise it gets a single-choice list. Every selection writes into one
 * shared parameter map and hands that map to the parent fragment through
 * PortSelectionConfigListener, which is also told when loading completed or failed.
 */
package com.cydetec.home.port.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.ConfigVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.selection.ListPopWindowFactory;
import com.cydetec.home.library.core.view.selection.SelectionTabGroup;
import com.cydetec.home.library.core.view.selection.TwoLevelListPopWindowFactory;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.listener.PortSelectionConfigListener;
import com.cydetec.home.port.model.PortSearchConfigVo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Results go only to getParentFragment(), so nothing is reported when the parent does not
 * implement PortSelectionConfigListener.
 */
public class PortFilterFragment extends BaseFragment {
    private static final String KEY_DELTYPE = "delegationType";

    /**
     * delType is compared against PortGroupedFragmentFactory.ALL_PORT_TYPE and MY_PORT_TYPE in
     * performRequest to choose the options endpoint.
     */
    public static Fragment newInstance(int delType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DELTYPE, delType);
        Fragment fragment = new PortFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private SelectionTabGroup selectionTabGroup;
    private PortApi serviceApi = ServiceGenerator.createService(PortApi.class);
    /**
     * Holds the current choice of every tab, keyed by config keys. Entries are overwritten but
     * never removed, and the same map instance goes to the parent on each change.
     */
    private Map<String, String> parameters = new HashMap<>();
    private int portType;
    /**
     * Kept as a field so onDestroyView can cancel it; it is reassigned each time the view is
     * created.
     */
    private HttpCall<Result<PortSearchConfigVo>> portFilterCall;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the type is set before onViewCreated issues the request.
        portType = getArguments().getInt(KEY_DELTYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_port_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectionTabGroup = (SelectionTabGroup) view.findViewById(R.id.house_source_layout_search_tab);
        // The request runs once per view creation, so a recreated view rebuilds its tabs from a
        // fresh response.
        performRequest();
    }



    /**
     * 异步请求
     */
    private void performRequest() {
        switch (portType) {
            case PortGroupedFragmentFactory.ALL_PORT_TYPE:
                portFilterCall = serviceApi.getMatrialFilterConfig();
                break;
            case PortGroupedFragmentFactory.MY_PORT_TYPE:
                portFilterCall = serviceApi.getInfoFilterConfig();
                break;
            default:
                break;
        }
        portFilterCall.enqueue(new SimpleCallbackAdapter<Result<PortSearchConfigVo>>(getActivity()) {
            @Override
            public void onResponse(Result<PortSearchConfigVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // A result not marked correct, or one with no data, is reported to the parent as
                // an error instead of building tabs.
                if (dataCorrect && entity.data != null) {
                    initSelectionTabs(entity.data);
                } else {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof PortSelectionConfigListener) {
                        ((PortSelectionConfigListener) parentFragment).initOnError();
                    }
                }
            }
        });

}

    /**
     * 成功回调
     */
    private void initSelectionTabs(PortSearchConfigVo data) {
        // The parent hears of completion before any tab is added, even when no tab ends up being
        // built.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PortSelectionConfigListener) {
            ((PortSelectionConfigListener) parentFragment).initOnCompleted();
        }

        List<ConfigVo> superItems = data.items;
        if (superItems != null && superItems.size() != 0) {
            for (final ConfigVo superItem : superItems) {
                final List<ConfigVo> subItems = superItem.children;
                // A top-level item without options produces no tab.
                if (subItems == null || subItems.size() == 0) {
                    continue;
                }
                String[] items = new String[superItem.children.size()];
                // Rows of secondItems stay null for options without children. If any single option
                // has children, the whole tab switches to the two-level popup.
                String[][] secondItems = new String[items.length][];
                boolean hasTwoLevel = false;
                for (int i = 0; i < items.length; i++) {
                    ConfigVo oneLevelFilter = superItem.children.get(i);
                    items[i] = oneLevelFilter.name;

                    if (oneLevelFilter.children != null && oneLevelFilter.children.size() > 0) {
                        hasTwoLevel = true;
                        secondItems[i] = new String[oneLevelFilter.children.size()];
                        for (int j = 0; j < secondItems[i].length; j++) {
                            ConfigVo twoLevelFilter = oneLevelFilter.children.get(j);
                            secondItems[i][j] = twoLevelFilter.name;
                        }
                    }
                }
                SelectionTabGroup.SyncTabController tabController;
                if (hasTwoLevel) {
                    // Example: options A (key "a", value "1") and B (key "b", value "2"), with
                    // selection {0→[1], 1→null}, where A's child 1 has value "x". firstValue
                    // becomes "1,2,", and secondValues starts as a="", b="" before a becomes "x,".
                    // After trailing commas are cut, superItem.key="1,2", a="x" and b="".
                    tabController = new TwoLevelListPopWindowFactory(selectionTabGroup, items, secondItems, new TwoLevelListPopWindowFactory.OnItemClickListener() {
                        @Override
                        public void onItemClick(LongSparseArray<ArrayList<Integer>> index) {
                            String firstValue = "";
                            // Second-level values go under the key of their own first-level item;
                            // the keys of this tab's items that are not chosen now are sent empty.
                            Map<String, String> secondValues = new HashMap<>();
                            for (ConfigVo firstFilter : superItem.children) {
                                if (firstFilter.key != null) {
                                    secondValues.put(firstFilter.key, "");
                                }
                            }
                            // Keys of index are positions in superItem.children. Each value lists
                            // the chosen child positions within that option, or is null when only
                            // the option itself is chosen.
                            for (int i = 0; i < index.size(); i++) {
                                ConfigVo firstFilter = superItem.children.get((int) index.keyAt(i));
                                firstValue = firstValue.concat(firstFilter.value).concat(",");
                                if (index.valueAt(i) != null) {
                                    for (Integer childValue : index.valueAt(i)) {
                                        ConfigVo secondFilter = firstFilter.children.get(childValue);
                                        secondValues.put(firstFilter.key, secondValues.get(firstFilter.key).concat(secondFilter.value).concat(","));
                                    }
                                }
                            }

                            // The trailing comma is dropped. With nothing chosen, the key is sent
                            // as an empty string rather than removed.
                            parameters.put(superItem.key, firstValue.length() > 0 ? firstValue.substring(0, firstValue.length() - 1) : "");
                            for (Map.Entry<String, String> second : secondValues.entrySet()) {
                                String secondValue = second.getValue();
                                parameters.put(second.getKey(), secondValue.length() > 0 ? secondValue.substring(0, secondValue.length() - 1) : "");
                            }
                            refreshList();
                        }
                    }).setDefaultAsFirstText(superItem.name);
                } else {
                    tabController = new ListPopWindowFactory(selectionTabGroup, items, new ListPopWindowFactory.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Single choice: the chosen option's value replaces this tab's
                            // previous value under superItem.key.
                            parameters.put(superItem.key, subItems.get(position).value);
                            refreshList();
                        }
                    }).setDefaultAsFirstText(superItem.name);
                }

                // Tabs appear in the order of the config items.
                selectionTabGroup.addTab(tabController);
            }
        }
    }

    /**
     * 刷新房源信息列表
     */
    private void refreshList() {
        // Fires on every selection, not only when a value actually changes.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PortSelectionConfigListener) {
            ((PortSelectionConfigListener) parentFragment).onConfigsChange(parameters);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the outstanding config request when the view goes away; a new one is made the next
        // time the view is created.
        if(portFilterCall!=null){
        portFilterCall.cancel();}
    }
}

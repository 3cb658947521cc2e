package com.cydetec.home.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.cydetec.home.R;
import com.cydetec.home.business.BusinessApi;
import com.cydetec.home.business.activity.BusinessMoreFilterActivity;
import com.cydetec.home.business.listener.SelectionsListener;
import com.cydetec.home.house.bean.source.HouseSearchConfigVo;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.ConfigVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.library.core.view.selection.FilterGroupListView;
import com.cydetec.home.library.core.view.selection.ListPopWindowFactory;
import com.cydetec.home.library.core.view.selection.SelectionTabGroup;
import com.cydetec.home.library.core.view.selection.SelfDesignListPopWindowFactory;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Loads the filter config for delType and builds one tab per group plus a more tab. Merged
 * parameters are reported to a parent that implements SelectionsListener.
 */
public class BusinessSelectionsFragment extends BaseFragment {
    private SelectionTabGroup selectionTabGroup;
    private HttpCall<Result<HouseSearchConfigVo>> businessSelectionsCall;
    private SelectionTabGroup.TabController mMoreController;
    private int delType;
    private static final String KEY_DELTYPE = "delType";

    private String vertical;
    private BusinessApi service = ServiceGenerator.createService(BusinessApi.class);
    /**
     * Holds one value per key across all tabs. A new choice overwrites the previous value for its
     * key.
     */
    private Map<String, String> parameters = new HashMap<>();
    /**
     * Null means no more-filters are chosen. It is set from the activity result and cleared when
     * vertical changes.
     */
    private ArrayList<FilterGroupListView.FilterItem> mConfigVos;
    private static final int REQUEST_CODE_FILTER_MORE = 17;

    public static Fragment newInstance(int delType) {
        Bundle args = new Bundle();
        args.putInt(KEY_DELTYPE, delType);
        Fragment fragment = new BusinessSelectionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance.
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
        performRequest();
    }

    public void performRequest() {
        // The request is asynchronous, so the old tabs are cleared before the response adds new
        // ones.
        fetchWebServer();
        selectionTabGroup.clearTabs();
    }

    private void fetchWebServer() {
        // Only the latest call is kept, so onDestroyView cancels only that one.
        businessSelectionsCall = service.getSelectionConfig(delType);

        businessSelectionsCall.enqueue(new SimpleCallbackAdapter<Result<HouseSearchConfigVo>>(getActivity()) {
            @Override
            public void onResponse(Result<HouseSearchConfigVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // dataCorrect is set by super.onResponse. A failure or null data goes to the
                // parent's onError instead.
                if (dataCorrect && entity.data != null) {
                    BusinessSelectionsFragment.this.initSelectionTabs(entity.data);
                } else {
                    if (getParentFragment() instanceof SelectionsListener) {
                        ((SelectionsListener) getParentFragment()).onError();
                    }
                }
            }
        });
    }

    private void initSelectionTabs(HouseSearchConfigVo businessSelectionsVo) {
        // onCompleted fires even when the item list is empty. In that case no tabs are built, not
        // even the more tab.
        if (getParentFragment() instanceof SelectionsListener) {
            ((SelectionsListener) getParentFragment()).onCompleted();
        }
        final List<ConfigVo> superItems = businessSelectionsVo.items;
        if (superItems == null || superItems.size() == 0) {
            return;
        }

        int size = superItems.size();

        for (int i = 0; i < size; i++) {
            final ConfigVo superItem = superItems.get(i);
            final List<ConfigVo> subItems = superItem.children;

            // Groups without children get no tab.
            if (subItems == null || subItems.size() == 0) {
                continue;
            }

            //custom condition values
            boolean userCustomCondition = false;
            String ext_max = null;
            String ext_min = null;
            String ext_unit = null;
            List<String> highlightValues = new ArrayList<>();
            Iterator<ConfigVo> configVoIterator = subItems.iterator();
            while (configVoIterator.hasNext()) {
                ConfigVo configVo = configVoIterator.next();
                // Range entries are removed from subItems so that list positions match
                // highlightValues. For example, children [range, A, B] leave subItems [A, B] and
                // labels [A, B], so position 1 maps to B.
                if ("range".equalsIgnoreCase(configVo.type)) {
                    userCustomCondition = true;
                    ext_max = configVo.ext.max;
                    ext_min = configVo.ext.min;
                    ext_unit = configVo.ext.unit;
                    configVoIterator.remove();
                } else {
                    highlightValues.add(configVo.name);
                }
            }

            SelectionTabGroup.SyncTabController addTabController;
            // The custom range picker needs all three ext values. Otherwise a plain list is used,
            // and the range entry is still dropped.
            if (userCustomCondition && ext_min != null && ext_max != null && ext_unit != null) {
                addTabController = new SelfDesignListPopWindowFactory(
                        selectionTabGroup,
                        highlightValues.toArray(new String[highlightValues.size()]),
                        Integer.valueOf(ext_min),
                        Integer.valueOf(ext_max),
                        ext_unit,
                        new ListPopWindowFactory.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                parameters.put(superItem.key, subItems.get(position).value);
                                refreshList();
                            }
                        },
                        new SelfDesignListPopWindowFactory.OnSelfDesignCompletedListener() {
                            @Override
                            public void onSelfDesignCompleted(long min, long max) {
                                // A custom range is sent as "min:max", for example 50 and 90
                                // become "50:90".
                                parameters.put(superItem.key, min + ":" + max);
                                refreshList();
                            }
                        }
                ).setDefaultAsFirstText(superItem.name);
            } else {
                addTabController = new ListPopWindowFactory(
                        selectionTabGroup,
                        highlightValues.toArray(new String[highlightValues.size()]),
                        new ListPopWindowFactory.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The more-filters depend on vertical, so choosing a different
                                // vertical discards them. Choosing the same vertical again returns
                                // early without refreshing the list.
                                if (TextUtils.equals(superItem.key, "vertical")) {
                                    if (TextUtils.equals(subItems.get(position).value, vertical)) {
                                        return;
                                    } else {
                                        vertical = subItems.get(position).value;
                                        mConfigVos = null;
                                        // mMoreController is assigned only after the tab loop, but
                                        // a click can only happen once the tabs exist, so it is
                                        // set by then.
                                        mMoreController.refreshTitle();
                                    }
                                }
                                parameters.put(superItem.key, subItems.get(position).value);
                                refreshList();
                            }
                        }
                ).setDefaultAsFirstText(superItem.name);
            }

            selectionTabGroup.addTab(addTabController);
        }

        mMoreController = new SelectionTabGroup.ClickTabController(selectionTabGroup, getResources().getString(R.string.more), new SelectionTabGroup.ClickTabController.OnTabClickListener() {
            @Override
            public void onTabClick() {
                BusinessMoreFilterActivity.startActivityForResult(BusinessSelectionsFragment.this, delType, vertical,
                        mConfigVos, REQUEST_CODE_FILTER_MORE);
            }
        }) {
            @Override
            public boolean isTitleHighlight() {
                // The more tab is highlighted while any more-filter is selected.
                return mConfigVos != null && mConfigVos.size() > 0;
            }
        };
        selectionTabGroup.addTab(mMoreController);
    }

    private void refreshList() {
        if (getParentFragment() instanceof SelectionsListener) {

            Map<String, String> map;
            // With no more-filters the live parameters map is passed as is. Otherwise a copy is
            // used, so more-filter values never leak into parameters.
            if (mConfigVos == null) {
                map = parameters;
            } else {
                map = new HashMap<>(parameters);
                Map<String, ArrayList<String>> reallyMap = new HashMap<>();
                for (FilterGroupListView.FilterItem items : mConfigVos) {
                    if (!items.mIsMulti) {
                        // A single-choice more-filter overrides any tab parameter with the same
                        // key.
                        map.put(items.mKey, items.mConfigVo.value);
                    } else {
                        ArrayList<String> reallyList = reallyMap.get(items.mKey);
                        if (reallyList == null) {
                            reallyList = new ArrayList<>();
                            reallyMap.put(items.mKey, reallyList);
                        }
                        reallyList.add(items.mConfigVo.value);
                    }
                }
                // Multi-select values under one key are joined with commas, for example a, b, c
                // becomes "a,b,c". A list is never empty because it is created on its first add.
                for (String key : reallyMap.keySet()) {
                    List<String> listKey = reallyMap.get(key);
                    StringBuilder sb = new StringBuilder();
                    sb.append(listKey.get(0));
                    for (int i = 1; i < listKey.size(); i++) {
                        sb.append(",");
                        sb.append(listKey.get(i));
                    }
                    map.put(key, sb.toString());
                }
            }

            ((SelectionsListener) getParentFragment()).onSelectionChange(map);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTER_MORE) {
            if (data != null) {
                String json = data.getStringExtra("selected_info");
                Type type = new TypeToken<List<FilterGroupListView.FilterItem>>() {
                }.getType();
                mConfigVos = GsonUtils.getInstance().fromJson(json, type);
                refreshList();
                // Re-evaluates isTitleHighlight after the filters change.
                mMoreController.refreshTitle();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request so its callback does not touch a destroyed view.
        if (businessSelectionsCall != null) businessSelectionsCall.cancel();
    }
}

/*
 * Shows a paged list of port houses filtered by a string parameter map. The map comes from
 * newInstanceWithParameters. onRefreshActionWithSearchConfig replaces the whole map, scrolls to
 * the top and reloads. For each page, getLinkCall sends a snapshot of the filters to PortApi. On
 * the first page with default filters, it also asks how many houses changed since the last such
 * load and shows the count as a tip over the list.
 */
package com.cydetec.home.port.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.manager.RefreshTipManager;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.adapter.PortListAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.listener.PortListRefreshListener;
import com.cydetec.home.port.model.PortHouseListVo;
import com.cydetec.home.port.model.PortUpdateCount;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PortHouseListFragment extends BaseLinkListFragment<PortHouseListVo> implements PortListRefreshListener {

    /**
     * These values are treated as the unfiltered default when a key is missing or empty; type
     * falls back to 1 for the update-count request.
     */
    private static final String DEFAULT_DISTRICT_ID = "0";
    private static final String DEFAULT_BIZCIRCLE_ID = "0";
    private static final String DEFAULT_STATUS = "0";
    private static final String DEFAULT_TYPE = "1";

    private PortApi service;

    /**
     * Current filters sent with every page request; they are replaced, not merged, on each
     * search-config refresh.
     */
    private Map<String, String> filterParameters = new HashMap<>();

    private int currentPageIndex;
    private ProgressLayout progressLayout;

    public static Fragment newInstanceWithParameters(HashMap<String, String> requestParams) {
        Fragment fragment = new PortHouseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new HashMap<>(requestParams));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        service = ServiceGenerator.createService(PortApi.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Map<String, String> tempParams = (Map) bundle.getSerializable("data");
            filterParameters.putAll(tempParams);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_port_house_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
    }

    @Override
    protected BaseDataAdapter<PortHouseListVo> createAdapter() {
        return new PortListAdapter(getActivity());
    }

    @Override
    public void onRefreshActionWithSearchConfig(Map<String, String> params) {
        // Clearing first makes params the full filter set; a null params leaves no filters.
        filterParameters.clear();
        if (params != null) {
            filterParameters.putAll(params);
        }

        refreshList();
    }

    @Override
    protected void onItemClick(View parent, int position, PortHouseListVo item) {

    }

    @Override
    protected HttpCall<Result<ListVo<PortHouseListVo>>> getLinkCall(int pageIndex, int pageSize) {
        currentPageIndex = pageIndex;

        // A copy, so the request and the tip check see the filters as they were when this page was
        // asked for.
        Map<String, String> allParameters = new HashMap<>();
        allParameters.putAll(filterParameters);

        showRefreshToast(pageIndex, allParameters);

        return service.getHouseSourceList(pageIndex, pageSize, allParameters);
    }

    private void showRefreshToast(int pageIndex, Map<String, String> allParameters) {
        String districtId = getWithDefaultValue(allParameters, "districtId", DEFAULT_DISTRICT_ID);
        String bizCircleId = getWithDefaultValue(allParameters, "bizCircleId", DEFAULT_BIZCIRCLE_ID);
        String status = getWithDefaultValue(allParameters, "status", DEFAULT_STATUS);

        // 区域、商圈、状态都为默认值且为第一页时展示提示
        if (DEFAULT_DISTRICT_ID.equals(districtId)
                && DEFAULT_BIZCIRCLE_ID.equals(bizCircleId)
                && DEFAULT_STATUS.equals(status)
                && pageIndex == 0) {
            // The stored time is read and then overwritten with now, so the next default
            // first-page load counts changes from this load. On the very first load nothing is
            // stored yet, so only the time is saved and no count is requested.
            String dateString = PersonalConfigSP.getInstance().getPortUpdateListTime();
            PersonalConfigSP.getInstance().savePortUpdateListTime(DateUtil.getDate_yyyy_MM_dd_HH_mm_ss());

            if (dateString != null) {
                String type = getWithDefaultValue(allParameters, "type", DEFAULT_TYPE);
                service.getPortUpdateCount(dateString, type).enqueue(new SimpleCallbackAdapter<Result<PortUpdateCount>>(getActivity()) {
                    @Override
                    public void onResponse(Result<PortUpdateCount> entity, Response<?> response, Throwable throwable) {
                        super.onResponse(entity, response, throwable);

                        // dataCorrect is read after super.onResponse has run; a failed or empty
                        // result shows no tip.
                        if (dataCorrect && entity.data != null) {
                            String text;
                            // A count of 0 uses the no-new text; otherwise the count fills the
                            // format, e.g. 7 gives the new-items text with 7.
                            if (entity.data.getCount() == 0) {
                                text = UIUtils.getString(R.string.port_toast_no_new);
                            } else {
                                text = String.format(UIUtils.getString(R.string.port_toast_new), entity.data.getCount());
                            }

                            new RefreshTipManager().toggleTipFromView(progressLayout, text);
                        }
                    }
                });
            }
        }
    }

    /**
     * Treats both a missing key and an empty value as absent, e.g. districtId "" gives "0".
     */
    private String getWithDefaultValue(Map<String, String> map, String key, String defaultValue) {
        String result = map.get(key);
        if (TextUtils.isEmpty(result)) {
            result = defaultValue;
        }

        return result;
    }

    private void refreshList() {
        // Selecting the position equal to the header count scrolls to the first data row, past any
        // header views.
        int position = getListView().getHeaderViewsCount();
        getListView().setSelection(position);

        // The pending request is cancelled before onRefresh starts a new load.
        cancelRequest();
        onRefresh();
    }
}

/*
 * Paged list of info items, loaded through BaseLinkListFragment's getLinkCall hook with the caller
 * parameters plus the current filter overrides. onRefreshActionWithSearchConfig replaces the
 * filters and reloads from the top, and a RefreshAfterResendEvent on EventBus reloads as well. An
 * item's adapter callback asks the server to refresh that item; on success the row is marked
 * updated locally. Tapping an item opens its detail URL through Router. fillView reports totals to
 * a SearchActivity host and shows the end-of-list footer only on the last page.
 */
package com.cydetec.home.port.fragment.mymatrital;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.library.core.analytics.dig.DigDataReporter;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.port.adapter.PortMyListAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.listener.PortListRefreshListener;
import com.cydetec.home.port.model.MatrialInfoListVo;
import com.cydetec.home.port.model.RefreshAfterResendEvent;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PortMyMatritalListFragment extends BaseLinkListFragment<MatrialInfoListVo> implements PortListRefreshListener, PortMyListAdapter.Callback {
    private static final String TYPE = "type";
    private PortApi service = ServiceGenerator.createService(PortApi.class);
    /**
     * Caller parameters from the arguments; filterParameters overrides them on each request.
     */
    private Map<String, String> parameters = new HashMap<>();
    private Map<String, String> filterParameters = new HashMap<>();
    /**
     * Non-null exactly while the footer is attached to the list.
     */
    private View mFootView;// 底部显示的footview
    private int portType;

    /**
     * 根据传递的参数筛选规则实例化Fragment对象
     */

    public static Fragment newInstanceWithParameters(int portType, Map<String, String> params) {
        // Fails early with a clear message, since the HashMap copy below needs a non-null map.
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        Fragment fragment = new PortMyMatritalListFragment();
        Bundle data = new Bundle();
        data.putSerializable("data", new HashMap<>(params));
        data.putInt(TYPE, portType);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive even while the view is
        // destroyed.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            parameters = (Map<String, String>) bundle.getSerializable("data");
            portType = bundle.getInt(TYPE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_port_house_list;
    }

    @Override
    protected BaseDataAdapter<MatrialInfoListVo> createAdapter() {
        PortMyListAdapter portListAdapter = new PortMyListAdapter(getContext());
        portListAdapter.setCallback(this);
        return portListAdapter;
    }

    @Override
    protected HttpCall<Result<ListVo<MatrialInfoListVo>>> getLinkCall(int page, int pageSize) {
        // A new map is built for every page, with filter keys winning. For example, parameters
        // {type=1} and filters {type=2} send type=2.
        Map<String, String> params = new HashMap<>();
        params.putAll(parameters);
        params.putAll(filterParameters);
        return service.getInfoList(page, pageSize, params);
    }

    @Override
    protected void fillView(ListVo<MatrialInfoListVo> data) {
        super.fillView(data);
        FragmentActivity activity = getActivity();
        // Only when hosted by SearchActivity: an empty page shows the no-result text, and the
        // total is reported even when it is empty.
        if (activity instanceof SearchActivity) {
            if (data.voList == null || data.voList.size() == 0) {
                mProgressLayout.showNone(getResources().getString(R.string.house_source_suggestion_search_no_result));
            }
            ((OnResultCountUpdateListener) activity).onResultCountUpdate(data.total);
        }

        // Empty pages leave the footer as it was. When more is true the footer is removed; when it
        // is false the footer is added once. For example, a last page with more=false adds it, and
        // a later first page with more=true removes it.
        if (data.voList != null && data.voList.size() > 0) {
            if (data.more) {
                if (mFootView != null) {
                    mListView.removeFooterView(mFootView);
                    mFootView = null;
                }
            } else {
                if (mFootView == null) {
                    mFootView = getFootView();
                    mListView.addFooterView(mFootView);
                }
            }
        }
    }

    @Override
    public void onRefreshActionWithSearchConfig(Map<String, String> params) {
        // Clears before copying so earlier filters do not linger; null means no filters.
        filterParameters.clear();
        if (params != null) {
            filterParameters.putAll(params);
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Scrolls to the first row after the headers, then cancels the pending request before the
        // base class reloads.
        int headerViewsCount = getListView().getHeaderViewsCount();
        getListView().setSelection(headerViewsCount);
        cancelRequest();
        super.onRefresh();
    }

    /**
     * Item上的点击事件
     *
     * @param data     信息
     * @param position item位置
     */
    @Override
    public void onAdapterCallback(final MatrialInfoListVo data, final int position) {
        // The dialog is dismissed in the callback whatever the outcome.
        final MyProgressBar loadingDialog = new MyProgressBar(getContext());
        loadingDialog.show();
        service.refreshInfo(data.id).enqueue(new SimpleCallbackAdapter<Result<MatrialInfoListVo>>(getContext()) {
            @Override
            public void onResponse(Result<MatrialInfoListVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                loadingDialog.dismiss();
                if (dataCorrect) {
                    refreshInfo(data, position);
                } else if (entity != null) {
                    ToastUtil.toast(entity.error);
                }
            }
        });
    }

    private void refreshInfo(MatrialInfoListVo data, int position) {
        if (data != null) {
            // Local update only: the time text becomes "刚刚" and the adapter redraws the row at
            // position. The report below is sent even when data is null.
            data.updateTime = "刚刚";
            ((PortMyListAdapter) getAdapter()).refershItem(data, position);
        }
        DigDataReporter.postRefreshInfo();
    }

    @Override
    protected void onItemClick(View view, int position, MatrialInfoListVo data) {
        // Opens the item's detailUrl through the web campaign route.
        Router.create("lianjiahome://web/compaign").with("url", data.detailUrl).navigate(getContext());
    }

    @Subscribe
    public void onRefreshInfoList(RefreshAfterResendEvent event) {
        onRefresh();
    }

    private View getFootView() {
        // The footer is inflated with a null parent, so it gets no layout params from a parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.listview_port_footer, null, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

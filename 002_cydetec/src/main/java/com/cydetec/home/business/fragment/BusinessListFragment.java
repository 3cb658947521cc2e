/*
 * Loads a paged list of BusinessListBean for one BusinessType and shows it with one of two
 * adapters chosen by type. onCreate restores the type and base params and adds the type value. For
 * each page, getLinkCall merges the base params with the current filter params and stamps a new
 * snapshot time on page 1. fillView tracks the top item across first-page loads to move a
 * last-seen flag, then either reports the result count to a SearchActivity or shows a refresh tip
 * under a BusinessMainFragment grandparent. onRefresh from the host stores new filter params and
 * reloads from page 1.
 */
package com.cydetec.home.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessApi;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.activity.BusinessDetailActivity;
import com.cydetec.home.business.adapter.BusinessChuListAdapter;
import com.cydetec.home.business.adapter.BusinessQiuListAdapter;
import com.cydetec.home.business.bean.BusinessListBean;
import com.cydetec.home.business.listener.BusinessRefreshToast;
import com.cydetec.home.business.listener.ListRefreshListener;
import com.cydetec.home.common.manager.RefreshTipManager;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 商机列表展示
 */
public class BusinessListFragment extends BaseLinkListFragment<BusinessListBean> implements ListRefreshListener {

    /**
     * Key for the time stamp sent with every page; it is renewed only when page 1 is requested, so
     * later pages reuse the first page's value.
     */
    private static final String PARAM_SNAPSHOTTIME = "snapshotTime";
    private BusinessType businessType;
    /**
     * Base params from the arguments; they hold shangjiTypeCode, and snapshotTime once a first
     * page has been requested.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Latest filter params from onRefresh; in getLinkCall they override the base params on shared
     * keys.
     */
    private Map<String, String> selectionsParams = new HashMap<>();
    private BusinessApi service = ServiceGenerator.createService(BusinessApi.class);
    /**
     * Only the adapter matching the type is created and the other stays null, which
     * showOrHideLastScanFlag relies on.
     */
    private BusinessChuListAdapter chuListAdapter;
    private BusinessQiuListAdapter qiuListAdapter;
    /**
     * Top item of the last first-page load; null until a first page returns a non-empty list.
     */
    private BusinessListBean lastRefreshedBusiness = null;
    /**
     * Cleared by the next first-page load, whether or not that page had items.
     */
    private boolean isSelectionsChanged = false;
    /**
     * Suppresses the refresh tip for the reload caused by new filters; it is cleared by a first
     * page with content when the host is not a search screen.
     */
    private boolean isRefreshBySelectionsChanged = false;

    public static Fragment newInstanceWithParameters(BusinessType businessType, Map<String, String> param) {
        // Both arguments are required, so a null fails here instead of later in onCreate.
        if (businessType == null) {
            throw new NullPointerException("businessType == null");
        }
        if (param == null) {
            throw new NullPointerException("params == null");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", businessType);
        // Copied, so later changes to the caller's map do not reach the bundle.
        bundle.putSerializable("data", new HashMap<>(param));
        Fragment fragment = new BusinessListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            params = (Map<String, String>) bundle.getSerializable("data");
            businessType = (BusinessType) bundle.getSerializable("type");
            // The type value is added after restoring, so it is present even if the passed map
            // lacked it.
            params.put("shangjiTypeCode", String.valueOf(businessType.getTypeValue()));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.business_list_layout;
    }


    @Override
    protected HttpCall<Result<ListVo<BusinessListBean>>> getLinkCall(int pageIndex, int pageSize) {
        Map<String, String> allParams = new HashMap<>();
        // Only page 1 gets a fresh stamp. Example: page 1 requested at time T stores T, and pages
        // 2 and 3 send T as well.
        if (pageIndex == 1) {
            params.put(PARAM_SNAPSHOTTIME, String.valueOf(System.currentTimeMillis()));
        }
        allParams.putAll(params);
        // Filter params go in last, so they win on any key shared with the base params.
        allParams.putAll(selectionsParams);
        return service.getBusinessList(pageIndex, pageSize, allParams);
    }

    @Override
    protected BaseDataAdapter<BusinessListBean> createAdapter() {
        ResourceListAdapter adapter;
        // CHUSHOU and CHUZU get BusinessChuListAdapter, QIUGOU and QIUZU get
        // BusinessQiuListAdapter; any other value, including null, throws.
        if (businessType == BusinessType.CHUSHOU || businessType == BusinessType.CHUZU) {
            chuListAdapter = new BusinessChuListAdapter(getContext(), businessType);
            adapter = chuListAdapter;
        } else if (businessType == BusinessType.QIUGOU || businessType == BusinessType.QIUZU) {
            qiuListAdapter = new BusinessQiuListAdapter(getContext(), businessType);
            adapter = qiuListAdapter;
        } else {
            throw new RuntimeException("unknown business type = " + businessType);
        }
        return adapter;
    }

    @Override
    protected void onItemClick(View view, int position, BusinessListBean item) {
        BusinessDetailActivity.start(getActivity(), businessType, String.valueOf(item.shangjiId));
        // Marks the item as browsed and redraws the list so the row rebinds with the new flag.
        item.isBrowsed = true;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void fillView(ListVo<BusinessListBean> vo) {
        // On a first-page load not caused by filters, compare the previous top item with the new
        // one. Example: previous top id 100 and new top 105 puts the flag on item 100; the same
        // top id hides the flag. The first load, and one caused by filters, only records the top
        // item.
        boolean isPullToRefresh = mPageIndex == 1;
        if (isPullToRefresh) {
            if (vo.voList != null && vo.voList.size() != 0) {
                if (lastRefreshedBusiness != null && !isSelectionsChanged) {
                    if (lastRefreshedBusiness.shangjiId != vo.voList.get(0).shangjiId) {
                        showOrHideLastScanFlag(lastRefreshedBusiness);
                    } else {
                        showOrHideLastScanFlag(null);
                    }
                }
                lastRefreshedBusiness = vo.voList.get(0);
            }
            isSelectionsChanged = false;
        }
        super.fillView(vo);

        FragmentActivity activity = getActivity();
        if (activity instanceof SearchActivity) {//搜索改变结果数量
            if (vo.voList == null || vo.voList.size() == 0) {
                // In search, an empty result replaces the empty view with a no-result message; the
                // total is reported either way.
                mProgressLayout.showNone(getResources().getString(R.string.house_source_suggestion_search_no_result));
            }
            ((OnResultCountUpdateListener) activity).onResultCountUpdate(vo.total);
        } else {
            // Only a first page with content can show the tip; its text is read from the
            // grandparent for this type, and a type with no match shows nothing.
            if (isPullToRefresh && !mProgressLayout.isNoContent()) {
                if (getParentFragment().getParentFragment() instanceof BusinessMainFragment
                        && !isRefreshBySelectionsChanged) {
                    BusinessMainFragment fragment = (BusinessMainFragment) getParentFragment().getParentFragment();
                    if (businessType == BusinessType.CHUSHOU) {
                        showRefreshToast(((BusinessRefreshToast) fragment).getChuShouRefreshToast());
                    } else if (businessType == BusinessType.CHUZU) {
                        showRefreshToast(((BusinessRefreshToast) fragment).getChuZuRefreshToast());
                    } else if (businessType == BusinessType.QIUGOU) {
                        showRefreshToast(((BusinessRefreshToast) fragment).getQiuGouRefreshToast());
                    } else if (businessType == BusinessType.QIUZU) {
                        showRefreshToast(((BusinessRefreshToast) fragment).getQiuZuRefreshToast());
                    }
                }
                // Cleared even when the tip was suppressed, so only the one reload after a filter
                // change skips the tip.
                isRefreshBySelectionsChanged = false;
            }
        }
    }

    private void showOrHideLastScanFlag(BusinessListBean item) {
        // Forwards to whichever of the two adapters was created for this type.
        if (chuListAdapter != null) {
            chuListAdapter.updateLastScanLocation(item);
        } else if (qiuListAdapter != null) {
            qiuListAdapter.updateLastScanLocation(item);
        }
    }

    /**
     * null clears the filters without marking a change, and so do the same filters again (the
     * red-point refresh), so that reload behaves like an ordinary refresh.
     */
    @Override
    public void onRefresh(Map<String, String> selectionsParams) {
        // Only a non-null map that differs from the stored one sets both flags, so the next first
        // page skips both the flag move and the tip.
        if (selectionsParams != null && !selectionsParams.equals(this.selectionsParams)) {
            isSelectionsChanged = true;
            isRefreshBySelectionsChanged = true;
        }
        // The stored map is cleared and then refilled, so passing null leaves no filters at all.
        this.selectionsParams.clear();
        if (selectionsParams != null) {
            this.selectionsParams.putAll(selectionsParams);
        }
        refreshList();
    }

    private void refreshList() {
        // Scrolls past the header views to the first item, cancels the current request, then
        // reloads through the base refresh.
        int start = getListView().getHeaderViewsCount();
        getListView().setSelection(start);
        cancelRequest();
        onRefresh();
    }

    private void showRefreshToast(String text) {
        // Places the tip in this fragment's progress_layout view, using a new RefreshTipManager on
        // each call.
        ViewGroup view = (ViewGroup) getView().findViewById(R.id.progress_layout);
        RefreshTipManager refreshTipManager = new RefreshTipManager();
        refreshTipManager.toggleTipFromView(view, text);
    }
}

/*
 * A paged customer list for one delegate type and select type, with an optional search key and
 * broker id sent as extra request parameters. Each page request goes to the manager or the broker
 * endpoint, depending on the stored identity. fillView updates load-more, may toast the total on
 * the first page, and in the search screen reports the count and shows an empty state. refreshList
 * changes the filters and restarts paging from the top, while a RefreshCustomerListEvent refreshes
 * without the toast.
 */
package com.cydetec.home.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.customer.adapter.CustomerListAdapter;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.customer.eventbus.RefreshCustomerListEvent;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.main.MainActivity;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerListFragment extends BaseLinkListFragment<CustomerItemBean.ListBean> {

    private int mDelegateType;
    private int mSelectType;
    private CustomerNetApi mService;
    private CustomerListAdapter mCustomerListAdapter;
    private int mCurrentPageIndex;
    /**
     * 请求的额外参数
     */
    private Map<String, String> mParameters = new HashMap<>();
    // 刷新客源时是否显示toast
    private boolean mIsShowToast = true;

    public static CustomerListFragment newInstance(int delegateType, int selectType) {
        Bundle bundle = new Bundle();
        bundle.putInt("delegate_type_c", delegateType);
        bundle.putInt("select_type_c", selectType);
        CustomerListFragment fragment = new CustomerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * In the search variant the select type is fixed to 1, and the search text and broker id
     * travel as arguments to become request parameters.
     */
    public static CustomerListFragment newInstance(int delegateType, String search, String brokerucid) {
        Bundle bundle = new Bundle();
        bundle.putInt("delegate_type_c", delegateType);
        bundle.putInt("select_type_c", 1);
        bundle.putString("key", search);//搜索条件
        bundle.putString("brokerUcId", brokerucid);//经纪人uc id
        CustomerListFragment fragment = new CustomerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers here and unregisters in onDestroy, so it receives events for its
        // whole lifetime.
        EventBus.getDefault().register(this);

        mService = ServiceGenerator.createService(CustomerNetApi.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDelegateType = arguments.getInt("delegate_type_c");
            mSelectType = arguments.getInt("select_type_c");
            // Only non-null values are put, so a missing key or broker id is simply absent from
            // the request.
            if (arguments.getString("key", null) != null) {
                mParameters.put("key", arguments.getString("key"));
            }
            if (arguments.getString("brokerUcId", null) != null) {
                mParameters.put("brokerUcId", arguments.getString("brokerUcId"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.customer_list_layout;
    }

    @Override
    protected HttpCall<Result<ListVo<CustomerItemBean.ListBean>>> getLinkCall(int offset, int pageSize) {
        // The offset is kept so fillView can tell the first page (page 1) apart for the toast.
        mCurrentPageIndex = offset;
        // The identity is read on each request, so a change takes effect on the next page load.
        return PersonalConfigSP.getInstance().isManagerIdentity() ?
                mService.getManagerCustomerList(mDelegateType, mSelectType, offset, pageSize, mParameters) :
                mService.getBrokerCustomerList(mDelegateType, mSelectType, offset, pageSize, mParameters);
    }


    @Override
    protected BaseDataAdapter<CustomerItemBean.ListBean> createAdapter() {
        mCustomerListAdapter = new CustomerListAdapter(getContext(), mDelegateType);
        return mCustomerListAdapter;
    }

    @Override
    protected void onItemClick(View view, int position, CustomerItemBean.ListBean data) {
        if (data != null) {
            CustomerDetailActivity.start(getContext(), data.id);
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position, CustomerItemBean.ListBean data) {
        // Every long press is reported as handled and does nothing else.
        return true;
    }

    @Override
    protected void fillView(ListVo<CustomerItemBean.ListBean> data) {
        super.fillView(data);
        if (mCustomerListAdapter != null) {
            // data.more decides whether the adapter offers another page.
            mCustomerListAdapter.setCanLoadMore(data.more);
        }
        //刷新时弹出toast (the list base hands fillView non-null data only)
        if (isVisible() && mIsShowToast && (data.total > 0 && mCurrentPageIndex == 1)) {
            // The toast needs a visible fragment, the flag still set, a positive total and page
            // index 1, and it appears only inside MainActivity; a first page with total 12 shows
            // "共12个客源".
            if (getActivity() instanceof MainActivity){
                ToastUtil.toast(getContext(), String.format(Locale.US, "共%d个客源", data.total));
            }
        }
        // The flag is reset after every fill, so an event's suppression covers only the refresh
        // that event started.
        mIsShowToast = true;
        // 搜索页:无结果时显示空页面,并回传结果数
        FragmentActivity activity = getActivity();
        // In the search screen an empty page shows the no-result view, and the total is passed to
        // the activity, which must implement OnResultCountUpdateListener.
        if (activity instanceof SearchActivity) {
            if (data.voList == null || data.voList.size() == 0) {
                mProgressLayout.showNone(getString(R.string.house_source_suggestion_search_no_result));
            }
            ((OnResultCountUpdateListener) activity).onResultCountUpdate(data.total);
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Long presses are routed to this fragment, which consumes them.
        mListView.setOnItemLongClickListener(this);
    }

    public void refreshList(int delegateType, int selectType) {
        mDelegateType = delegateType;
        mSelectType = selectType;
        //回到顶部
        int size = getListView().getHeaderViewsCount();
        // Selecting the position equal to the header count scrolls to the first data row.
        getListView().setSelection(size);
        // The pending request is cancelled before onRefresh, so a response fetched with the old
        // filters cannot fill the list.
        cancelRequest();
        onRefresh();
    }

    @Subscribe
    public void onRefreshListAction(RefreshCustomerListEvent event) {
        // The flag is cleared first so this event-driven refresh shows no toast; fillView sets it
        // back.
        mIsShowToast = false;
        onRefresh();
    }
}

/*
 * Shows a row of selectable filter tags for one customer category and reports back to the parent
 * fragment. The category comes from the arguments set by newInstance. When the view is created,
 * the tags for that category are fetched. A non-empty result fills the grid and asks the parent to
 * build its customer list, while an error or empty result asks the parent to handle the error.
 * Tapping a tag asks the parent to refresh its list with that tag's type. Each parent callback is
 * skipped if the parent does not implement the matching listener interface.
 */
package com.cydetec.home.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.adapter.CustomerSelectTagAdapter;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerSelectTagBean;
import com.cydetec.home.customer.listener.CustomerListRefreshListener;
import com.cydetec.home.customer.listener.CustomerRequestListListener;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.List;

import retrofit2.Response;

public class CustomerSelectTabFragment extends BaseFragment {

    /**
     * Argument key for the category code that newInstance stores.
     */
    private static final String EXTRA_KEY_DELEGATE_TYPE = "delegate_type_c";

    private int mDelegateType;
    private RecyclerView mSelectList;

    private HttpCall<Result<CustomerSelectTagBean>> mCall;

    public static CustomerSelectTabFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_DELEGATE_TYPE, type);
        CustomerSelectTabFragment fragment = new CustomerSelectTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, mDelegateType stays 0, which matches neither CustomerType code.
            mDelegateType = arguments.getInt(EXTRA_KEY_DELEGATE_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.customer_select_tab_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectList = (RecyclerView) view.findViewById(R.id.rv_select_list);
        // The request starts only once mSelectList is bound, because the response handler fills
        // it.
        fetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending tag request when the view goes away, since its handler writes to
        // mSelectList and calls the parent.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void fetchData() {
        mCall = ServiceGenerator.createService(CustomerNetApi.class).getCustomerSelectTags(mDelegateType);
        mCall.enqueue(new SimpleCallbackAdapter<Result<CustomerSelectTagBean>>(getActivity()) {
            @Override
            public void onResponse(Result<CustomerSelectTagBean> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // dataCorrect is read only after super.onResponse has run. A null data payload or
                // an empty stepEnum is treated the same as a failed request.
                if (dataCorrect && entity.data != null && CollectionUtil.isNotEmpty(entity.data.stepEnum)) {
                    initSelectTab(entity.data.stepEnum);
                    // The parent is asked to build its list only after the tags are in place.
                    triggerCustomerListCall();
                } else {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof CustomerRequestListListener) {
                        ((CustomerRequestListListener) parentFragment).initOnError();
                    }
                }
            }
        });
    }

    private void initSelectTab(List<CustomerSelectTagBean.StepEnumBean> beanList) {
        CustomerSelectTagAdapter adapter = new CustomerSelectTagAdapter(getContext(), beanList);
        adapter.setOnRVItemClickListener(new CustomerSelectTagAdapter.OnSelectTagClickListener() {
            @Override
            public void onSelectTagClick(int selectType) {
                Fragment parentFragment = getParentFragment();
                // Each tag tap is forwarded with the tag's type; nothing happens if the parent
                // lacks CustomerListRefreshListener.
                if (parentFragment instanceof CustomerListRefreshListener) {
                    ((CustomerListRefreshListener) parentFragment).refreshList(selectType);
                }
            }
        });
        // The span count equals the number of tags, so all tags share a single row; for example, 4
        // tags give 4 equal columns. The list is never empty here, because fetchData checks it
        // first.
        final LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), beanList.size());
        mSelectList.setLayoutManager(layoutManager);
        mSelectList.setAdapter(adapter);
    }

    private void triggerCustomerListCall() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CustomerRequestListListener) {
            ((CustomerRequestListListener) parentFragment).initCustomerListFragment();
        }
    }
}

/*
 * Hosts two child fragments for one delegate type: a selection-tab area loaded when the view is
 * created, and a customer list added later. The list is created only when initCustomerListFragment
 * is called, which also switches the progress layout to its content state. initOnError shows the
 * failed state, whose retry asks the tab fragment to fetch again. refreshList forwards a select
 * type to the list once the list exists.
 */
package com.cydetec.home.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.customer.listener.CustomerListRefreshListener;
import com.cydetec.home.customer.listener.CustomerRequestListListener;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CustomerBothFragment extends BaseFragment implements CustomerRequestListListener, CustomerListRefreshListener {

    private ProgressLayout mProgressLayout;
    private CustomerSelectTabFragment mSelectionTabFragment;
    private CustomerListFragment mListFragment;
    private int mDelegateType;

    /**
     * The type is stored under delegate_type_c, the key onCreate reads back; without arguments
     * mDelegateType stays 0.
     */
    public static Fragment newInstance(int delType) {
        CustomerBothFragment customerBothFragment = new CustomerBothFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("delegate_type_c", delType);
        customerBothFragment.setArguments(bundle);
        return customerBothFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            mDelegateType = arguments.getInt("delegate_type_c");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.customer_both_fragment_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click ends here without a retry.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (mSelectionTabFragment != null) {
                    mSelectionTabFragment.fetchData();
                }
            }
        });
        //筛选区
        mSelectionTabFragment = CustomerSelectTabFragment.newInstance(mDelegateType);
        // commitNow attaches the tab fragment synchronously, before this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_select_tab, mSelectionTabFragment).commitNow();
    }

    @Override
    public void initCustomerListFragment() {
        if (mProgressLayout != null) {
            mProgressLayout.showContent();
        }
        // Each call replaces any earlier list with a new one whose select type starts at 1.
        // commitAllowingStateLoss lets the transaction run even after the state has been saved.
        mListFragment = CustomerListFragment.newInstance(mDelegateType, 1);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content_list, mListFragment).commitAllowingStateLoss();
    }

    @Override
    public void initOnError() {
        if (mProgressLayout != null) {
            mProgressLayout.showFailed();
        }
    }

    @Override
    public void refreshList(int selectType) {
        // Calls made before the list exists are dropped.
        if (mListFragment!=null){
            mListFragment.refreshList(mDelegateType,selectType);
        }
    }

}

/*
 * Hosts the customer screen: a title bar with two tabs, buy/sell and rent, and a content area
 * holding one child fragment per tab. Each child is created lazily and switched by show/hide
 * rather than replace. onViewCreated wires the title bar and makes sure the buy/sell child exists.
 * onItemSelected maps the chosen tab to a factory entry, updates mDelegateType and the host's UI
 * code, and lets switchTag swap the visible child. The left title button opens search with options
 * set by the user's identity and the current tab, and the right button opens the add-customer
 * screen.
 */
package com.cydetec.home.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.common.search.SearchOption;
import com.cydetec.home.customer.activity.AddCustomerActivity;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;
import com.cydetec.home.main.MainActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class CustomerMainFragment extends BaseFragment implements View.OnClickListener, TabsTitleBar.OnSelectChangedListener {

    /**
     * Current tab as a CustomerType code. It starts at buy/sell to match the first tab and is also
     * passed to search as the selected type.
     */
    private int mDelegateType = CustomerType.BUY_SELL;

    private String[] mTabText;
    private FragmentManager mFragmentManager;
    /**
     * Child fragment currently shown in fl_customer_content. switchTag hides it before replacing
     * it, so it must be non-null once initView has run.
     */
    private Fragment mCurrentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        activity.updateUicode("home/customer/maimai/list");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.customer_main_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        View rootView = getView();
        if (rootView != null) {
            TabsTitleBar mTitleBar = (TabsTitleBar) rootView.findViewById(R.id.customer_title_bar);
            setTabsTitle(mTitleBar);
            mTitleBar.setOnLeftClickListener(this);
            mTitleBar.setOnRightClickListener(this);
            mTitleBar.setOnSelectChangedListener(this);

            mFragmentManager = getChildFragmentManager();
            // After a configuration change or a restore, the child manager may already hold the
            // tab fragments. Looking up by tag before creating a new one avoids stacking
            // duplicates.
            mCurrentFragment = mFragmentManager.findFragmentByTag(CustomerFragmentFactory.BUY_SELL.getTag());
            if (mCurrentFragment == null) {
                mCurrentFragment = generateFragment();
                mFragmentManager.beginTransaction()
                        .add(R.id.fl_customer_content, mCurrentFragment, CustomerFragmentFactory.BUY_SELL.getTag())
                        .commit();
            } else {
                // The tab fragments were restored by the manager; show buy/sell to match the first tab.
                FragmentTransaction transaction = mFragmentManager.beginTransaction().show(mCurrentFragment);
                Fragment rentFragment = mFragmentManager.findFragmentByTag(CustomerFragmentFactory.RENT.getTag());
                if (rentFragment != null) {
                    transaction.hide(rentFragment);
                }
                transaction.commit();
            }
            // Runs the add or show/hide now, so later findFragmentByTag calls in switchTag see the
            // buy/sell fragment.
            mFragmentManager.executePendingTransactions();
        }
    }

    private void setTabsTitle(TabsTitleBar titleBar) {
        // The order here defines the positions onItemSelected receives: 0 is buy/sell and 1 is
        // rent.
        mTabText = new String[]{
                CustomerFragmentFactory.BUY_SELL.getTabText(),
                CustomerFragmentFactory.RENT.getTabText()
        };
        titleBar.setTabsTitle(mTabText);
    }

    private Fragment generateFragment() {
        return CustomerFragmentFactory.BUY_SELL.generateNewFragment();
    }

    @Override
    public void onClick(View v) {
        // the analytics bridge returns 1 when the click is consumed
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
            return;
        }
        switch (v.getId()) {
            case R.id.left:
                // Managers search by customer or broker, with customer preselected. Other users
                // search by buy/sell or rent, with the current tab preselected.
                List<SearchOption.Type> typeList = new ArrayList<>();
                if (PersonalConfigSP.getInstance().isManagerIdentity()) {
                    SearchOption.Type typeCustomer = new SearchOption.Type(CustomerManagerSearchType.CUSTOMER,
                            UIUtils.getString(R.string.customer_resource),
                            UIUtils.getString(R.string.customer_name_and_tel_nember_last_4), true);
                    SearchOption.Type typeBroker = new SearchOption.Type(CustomerManagerSearchType.BROKER,
                            UIUtils.getString(R.string.broker),
                            UIUtils.getString(R.string.broker_name_and_tel_nember_last_4), false);
                    typeList.add(typeCustomer);
                    typeList.add(typeBroker);
                } else {
                    SearchOption.Type typeBuy = new SearchOption.Type(CustomerBrokerSearchType.BUY_SELL,
                            UIUtils.getString(R.string.buy_sell),
                            UIUtils.getString(R.string.customer_name_and_tel_nember_last_4),
                            mDelegateType == CustomerBrokerSearchType.BUY_SELL);
                    SearchOption.Type typeRent = new SearchOption.Type(CustomerBrokerSearchType.RENT,
                            UIUtils.getString(R.string.customer_rent),
                            UIUtils.getString(R.string.customer_name_and_tel_nember_last_4),
                            mDelegateType == CustomerBrokerSearchType.RENT);
                    typeList.add(typeBuy);
                    typeList.add(typeRent);
                }
                SearchActivity.start(getContext(), new SearchOption(
                        SearchOption.From.Customer, typeList, mDelegateType));
                break;
            case R.id.right:
                // The right title button opens the add-customer screen with no extras.
                Intent addCustomerIntent = new Intent(getContext(), AddCustomerActivity.class);
                startActivity(addCustomerIntent);
                break;
        }
    }

    @Override
    public void onItemSelected(int position, View view) {
        MainActivity activity = (MainActivity) getActivity();
        // The tab is matched by its text rather than its position, so the two factory tab texts
        // must differ. A text matching neither entry leaves the fragment, type and UI code
        // unchanged.
        String text = mTabText[position];
        if (CustomerFragmentFactory.BUY_SELL.getTabText().equals(text)) {
            switchTag(CustomerFragmentFactory.BUY_SELL);
            mDelegateType = CustomerType.BUY_SELL;
            activity.updateUicode("home/customer/maimai/list");
        } else if (CustomerFragmentFactory.RENT.getTabText().equals(text)) {
            switchTag(CustomerFragmentFactory.RENT);
            mDelegateType = CustomerType.RENT;
            activity.updateUicode("home/customer/rent/list");
        }
    }

    private void switchTag(CustomerFragmentFactory fragmentFactory) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentFactory.getTag());
        // Selecting the tab that is already shown does nothing.
        if (fragment != mCurrentFragment) {
            if (fragment == null) {
                fragment = fragmentFactory.generateNewFragment();
                mFragmentManager.beginTransaction().add(R.id.fl_customer_content, fragment, fragmentFactory.getTag()).commit();
                // Executing the add immediately attaches the new fragment before the show/hide
                // transaction below. A freshly added fragment is already visible, so showing it
                // again is harmless.
                mFragmentManager.executePendingTransactions();
            }
            mFragmentManager.beginTransaction().show(fragment).hide(mCurrentFragment).commit();
            // The reference is updated only after the old fragment has been hidden, so the next
            // switch hides the right one.
            mCurrentFragment = fragment;
        }
    }

    /**
     * Customer category codes held in mDelegateType: 1 for buy/sell, 2 for rent.
     */
    public interface CustomerType {
        int BUY_SELL = 1;
        int RENT = 2;
    }

    public interface CustomerBrokerSearchType {
        int BUY_SELL = 1;
        int RENT = 2;
    }

    /**
     * Search type codes offered to managers. CustomerSuggestionFragment fetches suggestions only
     * for BROKER.
     */
    public interface CustomerManagerSearchType {
        int BROKER = 1;
        int CUSTOMER = 2;
    }

    public interface CustomerSelect {
        int ANY = 1;
        int HAVE_SHOWING = 2;
        int NOT_SHOWING = 3;
        int HAVA_TRANSACTION = 4;
    }
}

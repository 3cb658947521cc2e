package com.cydetec.home.house.view.source;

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
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.house.listener.HouseSourceGroupedListener;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;
import com.cydetec.home.main.MainActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts three child fragments, buy, rent and new house, under a tabbed title bar, and switches
 * between them by showing and hiding so each keeps its state once created. initView sets the
 * titles from HouseGroupedFragmentFactory, shows the buy fragment (reusing one restored under its
 * tag) and hides any restored rent or new-house fragment. onItemSelected looks the chosen tab's
 * fragment up by tag, creates it on first use, and records it in currentFragment with mCurrentType
 * 1, 2 or 3. The left title button opens search with the current buy or rent type preselected, and
 * the right one opens the add-house screen. A RefreshEvent from the EventBus is passed to the
 * shown fragment when it is resumed and implements HouseSourceGroupedListener.
 */
public class HouseSourceFragment extends BaseFragment implements View.OnClickListener, TabsTitleBar.OnSelectChangedListener {
    /**
     * The child fragment manager, set in initView and used for every tab switch.
     */
    private FragmentManager fragmentManager;
    /**
     * 1 buy, 2 rent, 3 new house; goToSearchActivity reads it to preselect a search type.
     */
    private int mCurrentType;
    /**
     * Tab labels in title-bar order; onItemSelected turns a position back into a label through
     * this array.
     */
    private String[] tabText;
    /**
     * The child fragment now shown; it is the one hidden on the next tab switch.
     */
    private Fragment currentFragment;

    /**
     * 接收外部的刷新通知
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so events can arrive while the view is gone;
        // refreshCurrentFragment checks the fragment's state first.
        EventBus.getDefault().register(this);
        ((MainActivity)getActivity()).updateUicode("home/house/maimai/list");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_source_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView reads getView(), which returns the view just created here.
        initView();
    }

    protected void initView() {
        View rootView = getView();
        if (rootView != null) {
            TabsTitleBar tabsTitleBar = (TabsTitleBar) rootView.findViewById(R.id.house_source_layout_titlebar);
            tabsTitleBar.setOnLeftClickListener(this);
            tabsTitleBar.setOnRightClickListener(this);
            tabsTitleBar.setOnSelectChangedListener(this);

            fragmentManager = getChildFragmentManager();

            // The label order here must match the order the factory constants are compared in
            // onItemSelected, since selection is matched by text.
            tabText = new String[] {HouseGroupedFragmentFactory.AGENT_BUY.getTabText(), HouseGroupedFragmentFactory.ANENT_RENT.getTabText(), HouseGroupedFragmentFactory.ANENT_NEWHOUSE.getTabText()};
            tabsTitleBar.setTabsTitle(tabText);

            // 默认显示买卖fragment
            mCurrentType = 1;
            // The buy fragment is added under its tag, so later tab switches find it with
            // findFragmentByTag instead of creating a second one. A restored one is reused and shown.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            currentFragment = fragmentManager.findFragmentByTag(HouseGroupedFragmentFactory.AGENT_BUY.getTag());
            if (currentFragment == null) {
                // Builds a HouseSourceGroupedFragment with deal type 1.
                currentFragment = HouseGroupedFragmentFactory.AGENT_BUY.generateNewFragment();
                transaction.add(R.id.house_source_layout_content_placeholder, currentFragment, HouseGroupedFragmentFactory.AGENT_BUY.getTag());
            } else {
                transaction.show(currentFragment);
            }
            Fragment restoredRent = fragmentManager.findFragmentByTag(HouseGroupedFragmentFactory.ANENT_RENT.getTag());
            if (restoredRent != null) {
                transaction.hide(restoredRent);
            }
            Fragment restoredNewHouse = fragmentManager.findFragmentByTag(HouseGroupedFragmentFactory.ANENT_NEWHOUSE.getTag());
            if (restoredNewHouse != null) {
                transaction.hide(restoredNewHouse);
            }
            transaction.commit();
            // Runs the transaction now, so the buy fragment is attached and findable by tag before
            // any tab switch.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is not handled further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.left) {
            goToSearchActivity();
        } else if (id == R.id.right) {
            goToAddHouseActivity();
        }
    }

    private void goToSearchActivity() {
        // Only buy and rent are offered; with mCurrentType 3 neither type is preselected.
        SearchOption.Type houseType1 = new SearchOption.Type(1, getString(R.string.house_buy_string), getString(R.string.house_search_hint), (mCurrentType == 1));

        SearchOption.Type houseType2 = new SearchOption.Type(2, getString(R.string.house_rent_string), getString(R.string.house_search_hint), (mCurrentType == 2));

        List<SearchOption.Type> types = new ArrayList<>();
        types.add(houseType1);
        types.add(houseType2);

        SearchOption searchOption = new SearchOption(SearchOption.From.House, types);
        SearchActivity.start(getActivity(), searchOption);
    }

    private void goToAddHouseActivity() {
        // The add screen starts from the form saved in PersonalConfigSP for FROM_HOUSE.
        HouseDelAddForm data = PersonalConfigSP.getInstance().getHouseAddModel(AddHouseSourceActivity.FROM_HOUSE);
        AddHouseSourceActivity.startActivity(getActivity(), data, AddHouseSourceActivity.FROM_HOUSE, 0);
    }

    @Override
    public void onItemSelected(int position, View view) {
        MainActivity activity = (MainActivity)getActivity();

        // The position is turned into a label and the branches below compare labels, not indexes.
        String currentTabText = tabText[position];

        String tagBuy = HouseGroupedFragmentFactory.AGENT_BUY.getTag();
        String tagRent = HouseGroupedFragmentFactory.ANENT_RENT.getTag();
        String tagNewHouse = HouseGroupedFragmentFactory.ANENT_NEWHOUSE.getTag();
        if(HouseGroupedFragmentFactory.AGENT_BUY.getTabText().equals(currentTabText)) {
            Fragment groupedBuyFragment = fragmentManager.findFragmentByTag(tagBuy);
            // Reselecting the tab already shown does nothing.
            if (currentFragment != groupedBuyFragment) {
                if (groupedBuyFragment == null) {
                    groupedBuyFragment = HouseGroupedFragmentFactory.AGENT_BUY.generateNewFragment();
                    fragmentManager.beginTransaction().add(R.id.house_source_layout_content_placeholder, groupedBuyFragment, tagBuy).commit();
                    // The add runs now so the new fragment exists before the show/hide transaction
                    // below.
                    fragmentManager.executePendingTransactions();
                }
                mCurrentType = 1;
                // Show and hide go in one transaction so the switch happens in one step.
                fragmentManager.beginTransaction().show(groupedBuyFragment).hide(currentFragment).commit();
                currentFragment = groupedBuyFragment;
                activity.updateUicode("home/house/maimai/list");

            }
        } else if (HouseGroupedFragmentFactory.ANENT_RENT.getTabText().equals(currentTabText)) {

            Fragment groupedRentFragment = fragmentManager.findFragmentByTag(tagRent);
            if (currentFragment != groupedRentFragment) {
                if (groupedRentFragment == null) {
                    groupedRentFragment = HouseGroupedFragmentFactory.ANENT_RENT.generateNewFragment();
                    fragmentManager.beginTransaction().add(R.id.house_source_layout_content_placeholder, groupedRentFragment, tagRent).commit();
                    fragmentManager.executePendingTransactions();
                }
                mCurrentType = 2;
                fragmentManager.beginTransaction().show(groupedRentFragment).hide(currentFragment).commit();
                currentFragment = groupedRentFragment;
                activity.updateUicode("home/house/rent/list");

            }
        } else if (HouseGroupedFragmentFactory.ANENT_NEWHOUSE.getTabText().equals(currentTabText)) {

            Fragment groupedNewFragment = fragmentManager.findFragmentByTag(tagNewHouse);
            if (currentFragment != groupedNewFragment) {
                if (groupedNewFragment == null) {
                    groupedNewFragment = HouseGroupedFragmentFactory.ANENT_NEWHOUSE.generateNewFragment();
                    fragmentManager.beginTransaction().add(R.id.house_source_layout_content_placeholder, groupedNewFragment, tagNewHouse).commit();
                    fragmentManager.executePendingTransactions();
                }
                mCurrentType = 3;
                fragmentManager.beginTransaction().show(groupedNewFragment).hide(currentFragment).commit();
                currentFragment = groupedNewFragment;
            }
        }
    }

    /**
     * 外界传入的event event，统一在HouseSourceFragment中处理
     */
    public static final class RefreshEvent {
    }

    @Subscribe
    public void onRefreshAction(RefreshEvent event) {
        refreshCurrentFragment();
    }

    private void refreshCurrentFragment() {
        // Only the fragment of the current tab is refreshed, and only while it is added and
        // resumed.
        if (currentFragment != null && currentFragment.isAdded() && currentFragment.isResumed() &&
                currentFragment instanceof HouseSourceGroupedListener) {
            ((HouseSourceGroupedListener) currentFragment).onRefreshAction();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}

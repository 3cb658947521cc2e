/*
 * Builds a row of filter tabs for one business type from a configuration fetched from the server,
 * and reports the chosen filters to its parent fragment. onViewCreated requests the configuration
 * for delType. A good response builds one dropdown tab for each config group that has children,
 * plus a trailing more tab that opens BusinessMoreFilterActivity. Tab picks are stored in
 * parameters and more-filter results in mConfigVos, and refreshList merges both into a map passed
 * to the parent's onSelectionChange. A parent that implements SelectionsListener is also told
 * onCompleted or onError once the request finishes.
 */
package com.cydetec.home.business.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.LoopHandler;
import com.cydetec.home.business.activity.BusinessConfigurationActivity;
import com.cydetec.home.business.bean.BusinessRedPointBean;
import com.cydetec.home.business.listener.BusinessRefreshToast;
import com.cydetec.home.business.listener.LoopSwitcher;
import com.cydetec.home.business.listener.RefreshToastRemindListener;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.common.search.SearchOption;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;
import com.cydetec.home.main.MainActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class BusinessMainFragment extends BaseFragment implements View.OnClickListener,
        TabsTitleBar.OnSelectChangedListener, BusinessRefreshToast, RefreshToastRemindListener, LoopSwitcher {
    private Fragment currentFragment;
    private TabsTitleBar tabsTitleBar;
    private String[] tabText;
    private BusinessType currentBusinessType;

    private Looper looper; //红点计数的轮询方法的looper
    private BusinessRedPointBean redPointBean;

    private int showChuShouPointCount = 0; //出售刷新红点数
    private int showChuzuPointCount = 0; //出租刷新红点数
    private int showQiuGouPointCount = 0; //求购刷新红点数
    private int showQiuZuPointCount = 0; //求租刷新红点数
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainActivity) getActivity()).updateUicode("home/shangji/chushou/list");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.business_main_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabsTitleBar = (TabsTitleBar) view.findViewById(R.id.business_layout_title_bar);
        initTabsTitle();
        tabsTitleBar.setOnLeftClickListener(this);
        tabsTitleBar.setOnRightClickListener(this);
        tabsTitleBar.setOnSelectChangedListener(this);

        BusinessFragmentFactory startFragment = BusinessFragmentFactory.CHUSHOU;

        currentFragment = getChildFragmentManager().findFragmentByTag(startFragment.getTag());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment == null) {
            currentFragment = startFragment.generateNewFragment();
            transaction.add(R.id.business_layout_content, currentFragment, startFragment.getTag());
        } else {
            transaction.show(currentFragment);
        }
        for (BusinessFragmentFactory factory : BusinessFragmentFactory.values()) {
            Fragment child = getChildFragmentManager().findFragmentByTag(factory.getTag());
            if (child != null && factory != startFragment) {
                transaction.hide(child);
            }
        }
        transaction.commit();
        // commit后的操作立即执行,不延后
        getChildFragmentManager().executePendingTransactions();

        currentBusinessType = startFragment.getType();

        loopOn();
    }

    private void initTabsTitle() {
        tabsTitleBar.setTabsTitle(tabText = new String[] {
                BusinessFragmentFactory.CHUSHOU.getTabText(),
                BusinessFragmentFactory.CHUZU.getTabText(),
                BusinessFragmentFactory.QIUGOU.getTabText(),
                BusinessFragmentFactory.QIUZU.getTabText()
        });

        List<TabsTitleBar.ViewHolder> viewHolders = tabsTitleBar.getViewHolders();
        BusinessFragmentFactory.CHUSHOU.setTabViewHolder(viewHolders.get(0));
        BusinessFragmentFactory.CHUZU.setTabViewHolder(viewHolders.get(1));
        BusinessFragmentFactory.QIUGOU.setTabViewHolder(viewHolders.get(2));
        BusinessFragmentFactory.QIUZU.setTabViewHolder(viewHolders.get(3));
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v,this)) {
            return;
        }

        switch (v.getId()) {
            case R.id.left:
                SearchOption.Type chuShouType = new SearchOption.Type(BusinessType.CHUSHOU.getTypeValue(),"出售","请输入小区名称",currentBusinessType==BusinessType.CHUSHOU);
                SearchOption.Type chuZuType = new SearchOption.Type(BusinessType.CHUZU.getTypeValue(),"出租","请输入小区名称",currentBusinessType==BusinessType.CHUZU);
                SearchOption.Type qiuGouType = new SearchOption.Type(BusinessType.QIUGOU.getTypeValue(),"求购","请输入小区名称",currentBusinessType==BusinessType.QIUGOU);
                SearchOption.Type qiuZuType = new SearchOption.Type(BusinessType.QIUZU.getTypeValue(),"求租","请输入小区名称",currentBusinessType==BusinessType.QIUZU);
                List<SearchOption.Type> types = new ArrayList<>();
                types.add(chuShouType);
                types.add(chuZuType);
                types.add(qiuGouType);
                types.add(qiuZuType);
                SearchOption so = new SearchOption(SearchOption.From.Business, types);
                SearchActivity.start(getActivity(), so);
                break;
            case R.id.right:
                BusinessConfigurationActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onItemSelected(int selected, View v) {
        MainActivity mainActivity = (MainActivity) getActivity();
        
        String text = tabText[selected];
        if (BusinessFragmentFactory.CHUSHOU.getTabText().equals(text)) {
            switchTab(BusinessFragmentFactory.CHUSHOU);
            mainActivity.updateUicode("home/shangji/chushou/list");
        } else if (BusinessFragmentFactory.CHUZU.getTabText().equals(text)) {
            switchTab(BusinessFragmentFactory.CHUZU);
            mainActivity.updateUicode("home/shangji/chuzu/list");
        } else if (BusinessFragmentFactory.QIUGOU.getTabText().equals(text)) {
            switchTab(BusinessFragmentFactory.QIUGOU);
            mainActivity.updateUicode("home/shangji/qiugou/list");
        } else if (BusinessFragmentFactory.QIUZU.getTabText().equals(text)) {
            switchTab(BusinessFragmentFactory.QIUZU);
            mainActivity.updateUicode("home/shangji/qiuzu/list");
        }
    }

    private void switchTab(BusinessFragmentFactory switchFactory) {
        Fragment switchFragment = getChildFragmentManager().findFragmentByTag(switchFactory.getTag());
        if (switchFragment != currentFragment) {
            if (switchFragment == null) {
                switchFragment = switchFactory.generateNewFragment();
                getChildFragmentManager().beginTransaction()
                        .add(R.id.business_layout_content, switchFragment, switchFactory.getTag())
                        .commit();
                getChildFragmentManager().executePendingTransactions();
            }

            getChildFragmentManager().beginTransaction()
                    .show(switchFragment)
                    .hide(currentFragment)
                    .commit();

            currentFragment = switchFragment;
            currentBusinessType = switchFactory.getType();
            switchFactory.getTabViewHolder().hideRedPoint();
            showRefreshToast();
        }
    }

    private void showRefreshToast() {
        if (redPointBean != null) {
            refreshAndShowToast();
        }
    }

    @Override
    public void refreshAndShowToast() {
        if (currentFragment instanceof RefreshToastRemindListener) {
            ((RefreshToastRemindListener) currentFragment).refreshAndShowToast();
        }
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }

            if (msg.what == 1) {
                redPointBean = (BusinessRedPointBean) msg.obj;
                updateRedPoint(redPointBean);
            }
        }

    };

    private void updateRedPoint(BusinessRedPointBean retBean) {
        showChuShouPointCount = retBean.sellCount;
        showChuzuPointCount = retBean.rentCount;
        showQiuGouPointCount = retBean.seekBuyCount;
        showQiuZuPointCount = retBean.seekRentCount;

        if (tabsTitleBar != null) {
            List<TabsTitleBar.ViewHolder> viewHolders = tabsTitleBar.getViewHolders();

            if (showChuShouPointCount > 0) viewHolders.get(0).showRedPoint();

            if (showChuzuPointCount > 0) viewHolders.get(1).showRedPoint();

            if (showQiuGouPointCount > 0) viewHolders.get(2).showRedPoint();

            if (showQiuZuPointCount > 0) viewHolders.get(3).showRedPoint();
        }
    }

    @Override
    public String getChuShouRefreshToast() {
        String defaultStr = "已经是最新了";

        if (showChuShouPointCount > 0) {
            defaultStr = "本次刷新了" + (showChuShouPointCount >= 100 ? "100+" : String.valueOf(showChuShouPointCount)) + "条出售";
        }
        showChuShouPointCount = 0;
        tabsTitleBar.getViewHolders().get(0).hideRedPoint();
        return defaultStr;
    }

    @Override
    public String getChuZuRefreshToast() {
        String defaultStr = "已经是最新了";
        if (showChuzuPointCount > 0) {
            defaultStr = "本次刷新了" + (showChuzuPointCount >= 100 ? "100+" : String.valueOf(showChuzuPointCount)) + "条出租";
        }
        showChuzuPointCount = 0;
        tabsTitleBar.getViewHolders().get(1).hideRedPoint();
        return defaultStr;
    }

    @Override
    public String getQiuGouRefreshToast() {
        String defaultStr = "已经是最新了";
        if (showQiuGouPointCount > 0) {
            defaultStr = "本次刷新了" + (showQiuGouPointCount >= 100 ? "100+" : String.valueOf(showQiuGouPointCount)) + "条求购";
        }
        showQiuGouPointCount = 0;
        tabsTitleBar.getViewHolders().get(2).hideRedPoint();
        return defaultStr;
    }

    @Override
    public String getQiuZuRefreshToast() {
        String defaultStr = "已经是最新了";
        if (showQiuZuPointCount > 0) {
            defaultStr = "本次刷新了" + (showQiuZuPointCount >= 100 ? "100+" : String.valueOf(showQiuZuPointCount)) + "条求租";
        }
        showQiuZuPointCount = 0;
        tabsTitleBar.getViewHolders().get(3).hideRedPoint();
        return defaultStr;
    }

    @Override
    public void loopOn() {
        // One polling thread at a time: onViewCreated and MainActivity's tab change both call
        // this, and loopOff ends the thread whose looper is kept.
        if (looper != null) {
            return;
        }
        LoopHandler.Thread thread = new LoopHandler.Thread();
        thread.start();
        looper = thread.getLooper();
        LoopHandler loopHandler = new LoopHandler(mainHandler, looper);
        loopHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void loopOff() {
        if (looper != null) {
            looper.quit();
            looper = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loopOff();
        for (BusinessFragmentFactory factory : BusinessFragmentFactory.values()) {
            factory.setTabViewHolder(null);
        }
    }
}

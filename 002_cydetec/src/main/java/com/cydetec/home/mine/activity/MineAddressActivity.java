/*
 * Lists the addresses the user created, split into five tabs by ApplyState: ALL, LACK_PROOF,
 * CHECK_PENDING, REJECT and PASS. The first tab comes from a "state" extra written by start() and
 * is matched to an ApplyState by its value. A grid tab bar drives switchTag. It keeps one
 * MineAddressFragment per state in the fragment manager under that state's tag, adds each fragment
 * on first use, and after that only hides and shows it. Each state's tag is also an SPManager key
 * holding a flag for that tab, and showRedPoint reports whether any flag other than ALL's is set.
 */
package com.cydetec.home.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.mine.adapter.MineAddressTabsAdapter;
import com.cydetec.home.mine.fragment.MineAddressFragment;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.List;

/**
 * 我创建的地址
 */
@PageId("home/person/address")
@Route("lianjiahome://house/mycreate/addresslist")
public class MineAddressActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    /**
     * The tab chosen at launch. It is settled before initView, which uses it to mark the selected
     * tab and to pick the first fragment.
     */
    private ApplyState startState;
    /**
     * The fragment now on screen; switchTag hides it and puts the newly shown one here.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    public static void start(Context context, int currentState) {
        Intent intent = new Intent(context, MineAddressActivity.class);
        Bundle bundle = new Bundle();
        // The state travels as a string, and onCreate parses it back; for example, currentState 3
        // becomes "3" and selects REJECT.
        bundle.putString("state", String.valueOf(currentState));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_address);
        // Binding has to come before initView, which uses rvRecycler.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("state") != null) {
            // Expects a decimal string, as start() writes it. A non-numeric extra throws here. A
            // number that matches none of LACK_PROOF to PASS leaves startState null.
            int currentState = Integer.valueOf(bundle.getString("state"));
            if (ApplyState.LACK_PROOF.value == currentState) {
                startState = ApplyState.LACK_PROOF;
            } else if (ApplyState.CHECK_PENDING.value == currentState) {
                startState = ApplyState.CHECK_PENDING;
            } else if (ApplyState.REJECT.value == currentState) {
                startState = ApplyState.REJECT;
            } else if (ApplyState.PASS.value == currentState) {
                startState = ApplyState.PASS;
            }
        }
        // Without a state extra, or for 0 or an unknown value, the page opens on the ALL tab.
        if (startState == null) {
            startState = ApplyState.ALL;
        }
        initView();
    }

    private void initView() {
        List<MineAddressTabsAdapter.ItemBean> tabsData = getTabsData();
        MineAddressTabsAdapter tabsAdapter = new MineAddressTabsAdapter(this, tabsData);
        tabsAdapter.setOnRVItemClickListener(new MineAddressTabsAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(MineAddressTabsAdapter.ItemBean itemBean) {
                switchTag(itemBean);
            }
        });
        // One column per tab, so the five tabs sit in a single row.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, tabsData.size());
        rvRecycler.setLayoutManager(layoutManager);
        rvRecycler.setAdapter(tabsAdapter);
        fragmentManager = getSupportFragmentManager();
        // After a restore, the fragment manager may already hold a fragment under this tag, so it
        // is looked up first to avoid adding a second copy.
        currentFragment = fragmentManager.findFragmentByTag(startState.tag);
        if (currentFragment == null) {
            currentFragment = MineAddressFragment.newInstance(startState);
            fragmentManager.beginTransaction()
                    .add(R.id.ll_container, currentFragment, startState.tag)
                    .commit();
        } else {
            // Restored fragments are reused; only the one for startState stays visible.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (ApplyState state : ApplyState.values()) {
                Fragment fragment = fragmentManager.findFragmentByTag(state.tag);
                if (fragment != null && fragment != currentFragment) {
                    transaction.hide(fragment);
                }
            }
            transaction.show(currentFragment).commit();
        }
        // Runs the commit at once, so the fragment is attached before a tab click looks fragments
        // up by tag.
        fragmentManager.executePendingTransactions();
    }

    private List<MineAddressTabsAdapter.ItemBean> getTabsData() {
        List<MineAddressTabsAdapter.ItemBean> tabData = new ArrayList<>();
        // The order of these calls is the on-screen tab order, with ALL first.
        tabData.add(getDataBean(ApplyState.ALL));
        tabData.add(getDataBean(ApplyState.LACK_PROOF));
        tabData.add(getDataBean(ApplyState.CHECK_PENDING));
        tabData.add(getDataBean(ApplyState.REJECT));
        tabData.add(getDataBean(ApplyState.PASS));
        return tabData;
    }

    /**
     * Each item holds its state, whether it is the start tab, and the flag stored under the
     * state's tag, which is false when unset.
     */
    private MineAddressTabsAdapter.ItemBean getDataBean(ApplyState state) {
        return new MineAddressTabsAdapter.ItemBean(state,
                state == startState,
                SPManager.getInstance().getBoolean(state.tag, false));
    }

    private void switchTag(MineAddressTabsAdapter.ItemBean itemBean) {
        // Tapping the tab already on screen finds currentFragment itself and changes nothing.
        Fragment showFragment = fragmentManager.findFragmentByTag(itemBean.state.tag);
        if (showFragment != currentFragment) {
            if (showFragment == null) {
                showFragment = MineAddressFragment.newInstance(itemBean.state);
                fragmentManager.beginTransaction()
                        .add(R.id.ll_container, showFragment, itemBean.state.tag)
                        .commit();
                // The add is executed before the show/hide transaction that follows.
                fragmentManager.executePendingTransactions();
            }
            fragmentManager.beginTransaction()
                    .show(showFragment)
                    .hide(currentFragment)
                    .commit();
            // The new fragment becomes current and is asked to refresh, so a tab reloads each time
            // it is switched to, even when its fragment was kept from before.
            currentFragment = showFragment;
            ((MineAddressFragment) currentFragment).onRefresh();
        }
    }

    /**
     * True if any of the four flags for LACK_PROOF, CHECK_PENDING, REJECT or PASS is set; ALL's
     * flag is never read. The method is static, so no instance is needed.
     */
    public static boolean showRedPoint() {
        return SPManager.getInstance().getBoolean(ApplyState.LACK_PROOF.tag, false) ||
                SPManager.getInstance().getBoolean(ApplyState.CHECK_PENDING.tag, false) ||
                SPManager.getInstance().getBoolean(ApplyState.REJECT.tag, false) ||
                SPManager.getInstance().getBoolean(ApplyState.PASS.tag, false);
    }

    /**
     * value is matched against the parsed extra in onCreate, and tag serves both as the fragment
     * tag and as the SPManager key read by getDataBean and showRedPoint.
     */
    public enum ApplyState {
        ALL(0, "全部", "all_address"),
        LACK_PROOF(1, "缺证明", "lack_proof_address"),
        CHECK_PENDING(2, "待审核", "check_pending_address"),
        REJECT(3, "已驳回", "reject_address"),
        PASS(4, "已通过", "pass_address");

        public int value;
        public String name;
        public String tag;

        ApplyState(int value, String name, String tag) {
            this.value = value;
            this.name = name;
            this.tag = tag;
        }
    }
}

/*
 * Shows two tabs of extra house details, maintenance info and basic info, each in its own
 * HouseDetailMoreFragment built from the house id and the tab's code. The Type enum holds each
 * tab's label, code and fragment tag. The title bar takes its labels from Type.getTabs, and
 * onItemSelected maps the chosen label back to a Type. A fragment is found by tag or added on
 * first use, then tabs switch with show/hide, so both fragments stay alive; currentFragment tracks
 * the visible one. Each switch also sets the analytics page id: delType "1" selects the maimai
 * paths, and any other value, null included, selects the rent ones.
 */
package com.cydetec.home.house.activity.detail.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.view.detail.HouseDetailMoreFragment;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;

@Route("lianjiahome://house/detail/moreInfo")
public class HouseDetailMoreActivity extends BaseActivity implements TabsTitleBar.OnSelectChangedListener, AnalyticsPageInfo {

    private String houseId;
    private String delType;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private String[] tabText;
    private String mUicode;

    /**
     * An empty string is rejected the same as null, with a NullPointerException. delType travels
     * under the "type" extra.
     */
    public static void starWithId(Context context, String houseId, String delType) {
        if (TextUtils.isEmpty(houseId)) {
            throw new NullPointerException("houseId == null");
        }

        Intent intent = new Intent(context, HouseDetailMoreActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("type", delType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_source_detail_more_layout);
        houseId = getIntent().getStringExtra("houseId");
        delType = getIntent().getStringExtra("type");
        // If houseId is missing, initView returns early with no tabs or fragments, but the page id
        // below is still set.
        initView();
        updateUicode(String.valueOf(1).equals(delType) ? "home/house/maimai/maintaininformation" : "home/house/rent/maintaininformation");
    }

    private void initView() {
        if (TextUtils.isEmpty(houseId)) return;
        TabsTitleBar tabsTitleBar = (TabsTitleBar) findViewById(R.id.title_bar);
        // tabText is kept so that onItemSelected can turn a position into a label; position 0 is
        // MAINTAIN and 1 is BASE.
        tabsTitleBar.setTabsTitle(tabText = Type.getTabs());
        tabsTitleBar.setOnSelectChangedListener(this);
        fragmentManager = getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        Type currentType = Type.MAINTAIN;
        // The fragment is looked up by tag first, so one restored by the FragmentManager after
        // recreation is reused instead of added twice.
        currentFragment = fragmentManager.findFragmentByTag(currentType.getTag());
        if (currentFragment == null) {
            currentFragment = Type.getFragment(houseId, currentType);
            fragmentManager.beginTransaction().add(R.id.fl_fragment_holder, currentFragment, currentType.getTag()).commit();
        }

        // Runs the add immediately, so the fragment is attached before any tab switch looks it up
        // by tag.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onItemSelected(int position, View view) {

        String nextTabText = tabText[position];

        if (Type.MAINTAIN.getTabText().equals(nextTabText)) {

            Type currentType = Type.MAINTAIN;
            Fragment portHouseFragment = fragmentManager.findFragmentByTag(currentType.getTag());
            // Reselecting the visible tab does nothing, and the page id is not reported again.
            if (currentFragment == portHouseFragment) {
                return;
            }

            if (portHouseFragment == null) {
                portHouseFragment = Type.getFragment(houseId, currentType);
                fragmentManager.beginTransaction().add(R.id.fl_fragment_holder, portHouseFragment, currentType.getTag()).commit();
                // The add is flushed here so the fragment is attached before the show/hide
                // transaction that follows.
                fragmentManager.executePendingTransactions();
            }

            // The old fragment is hidden rather than removed, so its state survives switching
            // back.
            fragmentManager.beginTransaction().show(portHouseFragment).hide(currentFragment).commit();
            currentFragment = portHouseFragment;
            updateUicode(String.valueOf(1).equals(delType) ? "home/house/maimai/maintaininformation" : "home/house/rent/maintaininformation");

        } else if (Type.BASE.getTabText().equals(nextTabText)) {

            Type currentType = Type.BASE;
            Fragment portMyFragment = fragmentManager.findFragmentByTag(currentType.getTag());
            if (currentFragment == portMyFragment) {
                return;
            }

            if (portMyFragment == null) {
                portMyFragment = Type.getFragment(houseId, currentType);
                fragmentManager.beginTransaction().add(R.id.fl_fragment_holder, portMyFragment, currentType.getTag()).commit();
                fragmentManager.executePendingTransactions();
            }

            fragmentManager.beginTransaction().show(portMyFragment).hide(currentFragment).commit();
            currentFragment = portMyFragment;
            updateUicode(String.valueOf(1).equals(delType) ? "home/house/maimai/basicinformation" : "home/house/rent/basicinformation");

        }
    }

    @Override
    public String getAnalyticsPageId() {
        return mUicode;
    }

    /**
     * The id is stored before notifying, because the SDK reads it back through getAnalyticsPageId.
     */
    public void updateUicode(String uicode) {
        mUicode = uicode;
        AnalyticsSdk.notifyPageShown(this);
    }

    /**
     * The codes 1 and 2 are what the fragment receives to choose its content; the tags identify
     * fragments in the FragmentManager.
     */
    public enum Type {
        MAINTAIN("维护信息", 1, "more_maintain"),
        BASE("基本信息", 2, "more_base");

        private String mTabText;
        private int mCode;
        private String mTag;

        Type(String tabText, int code, String tag) {
            this.mTabText = tabText;
            this.mCode = code;
            this.mTag = tag;
        }

        public String getTabText() {
            return mTabText;
        }

        public int getCode() {
            return mCode;
        }

        public String getTag() {
            return mTag;
        }

        /**
         * The array order here defines the tab positions used in onItemSelected.
         */
        public static String[] getTabs() {
            return new String[]{
                    MAINTAIN.getTabText(),
                    BASE.getTabText()
            };
        }

        public static Fragment getFragment(String houseId, Type type) {
            return HouseDetailMoreFragment.newInstanceWithId(houseId, type.getCode());
        }
    }
}

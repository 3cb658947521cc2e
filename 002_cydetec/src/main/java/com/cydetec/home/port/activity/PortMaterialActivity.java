/*
 * Hosts the PORT_HOUSE grouped fragment in a content placeholder and adds a search entry to the
 * title bar. The fragment is attached synchronously in onCreate. The right title-bar button opens
 * SearchActivity limited to the single PORT_HOUSE search type, unless the analytics bridge
 * consumes the click first.
 */
package com.cydetec.home.port.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.common.search.SearchOption;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.home.port.fragment.PortGroupedFragmentFactory;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

@PageId("home/duankou/sucai/beike/list")
public class PortMaterialActivity extends BaseActivity {

    private FragmentManager fragmentManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, PortMaterialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_material_layout);
        initView();
    }

    private void initView() {
        LinkTitleBar linkTitleBar = findViewById(R.id.titlebar);
        linkTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return value of 1 from the analytics bridge means the click is consumed, and
                // search is not opened. The `this` passed here is the listener, not the activity.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                gotoSearchActivity();
            }
        });

        fragmentManager = getSupportFragmentManager();
        // A new fragment is built on every onCreate, and replace swaps out whatever fragment the
        // placeholder held, including one restored after recreation.
        Fragment fragment = PortGroupedFragmentFactory.PORT_HOUSE.generateNewFragment();
        fragmentManager.beginTransaction().replace(R.id.content_placeholder, fragment).commit();
        // Forces the commit to run now, so the fragment is attached by the time initView returns.
        fragmentManager.executePendingTransactions();
    }

    private void gotoSearchActivity() {
        // Search offers exactly one type, taken from PORT_HOUSE's type and tab text, with a hint
        // asking for a community name.
        SearchOption.Type type = new SearchOption.Type(PortGroupedFragmentFactory.PORT_HOUSE.getType(),
                PortGroupedFragmentFactory.PORT_HOUSE.getTabText(), "请输入小区名称", true);
        List<SearchOption.Type> types = new ArrayList<>();
        types.add(type);
        SearchOption option = new SearchOption(SearchOption.From.Port, types);
        SearchActivity.start(this, option);
    }
}

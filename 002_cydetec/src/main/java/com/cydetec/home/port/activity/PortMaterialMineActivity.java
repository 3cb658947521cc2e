/*
 * Hosts the PORT_MY grouped fragment, the user's own port listings, and gives the title bar a
 * search button and a back button. Search is limited to the single PORT_MY type, with a hint
 * asking for a listing title. Back never returns to the previous screen; it opens the home route
 * and finishes this activity. PortPublishActivity opens this page after a successful publish.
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
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 我的端口房源页面
 */
@PageId("home/duankou/tiezi/beike/list")
public class PortMaterialMineActivity extends BaseActivity {

    private FragmentManager fragmentManager;

    /**
     * Starts the page without extras. Both back paths route to the home page rather than to the
     * previous screen, and close this page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PortMaterialMineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_material_mine_layout);
        initView();
    }

    private void initView() {
        LinkTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is consumed, and search does not
                // open.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                gotoSearchActivity();
            }
        });
        // The left button and system back share one path: navigate to the home route and finish.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                backToMainActivity();
            }
        });

        fragmentManager = getSupportFragmentManager();
        // Same setup as PortMaterialActivity, but with the PORT_MY fragment.
        // executePendingTransactions below makes the attach synchronous.
        Fragment fragment = PortGroupedFragmentFactory.PORT_MY.generateNewFragment();
        fragmentManager.beginTransaction().replace(R.id.content_placeholder, fragment).commit();
        fragmentManager.executePendingTransactions();
    }

    private void gotoSearchActivity() {
        // A single search type built from PORT_MY's type and tab text.
        SearchOption.Type type = new SearchOption.Type(PortGroupedFragmentFactory.PORT_MY.getType(),
                PortGroupedFragmentFactory.PORT_MY.getTabText(), "请输入房源标题", true);
        List<SearchOption.Type> types = new ArrayList<>();
        types.add(type);
        SearchOption option = new SearchOption(SearchOption.From.Port, types);
        SearchActivity.start(this, option);
    }

    @Override
    public void onBackPressed() {
        // super is not called: back always navigates home instead.
        backToMainActivity();
    }

    private void backToMainActivity() {
        // Navigation is started from this activity before finish removes it, so the home page
        // opens on top of a context that is still alive.
        Router.create("lianjiahome://home").navigate(this);
        finish();
    }
}

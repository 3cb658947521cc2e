/*
 * Shows one tappable introduction row. A tap opens the in-app web page, passing a URL built from
 * the introduction base address plus the installed version name, and a localized title.
 */
package com.cydetec.home.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 帮助与反馈 (route lianjiahome://mine/help, from Mine's menu): leads to the app's introduction
 * page of the installed version.
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_help);

        findViewById(R.id.mine_help_layout_introduction_group).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge's onViewClick returns 1, the click is not handled any further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.mine_help_layout_introduction_group) {
            // The version name is appended directly to INTRODUCE_URL, so the page shown depends on
            // the installed build.
            Router.create("lianjiahome://web/compaign")
                    .with("url", UriUtil.NativeH5.INTRODUCE_URL + AppUtil.getVersionName(this))
                    .with("title", getString(R.string.about_introduction))
                    .navigate(this);
        }
    }
}

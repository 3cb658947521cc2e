/*
 * Shows an about page with a fixed version label and two tappable rows. One row opens a web page
 * of feature notes through the router. The other row runs an update check and shows a toast when
 * no newer version is reported. Every click goes to the analytics bridge before it is handled.
 */
package com.cydetec.home.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.env.ServerSetting;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.itf.OnPostResultListener;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.update.UpdateUtil;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	public static void start(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);
		context.startActivity(intent);
	}


	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_about_layout);

		TextView versionTV = findViewById(R.id.mine_about_layout_version_tv);
		// The version here is a literal, so it does not follow the installed version name that the
		// introduction link reads.
		versionTV.setText("天天橙蕉" + "1.1.0");
		findViewById(R.id.mine_about_layout_introduction_group).setOnClickListener(this);
		findViewById(R.id.mine_about_layout_upgrade_group).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// When the analytics bridge returns 1, the click is dropped before any navigation or
		// update check.
		long l = AnalyticsEventsBridge.onViewClick(v, this);
		if (1 == l) {
			return;
		}
		switch (v.getId()) {
			case R.id.mine_about_layout_introduction_group:
				// The installed version name is appended straight to the URL returned by
				// ServerSetting.url; for version 1.1.0 the page is that base path followed by
				// 1.1.0.
				String version = AppUtil.getVersionName(this);
				Router.create("lianjiahome://web/compaign")
						.with("url", ServerSetting.url("http://static.mobile.example/page/home/introduce/") + version)
						.with("title", "功能介绍")
						.navigate(this);
				break;
			case R.id.mine_about_layout_upgrade_group:
				final MyProgressBar progressBar = new MyProgressBar(this);
				UpdateUtil.checkUpdate(this, new OnPostResultListener<Boolean>() {
					@Override
					public void onPostResult(Boolean haveNew) {
						// The progress bar is dismissed whatever the answer is, and nothing is
						// shown here when haveNew is true.
						progressBar.dismiss();
						if (!haveNew) {
							ToastUtil.toast("已经是最新版本");
						}
					}
				});
				break;
		}
	}
}

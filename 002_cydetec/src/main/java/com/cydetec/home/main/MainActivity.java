package com.cydetec.home.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.fragment.BusinessMainFragment;
import com.cydetec.home.business.listener.LoopSwitcher;
import com.cydetec.home.business.listener.RefreshToastRemindListener;
import com.cydetec.home.common.webview.CommonWebViewFragment;
import com.cydetec.home.customer.fragment.CustomerMainFragment;
import com.cydetec.home.house.view.source.HouseSourceFragment;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.ConfigItemInfoVo;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.FragmentTabHost;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.mine.MineFragment;
import com.cydetec.home.port.fragment.PortMainFragment;
import com.cydetec.home.update.UpdateUtil;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

/**
 * Home screen. Tabs are built from the config stored during login.
 */
@Route("lianjiahome://home")
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, AnalyticsPageInfo {
    private final static String TAG = MainActivity.class.getName();
    private FragmentTabHost tabHost;
    private String mUicode;
    /**
     * 0 means no pending first back press.
     */
    private long mLastBackTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        checkUpdate();
    }

    private void initView() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager());

        tabHost.setOnTabChangedListener(this);

        // Tabs are added in the order of configInfo.tab, and unrecognized or missing actionUrl
        // values are skipped. Missing config or tab list shows a dialog leading back to login.
        ConfigInfoVo configInfo = SpInfoUtils.getConfigInfo();
        if (configInfo != null && configInfo.tab != null) {
            ArrayList<ConfigItemInfoVo> tabList = configInfo.tab;
            for (ConfigItemInfoVo item : tabList) {
                switch (item.actionUrl == null ? "" : item.actionUrl) {
                    case "lianjiahome://tab/business": // 商机
                        initBusinessTab(tabHost, item.actionUrl);
                        break;
                    case "lianjiahome://tab/customer": // 客源
                        initCustomerTab(tabHost, item.actionUrl);
                        break;
                    case "lianjiahome://tab/house": // 房源
                        initHouseTab(tabHost, item.actionUrl);
                        break;
                    case "lianjiahome://tab/port": // 端口
                        initPortTab(tabHost, item.actionUrl);
                        break;
                    case "lianjiahome://tab/mine": // 我的
                        initMineTab(tabHost, item.actionUrl);
                        break;
                    case "lianjiahome://tab/data": //数据
                        // The data tab loads item.webUrl rather than actionUrl.
                        initDataTab(tabHost, item.webUrl);
                        break;
                }
            }
        } else {
            showErrorDialog(R.string.load_config_failed);
        }
    }

    /**
     * 显示错误消息弹窗
     *
     * @param msgRes 消息弹窗的文案内容的资源id；
     */
    private void showErrorDialog(int msgRes) {
        // Not cancelable. The only button opens login without finishing this activity.
        MyAlertDialog mPromptDialog = new MyAlertDialog(this);
        mPromptDialog.setTitleChain(msgRes);
        mPromptDialog.setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    dialog.dismiss();
                    Router.create("lianjiahome://login").navigate(MainActivity.this);
                }
            }
        });
        mPromptDialog.setCancelable(false);
        mPromptDialog.show();
    }

    private void initBusinessTab(FragmentTabHost tabHost, String actionUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_bottom, null);
        ImageView tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        tabIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_business_selector));
        TextView tabTv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.setText("商机");
        Fragment fragment = new BusinessMainFragment();
        // The tab tag is the fragment class name; onTabChanged finds BusinessMainFragment by this
        // tag.
        tabHost.addTab(tabHost.newTabSpec(fragment.getClass().getName())
                .setIndicator(view), fragment);
    }

    private void initPortTab(FragmentTabHost tabHost, String actionUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_bottom, null);
        ImageView tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        tabIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_port_selector));
        TextView tabTv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.setText("端口");

        Fragment fragment = new PortMainFragment();
        tabHost.addTab(tabHost.newTabSpec(fragment.getClass().getName()).setIndicator(view), fragment);
    }

    private void initHouseTab(FragmentTabHost tabHost, String actionUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_bottom, null);
        ImageView tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        tabIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_house_selector));
        TextView tabTv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.setText("房源");

        Fragment fragment = Fragment.instantiate(this, HouseSourceFragment.class.getName());
        tabHost.addTab(tabHost.newTabSpec(fragment.getClass().getName()).setIndicator(view), fragment);
    }

    private void initCustomerTab(FragmentTabHost tabHost, String actionUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_bottom, null);
        ImageView tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        tabIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_customer_selector));
        TextView tabTv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.setText("客源");
        Fragment fragment = new CustomerMainFragment();
        tabHost.addTab(tabHost.newTabSpec(fragment.getClass().getName()).setIndicator(view), fragment);
    }

    private void initMineTab(FragmentTabHost tabHost, String actionUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_bottom, null);
        ImageView tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        tabIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_selector));
        TextView tabTv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.setText("我的");

        Fragment fragment = new MineFragment();
        tabHost.addTab(tabHost.newTabSpec(fragment.getClass().getName()).setIndicator(view), fragment);
    }

    private void initDataTab(FragmentTabHost tabHost, String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_tab_bottom, null);
        ImageView tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        tabIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_data_selector));
        TextView tabTv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.setText("数据");

        Fragment fragment = new CommonWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("is_hide_title", true);
        ConfigInfoVo configInfo = SpInfoUtils.getConfigInfo();
        // False when config is missing.
        bundle.putBoolean("enable_web_cache", configInfo != null && configInfo.webviewCache);
        fragment.setArguments(bundle);
        tabHost.addTab(tabHost.newTabSpec(fragment.getClass().getName()).setIndicator(view), fragment);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Looks up the business tab by its class-name tag and casts it to LoopSwitcher and
        // RefreshToastRemindListener. Selecting it starts the loop and refreshes; selecting any
        // other tab stops the loop. It is null when that tab was not configured.
        Fragment businessMainFragment = getSupportFragmentManager().findFragmentByTag(BusinessMainFragment.class.getName());
        if (tabId.equals(BusinessMainFragment.class.getName())) {
            if (businessMainFragment != null) {
                ((LoopSwitcher) businessMainFragment).loopOn();
                ((RefreshToastRemindListener) businessMainFragment).refreshAndShowToast();
            }
        } else {
            if (businessMainFragment != null) {
                ((LoopSwitcher) businessMainFragment).loopOff();
            }
        }
    }

    private void checkUpdate() {
        // Null listener: the result of the check is not used here.
        UpdateUtil.checkUpdate(this, null);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, presses at 0 and 1500 ms exit, while
        // presses at 0 and 2500 ms show the prompt again. Resetting to 0 makes the next press
        // start over.
        long currentBackTime = System.currentTimeMillis();
        if (mLastBackTime != 0 && currentBackTime - mLastBackTime < 2000) {
            mLastBackTime = 0;
            if (!isFinishing()) {
                super.onBackPressed();
            }
        } else {
            mLastBackTime = currentBackTime;
            ToastUtil.toast(getResources().getString(R.string.exit_app_prompt));
        }
    }

    @Override
    public String getAnalyticsPageId() {
        // Null until updateUicode is first called.
        return mUicode;
    }

    /**
     * 更新页面标识并通知埋点SDK页面已显示
     */
    public void updateUicode(String uicode) {
        // Set before notifying so the SDK reads the new id through getAnalyticsPageId.
        mUicode = uicode;
        AnalyticsSdk.notifyPageShown(this);
    }
}

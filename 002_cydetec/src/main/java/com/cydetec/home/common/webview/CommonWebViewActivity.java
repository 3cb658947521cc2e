/*
 * Hosts a web page inside a CommonWebViewFragment, launched either by intent extras built with the
 * static helpers or by a routed deep-link Uri. onCreate turns the intent into one argument bundle
 * and adds the fragment under a fixed tag. Back presses go to that fragment first, and the
 * resolved url doubles as the analytics page id.
 */
package com.cydetec.home.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;

import java.util.HashMap;

/**
 * 应用内嵌网址跳转中转activity
 */

@Route("lianjiahome://web/compaign")
public class CommonWebViewActivity extends BaseActivity implements AnalyticsPageInfo{

    /**
     * Set in initData during onCreate, so getAnalyticsPageId returns null before then.
     */
    private String mUrl;

    public static void startActivity(Context context, String url) {
        startActivity(context, url, null, null);
    }

    public static void startActivity(Context context, String url, String title) {
        startActivity(context, url, title, null);
    }

    public static void startActivity(final Context context, String url, String title, HashMap<String, String> params) {
        final Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("params", params);
        // A non-Activity context, such as an Application, has no task to start into, so Android
        // requires NEW_TASK.
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Unlike startActivity, this leaves out an empty title and null params and adds no NEW_TASK
     * flag, so the caller launches it from a suitable context.
     */
    public static Intent getIntent(Context context, String url, String title, HashMap<String, String> postParams) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        if(!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (postParams != null) {
            intent.putExtra("params", postParams);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_container);

        Bundle argment = initData();
        // After recreation the fragment manager restores the tagged fragment, and this check keeps
        // a second one from being added.
        if (getSupportFragmentManager().findFragmentByTag("CommonWebViewFragment") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, Fragment.instantiate(this, CommonWebViewFragment.class.getName(), argment), "CommonWebViewFragment").commitAllowingStateLoss();
        }
    }

    @NonNull
    private Bundle initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Uri uri = getIntent().getData();
        Bundle newBundle = new Bundle();
        // Extras win over the Uri. For a link ending in ?title=Hi, the whole Uri string becomes
        // url and "Hi" becomes title.
        if (extras != null) {
            newBundle = extras;
        } else if (uri != null) {
            newBundle.putString("url", uri.toString());
            String title = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(title)) {
                newBundle.putString("title", title);
            }
        }
        mUrl = newBundle.getString("url");
        // Falls back to the htmlurlstring key; if that is absent too, url stays null.
        if(mUrl == null) {
            mUrl = newBundle.getString("htmlurlstring");
            newBundle.putString("url", mUrl);
        }
        ConfigInfoVo configInfo = SpInfoUtils.getConfigInfo();
        // Caching is on only when stored config exists and its webviewCache flag is set.
        newBundle.putBoolean("enable_web_cache", configInfo != null && configInfo.webviewCache);
        return newBundle;
    }

    @Override
    public void onBackPressed() {
        CommonWebViewFragment fragment = ((CommonWebViewFragment) (getSupportFragmentManager().findFragmentByTag("CommonWebViewFragment")));
        if (fragment == null) {
            super.onBackPressed();
        } else if (!fragment.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public String getAnalyticsPageId() {
        return mUrl;
    }
}

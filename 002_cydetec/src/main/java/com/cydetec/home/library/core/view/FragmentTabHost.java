package com.cydetec.home.library.core.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragment instances, shown in @android:id/tabcontent under their tab's
 * tag: the selected tab's fragment is shown, the others stay added but hidden, so each keeps its
 * state. A fragment the FragmentManager has kept (after the activity was re-created) stands for
 * the one given for its tag.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private OnTabChangeListener mOnTabChangeListener;
    private TabInfo mLastTab;

    private static final class TabInfo {
        final String tag;
        final Fragment fragment;

        TabInfo(String tag, Fragment fragment) {
            this.tag = tag;
            this.fragment = fragment;
        }
    }

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the layout (with @android:id/tabs and @android:id/tabcontent) is set, before
     * adding tabs.
     */
    public void setup(Context context, FragmentManager manager) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        mOnTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Fragment fragment) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                View v = new View(mContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        String tag = tabSpec.getTag();
        Fragment kept = mFragmentManager.findFragmentByTag(tag);
        if (kept != null && !kept.isHidden()) {
            // a kept fragment is hidden until its tab is chosen
            mFragmentManager.beginTransaction().hide(kept).commit();
        }
        mTabs.add(new TabInfo(tag, kept != null ? kept : fragment));
        // the first tab added becomes the current one, which shows its fragment
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        showTab(tabId);
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Shows the current tab's fragment once the host is in its window, if no tab change has shown
     * one yet.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLastTab == null && getCurrentTabTag() != null) {
            showTab(getCurrentTabTag());
        }
    }

    private void showTab(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
                break;
            }
        }
        if (newTab != null && newTab != mLastTab) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (mLastTab != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab.fragment.isAdded()) {
                ft.show(newTab.fragment);
            } else {
                ft.add(android.R.id.tabcontent, newTab.fragment, newTab.tag);
            }
            ft.commit();
            mLastTab = newTab;
        }
    }
}

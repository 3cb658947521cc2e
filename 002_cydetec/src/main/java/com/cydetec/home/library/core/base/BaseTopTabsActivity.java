/*
 * Keeps a TabsTitleBar and a ViewPager in step. onCreate inflates the subclass layout, finds both
 * views by fixed ids, and installs the subclass's pager adapter. Selecting a tab moves the pager,
 * and settling on a page selects the matching tab.
 */
package com.cydetec.home.library.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;

public abstract class BaseTopTabsActivity extends BaseActivity implements TabsTitleBar.OnSelectChangedListener, ViewPager.OnPageChangeListener {

    protected TabsTitleBar mTitlebar;
    protected ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mTitlebar = (TabsTitleBar) findViewById(R.id.title_bar);
        mTitlebar.setOnSelectChangedListener(this);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The layout must contain R.id.title_bar and R.id.viewpager, or these casts and calls
        // fail.
        mViewPager.setAdapter(getViewPagerAdapter());
        mViewPager.addOnPageChangeListener(this);
    }

    public abstract int getLayoutResId();

    public abstract PagerAdapter getViewPagerAdapter();

    @Override
    public void onItemSelected(int position, View view) {
        // Equal positions are skipped, so a tab selection that mirrors the current page does not
        // set the pager again.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors the pager's page into the title bar, covering swipes as well as tab taps.
        mTitlebar.setSelectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

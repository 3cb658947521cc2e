/*
 * Horizontal tab strip whose items are inflated from white_tab_item into tabs_container and
 * tracked by child index. Clicks and setItemSelected both swap the selected text state and
 * indicator visibility between the old item and the new one. Only clicks notify the listener.
 * setupWithViewPager rebuilds the tabs from the page titles and links both directions. A page
 * change calls setItemSelected, which fires no listener, and a tab click moves the pager, so the
 * two never call each other in a loop.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.log.Logg;
import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@SuppressWarnings({"unused", "NullableProblems"})
public class WhiteTabHost extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "WhiteTabHost";
    // Child index of the selected tab, or -1 for none. removeTab shifts it so it keeps pointing at
    // the same view.
    private int mSelectedIndex = -1;
    private int mMarginBetweenItems;
    private int mTextSize;
    private OnItemSelectedListener mSelectedListener;
    private LinearLayout mTabsContainer;
    LayoutInflater mLayoutInflater;

    public WhiteTabHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.WhiteTabHost);
        // Gap in pixels placed before every tab except the first. It is 240 px when the attribute
        // is absent.
        mMarginBetweenItems = a.getDimensionPixelSize(R.styleable.WhiteTabHost_margin_between, 240);
        // A value of 0 keeps the text size from the item layout. Any positive value is applied in
        // pixels in addTab.
        mTextSize = a.getDimensionPixelSize(R.styleable.WhiteTabHost_text_size, 0);
        a.recycle();
        inflate(context, R.layout.white_tab_host, this);
        mTabsContainer = (LinearLayout) findViewById(R.id.tabs_container);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void addTab(int titleRes) {
        addTab(getResources().getString(titleRes));
    }

    public void addTab(String title) {
        View root = mLayoutInflater.inflate(R.layout.white_tab_item, mTabsContainer, false);
        root.setOnClickListener(this);
        if (mTextSize > 0) {
            ((TextView) root.findViewById(R.id.text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        ((TextView) root.findViewById(R.id.text)).setText(title);
        // Only tabs after the first get the left margin, so three tabs get 0, 240 and 240 px by
        // default. setMarginBetween affects only tabs added after the call.
        if (mTabsContainer.getChildCount() > 0) {
            ((MarginLayoutParams) root.getLayoutParams()).leftMargin = mMarginBetweenItems;
        }
        mTabsContainer.addView(root);
    }

    public void setItemSelectedListener(OnItemSelectedListener listener) {
        mSelectedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A bridge result of 1 ends the click before any selection change.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // The clicked view is a direct child of the container, so its child index is the tab
        // position.
        int index = mTabsContainer.indexOfChild(v);
        if (index == mSelectedIndex) {
            return;
        }
        setItemState(v, true);
        v.setSelected(true);
        if (mSelectedIndex >= 0) {
            setItemState(mTabsContainer.getChildAt(mSelectedIndex), false);
        }
        mSelectedIndex = index;
        if (mSelectedListener != null) {
            mSelectedListener.onItemSelected(index);
        }
    }

    // Programmatic selection. It updates the visuals and mSelectedIndex but never calls the
    // listener, which keeps the ViewPager link from recursing.
    public void setItemSelected(int position) {
        if (mSelectedIndex == position) {
            return;
        }
        // getChildAt returns null for an out-of-range position, such as 5 when there are 3 tabs.
        // The call is then logged and ignored.
        View targetItem = mTabsContainer.getChildAt(position);
        if (targetItem == null) {
            Logg.e(TAG, "position:" + position + "is not exist, total count is " + mTabsContainer.getChildCount());
            return;
        }
        if (mSelectedIndex >= 0) {
            setItemState(mTabsContainer.getChildAt(mSelectedIndex), false);
        }
        setItemState(targetItem, true);
        mSelectedIndex = position;
    }

    public void removeTab(int index) {
        if (index < 0 || index >= mTabsContainer.getChildCount()) {
            Logg.e(TAG, "removeTab with a invalid position " + index);
            return;
        }
        // Example: with tab 3 selected, removing tab 1 moves the index to 2, which is still the
        // same view. Removing the selected tab itself clears the selection.
        if (mSelectedIndex == index) {
            mSelectedIndex = -1;
        } else if (mSelectedIndex > index) {
            mSelectedIndex--;
        }
        mTabsContainer.removeViewAt(index);
    }

    public void removeAllTabs() {
        mSelectedIndex = -1;
        mTabsContainer.removeAllViews();
    }

    // Throws IllegalArgumentException if the pager has no adapter. Each call registers one more
    // page change listener on the pager.
    public void setupWithViewPager(@NonNull final ViewPager viewPager) {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getPageTitle must be non-null for every page, because toString is called on it.
            addTab(adapter.getPageTitle(i).toString());
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Matches the strip to the pager's current page without firing the listener. The child
        // count check skips the case where the adapter has no pages.
        if (mTabsContainer != null && mTabsContainer.getChildCount() > 0 && mSelectedIndex != viewPager.getCurrentItem()) {
            setItemSelected(viewPager.getCurrentItem());
        }
    }

    // Every item layout needs views with the ids text and indicator. INVISIBLE keeps the
    // indicator's space, so item sizes do not change when the selection moves.
    private static void setItemState(View v, boolean selected) {
        v.findViewById(R.id.text).setSelected(selected);
        v.findViewById(R.id.indicator).setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    public void setMarginBetween(@Px int margin) {
        this.mMarginBetweenItems = margin;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}

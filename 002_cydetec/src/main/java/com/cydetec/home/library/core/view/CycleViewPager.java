/*
 * Wraps the adapter given in a CycleAdapter that repeats its pages LOOPS*2 times and starts in the
 * middle, then maps every position back with position % count. The wrapped page listeners and the
 * overridden current-item calls do the same mapping, so callers see only real positions. A data
 * change of the real adapter rebuilds all pages and returns to real page 0.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that goes round: past the last page comes the first again, and before the first the
 * last. The adapter given keeps its own positions (0..count-1), and so do the page listeners and
 * getCurrentItem/setCurrentItem; with fewer than two pages it pages as a plain ViewPager.
 */
public class CycleViewPager extends ViewPager {

    /**
     * The loops laid out on either side of the start, far more than anyone swipes.
     */
    private static final int LOOPS = 1000;

    private CycleAdapter mCycleAdapter;
    /**
     * Maps each listener given to its wrapper, so that removal can find the wrapper that ViewPager
     * actually holds.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> mListeners = new HashMap<>();

    public CycleViewPager(@NonNull Context context) {
        super(context);
    }

    public CycleViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mCycleAdapter = adapter == null ? null : new CycleAdapter(adapter);
        super.setAdapter(mCycleAdapter);
        // Runs after super.setAdapter, so the jump lands on an existing page; with one page or
        // none the pager stays at 0.
        toMiddle(0);
    }

    @Override
    public PagerAdapter getAdapter() {
        return mCycleAdapter == null ? null : mCycleAdapter.mAdapter;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = super.getCurrentItem();
        // Moves within the current loop by the difference of real positions: with 5 pages, on 5003
        // (real 3), item 1 goes to 5003 + 1 - 3 = 5001. With fewer than two pages this reduces to
        // item itself.
        super.setCurrentItem(current + item - toReal(current), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        OnPageChangeListener wrapper = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        mListeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener wrapper = mListeners.remove(listener);
        // A listener that was not wrapped here is removed as given.
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    private int realCount() {
        return mCycleAdapter == null ? 0 : mCycleAdapter.mAdapter.getCount();
    }

    private int toReal(int position) {
        int count = realCount();
        // With 5 pages, 5000 maps to 0 and 5004 to 4.
        return count > 1 ? position % count : position;
    }

    /**
     * Puts the pager on real page item in the middle loop, so it can go round both ways.
     */
    private void toMiddle(int item) {
        int count = realCount();
        if (count > 1) {
            // With 5 pages and item 0 this is 5000, a multiple of count, halfway into the 10000
            // pages.
            super.setCurrentItem(count * LOOPS + item, false);
        }
    }

    private class CycleAdapter extends PagerAdapter {
        private final PagerAdapter mAdapter;

        CycleAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Recounts the pages, whose number may change with count, and jumps back to
                    // the middle on real page 0.
                    notifyDataSetChanged();
                    toMiddle(0);
                }
            });
        }

        @Override
        public int getCount() {
            int count = mAdapter.getCount();
            // Fewer than two pages are passed through unchanged; 5 pages become 10000.
            return count > 1 ? count * LOOPS * 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Several positions share one real page; with 2 pages the neighbours on both sides are
            // the same real page, so the real adapter must return a new object on each call.
            return mAdapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mAdapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // the pages are built anew whenever the real adapter's data change
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            mAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            mAdapter.finishUpdate(container);
        }
    }
}

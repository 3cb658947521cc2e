/*
 * Wraps a ViewPager and a row of PointView dots inflated from view_image_browser, keeping one dot
 * selected for the current page. setPagerAdapter builds one dot per logical page, attaches the
 * adapter and registers this view as the pager's listener. onPageSelected then folds the raw pager
 * position back into 0..size-1 with a modulo, updates the dots and forwards that logical index to
 * an optional external listener; the other two callbacks are forwarded unchanged. setIsCycle and
 * setPagerIndex should be called before setPagerAdapter, because it reads both to pick the
 * starting item.
 */
package com.cydetec.home.library.core.view.image;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.PointView;

/**
 * 图片浏览控件
 */

public class ImageBrowser extends RelativeLayout implements ViewPager.OnPageChangeListener{

    private ViewPager pager;
    private ViewGroup viewGroup;
    private PointView[] points;
    /**
     * Logical page in 0..size-1, not the raw pager position; it also decides which dot starts
     * selected when the dots are built.
     */
    private int index;
    private int size;
    /**
     * When true, pages are addressed as size*10000+index, so the adapter must report at least that
     * many items or ViewPager clamps the position to its last page.
     */
    private boolean isCycle = true;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public ImageBrowser(Context context) {
        super(context);
        init();
    }

    public ImageBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_image_browser, this);
        pager = (ViewPager) findViewById(R.id.pager);
        viewGroup = (ViewGroup) findViewById(R.id.viewGroup);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener li) {
        onPageChangeListener = li;
    }

    public void setIsCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    /**
     * Moves the pager only when there is more than one page; with size 0 or 1 the index is just
     * stored for the next setPagerAdapter call.
     */
    public void setPagerIndex(int pagerIndex) {
        index = pagerIndex;
        if (size > 1) {
            pager.setCurrentItem(isCycle? (size * 10000)+index : index);
        }
    }

    public int getPagerIndex(){
        return index;
    }

    public void setPagerAdapter(PagerAdapter adapter, int s) {
        // size is stored before the early return, so a later setPagerIndex still sees the value
        // passed here.
        size = s;
        if (adapter == null || size <= 0) {
            return;
        }
        viewGroup.removeAllViews();
        points = new PointView[size];

        for (int i = 0; i < size; i++) {
            PointView pv = new PointView(getContext());
            points[i] = pv;
            if (i == index) {
                points[i].setSelected(true);
            } else {
                points[i].setSelected(false);
            }
            viewGroup.addView(points[i]);
        }

        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);

        if (size > 1) {
            // Example: size 3 and index 1 with cycling give item 30001, and 30001 % 3 in
            // onPageSelected brings the logical index back to 1.
            pager.setCurrentItem(isCycle? (size * 10000)+index : index);
        }
    }

    public void setPointsVisible(boolean visible) {
        viewGroup.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position,positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Listeners always receive this folded index, never the raw pager position.
        index = position%size;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(index);
        }
        for (int i = 0; i < size; i++) {
            if (i == index) {
                points[i].setSelected(true);
            } else {
                points[i].setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

}

package com.cydetec.home.library.core.view.pullrefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.home.library.core.R;

/**
 * The support SwipeRefreshLayout, told which view scrolls when that view is not its direct child
 * (a list inside a ProgressLayout), so pulling starts only once that view is at its top.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The app's spinner: its main colour.
     */
    public static final int REFRESH_STYLE_DEFAULT = 0;

    private View mScrollView;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(View scrollView) {
        mScrollView = scrollView;
    }

    public void setRefreshStyle(int style) {
        if (style == REFRESH_STYLE_DEFAULT) {
            setColorSchemeResources(R.color.main_orange);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollView != null) {
            return mScrollView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}

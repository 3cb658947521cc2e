/*
 * Extends the single-result activity into a paged list. Each response carries a voList page and a
 * more flag, and fillView merges pages into mDataList before handing it to the adapter from
 * createAdapter. mPageIndex starts at 1, rises by one after each page that reports more, and
 * becomes -1 once a page reports no more. Scrolling to the last row while the footer shows loads
 * the next page, and pull-to-refresh resets to page 1. Positions from ListView callbacks are
 * shifted past header views before reaching the item hooks.
 */
package com.cydetec.home.library.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLinkCustomListActivity<T, E extends ListVo<T>> extends BaseLinkActivity<E> implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {


    /**
     * Marks that every page has been loaded; getLinkCall then requests nothing.
     */
    private static final int PAGE_INDEX_INVALID = -1;
    protected ListView mListView;
    private int mPageIndex = 1;
    private List<T> mDataList = new ArrayList<>();
    private BaseDataAdapter<T> mAdapter;
    private View mFooterLoadingView;

    @Override
    protected void initView(View rootView) {
        mListView = (ListView) rootView.findViewById(R.id.list);
        if (mListView == null) {
            // The layout must hold a ListView with id list, or the activity fails at creation.
            throw new IllegalStateException("must contains a listview with @id/list in layout ");
        }

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemLongClickListener(this);

        if (mRefreshView != null) {
            mRefreshView.setScrollView(mListView);
        }
    }

    @Override
    protected final HttpCall<Result<E>> getLinkCall() {
        // With no pages left it toasts and returns null, and BaseLinkActivity then just shows
        // content.
        if (mPageIndex == PAGE_INDEX_INVALID) {
            ToastUtil.toast("bad pageIndex -1, all data has been returned");
            return null;
        }
        return getLinkCall(mPageIndex, getPageSize());
    }

    @Override
    protected void fillView(E result) {
        // Page 1 replaces the list with the response list itself, so later pages append to that
        // same list. The empty state shows only when there are no header views, so headers stay
        // visible.
        if (mPageIndex == 1) {
            mDataList.clear();
            if (result.voList != null) {
                mDataList = result.voList;
            }
            if (result.voList == null || result.voList.size() == 0) {
                if (mListView.getHeaderViewsCount() == 0) {
                    mProgressLayout.showNone();
                }
            }
        } else {
            if (result.voList != null) {
                mDataList.addAll(result.voList);
            }
        }

        // The footer is inflated and added once while more pages exist, and removed when the last
        // page arrives.
        if (result.more) {
            if (mFooterLoadingView == null) {
                mFooterLoadingView = LayoutInflater.from(this).inflate(R.layout.lib_view_footer, null);
                mListView.addFooterView(mFooterLoadingView);
            }
        } else {
            mListView.removeFooterView(mFooterLoadingView);
            mFooterLoadingView = null;
        }

        // Example: page 1 with more=true moves the index to 2; page 2 with more=false sets it to
        // -1.
        if (result.more) {
            mPageIndex++;
        } else {
            mPageIndex = PAGE_INDEX_INVALID;
        }

        bindDataToAdapter(mDataList);
    }

    protected abstract void onItemClick(View view, int position, T data);

    protected void onHeaderViewClick(View view, int headPosition) {

    }

    protected boolean onItemLongClick(View view, int position, T data) {
        return false;
    }

    protected boolean onHeaderViewLongClick(View view, int headPosition) {
        return false;
    }

    /**
     * The first call creates and attaches the adapter; later calls swap the data and notify the
     * list.
     */
    private void bindDataToAdapter(List<T> data) {
        if (mAdapter == null) {
            mAdapter = createAdapter();
            mAdapter.setDatas(data);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }

        int headCount = mListView.getHeaderViewsCount();
        // Headers occupy positions 0 to headCount-1. With 2 headers, position 3 maps to item 1; a
        // position past the adapter's items, such as the footer, is ignored.
        if (position <= headCount - 1) {
            onHeaderViewClick(view, position);
        } else {
            int realPos = position - headCount;
            if (realPos < mAdapter.getCount()) {
                onItemClick(view, realPos, (T) mAdapter.getItem(realPos));
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int headCount = mListView.getHeaderViewsCount();
        if (position < headCount) {
            return onHeaderViewLongClick(view, position);
        } else {
            // Item positions are shifted past the headers the same way as for clicks.
            int realPos = position - headCount;
            return onItemLongClick(view, realPos, (T) mAdapter.getItem(realPos));
        }
    }

    @Override
    public void onRefresh() {
        // A refresh during a load keeps the page index, and the super call is then dropped because
        // a call is pending.
        if (!isLoading()) {
            mPageIndex = 1;
        }
        super.onRefresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Reaching the last row triggers the next page only while the footer exists (more
            // pages remain) and no load is pending.
            if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                if (mFooterLoadingView != null) {
                    if (!isLoading()) {
                        performRequest(false);
                    }
                }
            }
        }

        // Picasso requests tagged with this activity pause during touch scrolling and flinging,
        // and resume otherwise.
        Picasso picasso = ImageUtil.getInstance(this);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState ==
                AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            picasso.pauseTag(this);
        } else {
            picasso.resumeTag(this);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {

    }

    protected ListView getListView() {
        if (mListView == null) {
            throw new IllegalStateException("listview has not initied");
        }
        return mListView;
    }

    /**
     * Default page size passed to getLinkCall; subclasses may override it.
     */
    protected int getPageSize() {
        return 20;
    }

    protected abstract HttpCall<Result<E>> getLinkCall(int pageIndex, int pageSize);

    protected abstract BaseDataAdapter<T> createAdapter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets paging and drops the adapter once the activity is destroyed.
        mPageIndex = 1;
        mAdapter = null;
    }
}

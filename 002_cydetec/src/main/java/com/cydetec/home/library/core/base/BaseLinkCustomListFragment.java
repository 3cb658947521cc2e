/*
 * Pages a ListView through a server-side list. getLinkCall asks the subclass for the call for the
 * current page, fillView merges each returned page into mDataList and advances or retires
 * mPageIndex, and bindDataToAdapter pushes the list into an adapter created on first use. While
 * the response says more pages exist, a footer row is attached, and stopping the scroll at the
 * last row requests the next page with performRequest(false). Pull-to-refresh resets the index to
 * 1 when no request is running, so the next response replaces the list. Clicks are split between
 * header views and adapter items by subtracting the header count.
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

public abstract class BaseLinkCustomListFragment<T, E extends ListVo<T>> extends BaseLinkFragment<E> implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {

    /**
     * Marks that the last page has arrived; getLinkCall then builds no call.
     */
    private static final int PAGE_INDEX_INVALID = -1;
    /**
     * Pages count from 1, and fillView treats page 1 as a replacement of the whole list rather
     * than an append.
     */
    protected int mPageIndex = 1;
    protected List<T> mDataList = new ArrayList<>();
    protected ListView mListView;
    private View mFooterLoadingView;
    private BaseDataAdapter<T> mAdapter;

    protected void onHeaderViewClick(View headerView, int headerIndex) {
    }

    protected boolean onHeaderViewLongClick(View headerView, int headerIndex) {
        return false;
    }

    protected boolean onItemLongClick(View view, int position, T item) {
        return false;
    }

    @Override
    protected final HttpCall<Result<E>> getLinkCall() {
        // Returning null makes BaseLinkFragment.performRequest show the content state instead of
        // enqueuing anything.
        if (mPageIndex == PAGE_INDEX_INVALID) {
            //只有在全部数据加载完成的时候，才会请求pageIndex -1的数据
            ToastUtil.toast("bad pageIndex -1, all data has been returned");
            return null;
        }
        return getLinkCall(mPageIndex, getPageSize());
    }

    @Override
    protected void initView(View rootView) {
        mListView = (ListView) rootView.findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
    }

    @Override
    protected void fillView(E data) {
        // On page 1 the list is cleared, then replaced by the response's own list object, so later
        // pages are appended to that object; a null voList leaves the cleared list.
        if (mPageIndex == 1) {
            mDataList.clear();
            if (data.voList != null) {
                mDataList = data.voList;
            }
            //如果是第一页数据并且有headerView，则显示；否则显示空节面
            if ((data.voList == null || data.voList.size() == 0) && mListView.getHeaderViewsCount() == 0) {
                showNone();
            }
        } else if (data.voList != null) {
            mDataList.addAll(data.voList);
        }
        // The footer is inflated and attached at most once, however many pages report more data.
        if (data.more) {
            if (mFooterLoadingView == null) {
                mFooterLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.lib_view_footer, null);
                mFooterLoadingView.setClickable(false);
                mListView.addFooterView(mFooterLoadingView);
            }
        } else {
            mListView.removeFooterView(mFooterLoadingView);
            mFooterLoadingView = null;
        }
        // Example: page 1 with more=true moves the index to 2; page 2 with more=false sets it to
        // -1, and with the footer gone scrolling no longer loads.
        if (data.more) {
            mPageIndex++;
        } else {
            mPageIndex = PAGE_INDEX_INVALID;
        }
        bindDataToAdapter(mDataList);
    }

    /**
     * The first call creates the adapter and attaches it to the ListView; later calls swap the
     * data set and notify, keeping the scroll position.
     */
    protected void bindDataToAdapter(List<T> dataList) {
        if (mAdapter == null) {
            //adapter为空，才创建adapter
            mAdapter = createAdapter();
            mAdapter.setDatas(dataList);
            mListView.setAdapter(mAdapter);
        } else {
            //之前创建过adapter，只需要替换数据集
            mAdapter.setDatas(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A return of 1 from the analytics bridge consumes the click.
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }
        // ListView positions include header rows; with 2 headers, position 3 maps to adapter index
        // 1.
        int headerCount = mListView.getHeaderViewsCount();
        if (position <= headerCount - 1) {
            onHeaderViewClick(view, position);
            return;
        }
        position = position - headerCount;
        // Positions at or past the adapter count, such as the footer row, are ignored.
        if (position < mAdapter.getCount()) {
            onItemClick(view, position, (T) mAdapter.getItem(position));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same header offset as onItemClick; positions below the header count go to the
        // header hook.
        int headerCount = mListView.getHeaderViewsCount();
        if (position < headerCount) {
            return onHeaderViewLongClick(view, position);
        }
        int pos = position - headerCount;
        return onItemLongClick(view, pos, (T) mAdapter.getItem(pos));
    }

    protected abstract void onItemClick(View view, int position, T bean);

    @Override
    public void onRefresh() {
        // While a request is in flight the index is kept; performRequest then returns early
        // because mLinkCall is still set.
        if (!isLoading()) {
            mPageIndex = 1;
        }
        super.onRefresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page loads only when scrolling stops on the last row, a footer exists (more
        // pages), and no request is running.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
            if (mFooterLoadingView != null && !isLoading()) {
                performRequest(false);
            }
        }
        //避免滚动卡顿
        Picasso imageLoader = ImageUtil.getInstance(getActivity());
        // Picasso requests tagged with the activity pause during touch scrolling and flings and
        // resume otherwise, to keep scrolling smooth.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            imageLoader.pauseTag(getActivity());
        } else {
            imageLoader.resumeTag(getActivity());
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    protected ListView getListView() {
        // Set in initView, so this throws if called before onCreateView has run.
        if (mListView == null) {
            throw new IllegalStateException("listView has not initialized");
        }

        return mListView;
    }

    protected BaseDataAdapter getAdapter() {
        // The adapter exists only after the first fillView.
        if (mAdapter == null) {
            throw new IllegalStateException("adapter has not init");
        }
        return mAdapter;
    }

    protected abstract BaseDataAdapter<T> createAdapter();

    protected abstract HttpCall<Result<E>> getLinkCall(int pgIndex, int pgSize);

    /**
     * Default page size of 20 items; subclasses may override.
     */
    protected int getPageSize() {
        return 20;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPageIndex = 1;
        mAdapter = null;
        mFooterLoadingView = null;
    }
}

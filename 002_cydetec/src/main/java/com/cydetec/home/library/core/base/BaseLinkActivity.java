/*
 * Base activity for screens that load one result over the network and show it. onCreate sets the
 * layout, finds the progress layout and the optional pull-to-refresh view, calls initView, then
 * starts the first request. performRequest takes the call from getLinkCall, enqueues it, and
 * routes the outcome to a ProgressLayout state: content with fillView, empty, failed or network
 * error. mLinkCall doubles as the in-flight flag, so one request runs at a time; onDestroy cancels
 * it.
 */
package com.cydetec.home.library.core.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.pullrefresh.MySwipeRefreshLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public abstract class BaseLinkActivity<T> extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener {

    private View mRootView;
    protected ProgressLayout mProgressLayout;
    protected MySwipeRefreshLayout mRefreshView;

    protected abstract int getLayoutResId();

    protected abstract void initView(View rootView);

    protected abstract void fillView(@NonNull T data);

    protected abstract HttpCall<Result<T>> getLinkCall();

    /**
     * Non-null while a request is pending; cleared in onLoadCompleted or onDestroy.
     */
    HttpCall<Result<T>> mLinkCall;

    protected void performRequest() {
        performRequest(true);
    }

    /**
     * true shows an indicator: the refresh spinner if content is already on screen, otherwise
     * full-screen loading. false, as used by pull-to-refresh, adds none.
     */
    protected void performRequest(boolean isDefaultPick) {
        // A call made while one is pending is dropped, not queued.
        if (mLinkCall != null) {
            return;
        }

        if (isDefaultPick) {
            if (mProgressLayout.getCurrentState() == ProgressLayout.CONTENT && mRefreshView != null) {
                mRefreshView.setRefreshing(true);
            } else {
                mProgressLayout.showLoading();
            }
        }

        mLinkCall = getLinkCall();
        // A null call means nothing to load, so content is shown instead of leaving the loading
        // state up.
        if (mLinkCall != null) {
            mLinkCall.enqueue(new SimpleCallbackAdapter<Result<T>>(this) {

                @Override
                public void onSuccess(@NonNull Result<T> result, HttpCall<?> call) {
                    // Once the activity is finishing, its views are not updated.
                    if (isFinishing()) {
                        return;
                    }

                    onLoadCompleted();
                    int errno = result.errno;
                    // errno 0 with data fills the view, and errno 0 without data shows the empty
                    // state. Any other errno toasts the server message if present and shows the
                    // failed state.
                    if (errno == 0) {
                        if (result.data != null) {
                            mProgressLayout.showContent();
                            fillView(result.data);
                        } else {
                            mProgressLayout.showNone();
                        }
                    } else {
                        if (!TextUtils.isEmpty(result.error)) {
                            ToastUtil.toast(result.error);
                        }
                        mProgressLayout.showFailed();
                    }
                }

                @Override
                public void onCanceled(HttpCall<?> call) {
                    if (isFinishing()) {
                        return;
                    }
                    onLoadCompleted();

                    // A cancel only switches to failed when full-screen loading is showing;
                    // content already on screen stays.
                    if (mProgressLayout.getCurrentState() == ProgressLayout.LOADING) {
                        mProgressLayout.showFailed();
                    }
                }

                @Override
                public void onError(Throwable throwable, HttpCall<?> call) {
                    if (isFinishing()) {
                        return;
                    }

                    onLoadCompleted();
                    mProgressLayout.showNetError();
                }

                private void onLoadCompleted() {
                    // Clearing the call lets the next performRequest go ahead.
                    mLinkCall = null;
                    if (mRefreshView != null) {
                        mRefreshView.setRefreshing(false);
                    }
                }
            });
        } else {
            mProgressLayout.showContent();
        }
    }

    @Override
    public void onRefresh() {
        performRequest(false);
    }

    protected boolean isLoading() {
        return mLinkCall != null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        // The layout must contain progress_layout; the refresh view may be absent and is
        // null-checked wherever used.
        mProgressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        mRefreshView = (MySwipeRefreshLayout) findViewById(R.id.refresh);

        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When the analytics bridge returns 1 it has consumed the click and no retry
                // happens.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }

                performRequest();
            }
        });

        if (mRefreshView != null) {
            mRefreshView.setOnRefreshListener(this);
            mRefreshView.setRefreshStyle(0);
        }

        // The first child of the content frame is the root of the layout set above.
        ViewGroup contain = (ViewGroup) findViewById(android.R.id.content);
        mRootView = contain.getChildAt(0);
        initView(mRootView);

        performRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending call so its callback does no work after destroy.
        if (mLinkCall != null) {
            mLinkCall.cancel();
            mLinkCall = null;
        }
    }
}

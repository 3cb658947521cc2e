/*
 * Base for a fragment whose screen is filled by one HTTP call. onCreateView inflates the subclass
 * layout, wires the ProgressLayout retry button and the optional MySwipeRefreshLayout, runs
 * initView, then calls performRequest. performRequest gets the call from getLinkCall and keeps it
 * in mLinkCall, so only one request runs at a time, and routes the result to fillView, showNone,
 * the failed state or the network-error state. Every callback returns early once the fragment is
 * destroyed and otherwise clears mLinkCall through onLoadCompleted before touching the view;
 * destroying the view cancels a pending call.
 */
package com.cydetec.home.library.core.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public abstract class BaseLinkFragment<T> extends BaseFragment implements MySwipeRefreshLayout.OnRefreshListener {

    /**
     * Non-null exactly while a request is pending; isLoading and the early return in
     * performRequest depend on this.
     */
    HttpCall<Result<T>> mLinkCall;
    protected ProgressLayout mProgressLayout;
    protected MySwipeRefreshLayout mRefreshView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = LayoutInflater.from(this.getContext()).inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, mRootView);
        mProgressLayout = (ProgressLayout) mRootView.findViewById(R.id.progress_layout);
        mRefreshView = (MySwipeRefreshLayout) mRootView.findViewById(R.id.refresh);
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                performRequest();
            }
        });
        // The refresh layout is optional; without R.id.refresh only the ProgressLayout states are
        // used.
        if (mRefreshView != null) {
            mRefreshView.setOnRefreshListener(this);
            mRefreshView.setRefreshStyle(0);
        }
        initView(mRootView);
        // initView runs first, so subclass views exist before any fillView call.
        performRequest();
        return mRootView;
    }

    protected void performRequest() {
        performRequest(true);
    }

    protected void performRequest(boolean isShowFirstLoading) {
        // A second request while one is pending is dropped, not queued.
        if (mLinkCall != null) {
            return;
        }
        // When content is already shown and a refresh view exists, only the pull spinner is shown,
        // keeping the content visible; otherwise the full loading state is shown. Passing false
        // shows neither.
        if (isShowFirstLoading) {
            if (mProgressLayout.getCurrentState() == ProgressLayout.CONTENT && mRefreshView != null) {
                mRefreshView.setRefreshing(true);
            } else {
                mProgressLayout.showLoading();
            }
        }
        mLinkCall = getLinkCall();
        if (mLinkCall != null) {
            mLinkCall.enqueue(new SimpleCallbackAdapter<Result<T>>(getContext()) {
                @Override
                public void onSuccess(@NonNull Result<T> entity, HttpCall<?> linkCall) {
                    // Callbacks can arrive after the fragment is destroyed; the view must not be
                    // touched then.
                    if (isDestroyed()) {
                        return;
                    }
                    // Clearing mLinkCall first makes isLoading false before fillView runs.
                    onLoadCompleted();
                    // errno 0 means success; a successful response without data is shown as the
                    // empty state.
                    if (entity.errno == 0) {
                        if (entity.data != null) {
                            mProgressLayout.showContent();
                            fillView(entity.data);
                        } else {
                            showNone();
                        }
                    } else {
                        if (!TextUtils.isEmpty(entity.error)) {
                            ToastUtil.toast(entity.error);
                        }
                        mProgressLayout.showFailed();
                    }
                }

                @Override
                public void onCanceled(HttpCall<?> linkCall) {
                    if (isDestroyed()) {
                        return;
                    }
                    onLoadCompleted();
                    // A cancel turns into the failed state only if the full loading screen was up;
                    // existing content stays.
                    if (mProgressLayout.getCurrentState() == ProgressLayout.LOADING) {
                        mProgressLayout.showFailed();
                    }
                }

                @Override
                public void onError(Throwable throwable, HttpCall<?> linkCall) {
                    if (isDestroyed()) {
                        return;
                    }
                    onLoadCompleted();
                    mProgressLayout.showNetError();
                }
            });
        } else {
            // A null call means there is nothing to load, so the current content is simply shown.
            mProgressLayout.showContent();
        }
    }

    protected abstract void initView(View rootView);

    protected abstract HttpCall<Result<T>> getLinkCall();

    protected abstract void fillView(T data);

    protected abstract int getLayoutResId();

    protected void showNone() {
        mProgressLayout.showNone();
    }

    protected void onLoadCompleted() {
        mLinkCall = null;
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRequest();
    }

    @Override
    public void onRefresh() {
        // A refresh shows the spinner when content is showing, else the loading screen.
        performRequest(true);
    }

    protected boolean isLoading() {
        return mLinkCall != null;
    }

    protected void cancelRequest() {
        // Clearing the field after cancel lets a later performRequest start a new call.
        if (mLinkCall != null) {
            mLinkCall.cancel();
            mLinkCall = null;
        }
    }
}

/*
 * Container that switches between loading, empty, network-error, failed and content states. Any
 * child added to it, from XML or from code, becomes a content view unless it carries one of the
 * internal state tags. The four state views are inflated lazily on first use from layout ids read
 * from attributes, with default layouts as fallback; they are tagged, centered and added as
 * children. Each show method records currentState, shows its own view and hides the other state
 * views together with all content views. showContent reverses this by hiding every state view and
 * showing the content. The retry listener is wired only when the error views are first created.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.library.core.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ProgressLayout extends RelativeLayout {
    /**
     * These tags mark the internally inflated state views so addView keeps them out of
     * contentViews; the network error view and the failed view share ERROR_TAG.
     */
    private static final String LOADING_TAG = "ProgressLayout" + ".loading_tag";
    private static final String NONE_TAG = "ProgressLayout" + ".no_tag";
    private static final String ERROR_TAG = "ProgressLayout" + ".error_tag";
    private static final int defaultLoadingId = R.layout.home_progresslayout_loading;
    private static final int defaultNoContentId = R.layout.home_progresslayout_no_data;
    private static final int defaultNetErrorId = R.layout.home_progresslayout_no_net;
    private static final int defaultFailedId = R.layout.home_progresslayout_load_failed;

    /**
     * State codes stored in currentState and compared by getCurrentState and the is-getters.
     */
    public static int LOADING = 1;
    public static int NO_CONTENT = 2;
    public static int CONTENT = 3;
    public static int NETWORK_ERROR = 4;
    public static int FAILED = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LAYOUT_TYPE {
    }

    /**
     * Every child not tagged as a state view, in the order added; these are hidden and shown
     * together.
     */
    private List<View> contentViews = new ArrayList<>();

    private LayoutInflater layoutInflater;

    private View loadingGroup;
    private View noContentGroup;
    private View networkErrorGroup;
    private View failedGroup;

    /**
     * Layout resources for the four state views, read from attributes in init.
     */
    private int loadingId;
    private int noContentId;
    private int networkErrorId;
    private int failedId;

    /**
     * Starts as NO_CONTENT even though no state view is shown until one of the show methods runs.
     */
    private int currentState = NO_CONTENT;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor init is skipped, which leaves the inflater and the layout ids
        // unset.
        if (!isInEditMode()) {
            init(context, attrs, defStyle);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout);
        if (typedArray != null) {
            try {
                loadingId = typedArray.getResourceId(R.styleable.ProgressLayout_loading_layout, defaultLoadingId);
                noContentId = typedArray.getResourceId(R.styleable.ProgressLayout_no_content_content, defaultNoContentId);
                networkErrorId = typedArray.getResourceId(R.styleable.ProgressLayout_network_error_content, defaultNetErrorId);
                failedId = typedArray.getResourceId(R.styleable.ProgressLayout_failed_content, defaultFailedId);
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The ViewGroup addView overloads, including those used when children are inflated from
        // XML, end up here, so every child is sorted. Untagged views and views with other tags
        // become content. State views are tagged before they are added, so they stay out.
        super.addView(child, index, params);
        if (child.getTag() == null || !(child.getTag().equals(LOADING_TAG) || child.getTag().equals(NONE_TAG)
                || child.getTag().equals(ERROR_TAG))) {
            contentViews.add(child);
        }
    }

    public void showLoading() {
        // Each show method follows the same order: record the state, show or create its own view,
        // hide the three other state views, then hide the content.
        currentState = LOADING;
        showLoadingView();
        hideNoContentView();
        hideNetErrorView();
        hideFailedView();
        setContentVisibility(false);
    }

    public void showNone() {
        showNone(null);
    }

    public void showNone(String message) {
        currentState = NO_CONTENT;
        showNoneView(message);
        hideLoadingView();
        hideNetErrorView();
        hideFailedView();
        setContentVisibility(false);
    }

    public void showNetError() {
        currentState = NETWORK_ERROR;
        showNetErrorView();
        hideLoadingView();
        hideNoContentView();
        hideFailedView();
        setContentVisibility(false);
    }

    public void showFailed() {
        currentState = FAILED;
        showFailedView();
        hideLoadingView();
        hideNoContentView();
        hideNetErrorView();
        setContentVisibility(false);
    }

    public void showContent() {
        // This is the only state that hides every state view and makes the content children
        // visible.
        currentState = CONTENT;
        hideLoadingView();
        hideNoContentView();
        hideNetErrorView();
        hideFailedView();
        setContentVisibility(true);
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Attached to the retry buttons only when the network error or failed view is first inflated.
     * It must therefore be set before the first showNetError or showFailed, because setting it
     * later does not reach a view that already exists.
     */
    public View.OnClickListener onRetryClickListener;

    private void showLoadingView() {
        // The view is inflated on first use with this layout as parent, only so that it gets
        // RelativeLayout params. It is then centered and added. Later calls just make it visible
        // again.
        if (loadingGroup == null) {
            loadingGroup = layoutInflater.inflate(loadingId, this, false);
            loadingGroup.setTag(LOADING_TAG);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) loadingGroup.getLayoutParams();
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(loadingGroup, layoutParams);
        } else {
            loadingGroup.setVisibility(VISIBLE);
        }
    }

    private void showNoneView(String ignoreMsg) {
        if (noContentGroup == null) {
            noContentGroup = layoutInflater.inflate(noContentId, this, false);
            noContentGroup.setTag(NONE_TAG);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) noContentGroup.getLayoutParams();
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(noContentGroup, layoutParams);
        } else {
            noContentGroup.setVisibility(VISIBLE);
        }
        // The message is applied on every call, even when the view is reused; a null or empty
        // message falls back to the default empty-data string. The layout must contain tv_no_data.
        TextView messageTv = (TextView) noContentGroup.findViewById(R.id.tv_no_data);
        if (!TextUtils.isEmpty(ignoreMsg)) {
            messageTv.setText(ignoreMsg);
        } else {
            messageTv.setText(R.string.data_empty);
        }
    }

    private void showNetErrorView() {
        if (networkErrorGroup == null) {
            networkErrorGroup = layoutInflater.inflate(networkErrorId, this, false);
            networkErrorGroup.setTag(ERROR_TAG);
            // The view gets a fixed id, R.id.net_error; the failed view gets R.id.load_failed in
            // the same way.
            networkErrorGroup.setId(R.id.net_error);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) networkErrorGroup.getLayoutParams();
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(networkErrorGroup, layoutParams);
            if (onRetryClickListener != null) {
                networkErrorGroup.findViewById(R.id.tv_no_net_refresh).setOnClickListener(onRetryClickListener);
            }
        } else {
            networkErrorGroup.setVisibility(VISIBLE);
        }
    }

    private void showFailedView() {
        if (failedGroup == null) {
            failedGroup = layoutInflater.inflate(failedId, this, false);
            failedGroup.setTag(ERROR_TAG);
            failedGroup.setId(R.id.load_failed);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) failedGroup.getLayoutParams();
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(failedGroup, layoutParams);
            if (onRetryClickListener != null) {
                failedGroup.findViewById(R.id.tv_load_fail_refresh).setOnClickListener(onRetryClickListener);
            }
        } else {
            failedGroup.setVisibility(VISIBLE);
        }
    }

    private void hideLoadingView() {
        // The hide methods tolerate views that were never created, and they skip the call when a
        // view is already gone.
        if (loadingGroup != null && loadingGroup.getVisibility() != GONE) {
            loadingGroup.setVisibility(GONE);
        }
    }

    private void hideNoContentView() {
        if (noContentGroup != null && noContentGroup.getVisibility() != GONE) {
            noContentGroup.setVisibility(GONE);
        }
    }

    private void hideNetErrorView() {
        if (networkErrorGroup != null && networkErrorGroup.getVisibility() != GONE) {
            networkErrorGroup.setVisibility(GONE);
        }
    }

    private void hideFailedView() {
        if (failedGroup != null && failedGroup.getVisibility() != GONE) {
            failedGroup.setVisibility(GONE);
        }
    }

    public boolean isLoading() {
        return currentState == LOADING;
    }

    public boolean isNoContent() {
        return currentState == NO_CONTENT;
    }

    public boolean isContent() {
        return currentState == CONTENT;
    }

    public boolean isFailed() {
        return currentState == FAILED;
    }

    public boolean isNetworkError() {
        return currentState == NETWORK_ERROR;
    }

    private void setContentVisibility(boolean visible) {
        for (View view : contentViews) {
            // Any animation set on a content view is cleared before its visibility changes.
            view.setAnimation(null);
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // In the content state the scroll answer comes from the first content child, so at least
        // one child must have been added; other states use RelativeLayout's own answer.
        return currentState == CONTENT ?
                (contentViews.get(0).canScrollVertically(direction))
                : super.canScrollVertically(direction);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.onRetryClickListener = listener;
    }
}

/*
 * Binds the suggestion list and progress layout of a PortSearchSugFragment and routes list item
 * clicks to its OnSugItemClicked. The list view is kept in a field so unbind can remove the click
 * listener after clearing the target's fields.
 */
package com.cydetec.home.port.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class PortSearchSugFragment_ViewBinding<T extends PortSearchSugFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the item click listener.
     */
    private View lvSearchResultView;

    @UiThread
    public PortSearchSugFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_search_result, "field 'mLvSearchResult' and method 'OnSugItemClicked'");
        target.mLvSearchResult = Utils.castView(view, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
        lvSearchResultView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Each click first goes to AnalyticsEventsBridge.onItemClick; when it returns 1
                // the fragment's handler is skipped, and any other value lets it run.
                if (1 != AnalyticsEventsBridge.onItemClick(p0, p1, p2, p3))
                    target.OnSugItemClicked(p0, p1, p2, p3);
            }
        });
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLvSearchResult = null;
        target.mProgressLayout = null;

        ((AdapterView<?>) lvSearchResultView).setOnItemClickListener(null);
        lvSearchResultView = null;

        this.target = null;
    }
}

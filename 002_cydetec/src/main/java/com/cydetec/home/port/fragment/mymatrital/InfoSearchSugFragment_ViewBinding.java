/*
 * Wires InfoSearchSugFragment's bound fields and its item-click method to the views under a given
 * root. The constructor looks up both views and installs the click listener; unbind reverses all
 * of it.
 */
package com.cydetec.home.port.fragment.mymatrital;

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

public class InfoSearchSugFragment_ViewBinding<T extends InfoSearchSugFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View lvSearchResultView;

  @UiThread
  public InfoSearchSugFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.lv_search_result, "field 'mLvSearchResult' and method 'OnSugItemClicked'");
    target.mLvSearchResult = Utils.castView(view, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
    lvSearchResultView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The analytics hook runs first; when it returns 1, the click is not forwarded to the
        // fragment.
        if (1 == AnalyticsEventsBridge.onItemClick(p0, p1, p2, p3)) return;
        target.OnSugItemClicked(p0, p1, p2, p3);
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding views after unbinding.
    target.mLvSearchResult = null;
    target.mProgressLayout = null;

    ((AdapterView<?>) lvSearchResultView).setOnItemClickListener(null);
    lvSearchResultView = null;

    this.target = null;
  }
}

/*
 * Binds the suggestion fragment's list and progress views and routes list item clicks to
 * OnSugItemClicked, and unbind undoes both. Each click first goes to
 * AnalyticsEventsBridge.onItemClick, and the fragment handler runs only when that call returns
 * something other than 1. Calling unbind a second time throws.
 */
package com.cydetec.home.port.fragment.allmatrital;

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

/**
 * Port 素材模块, 联想词视图
 */
public class MatrialSearchSugFragment_ViewBinding<T extends MatrialSearchSugFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the item listener after the target's field is nulled.
   */
  private View mLvSearchResultView;

  @UiThread
  public MatrialSearchSugFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_search_result, "field 'mLvSearchResult' and method 'OnSugItemClicked'");
    target.mLvSearchResult = Utils.castView(view, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
    mLvSearchResultView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // A return of 1 from the bridge consumes the click, and in that case OnSugItemClicked is
        // not called.
        if (1 != AnalyticsEventsBridge.onItemClick(p0, p1, p2, p3)) {
          target.OnSugItemClicked(p0, p1, p2, p3);
        }
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulls the fragment's fields before the listener is detached below.
    target.mLvSearchResult = null;
    target.mProgressLayout = null;

    ((AdapterView<?>) mLvSearchResultView).setOnItemClickListener(null);
    mLvSearchResultView = null;

    // Clearing target marks the binding as released, which makes any later unbind throw.
    this.target = null;
  }
}

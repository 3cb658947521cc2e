/*
 * Links BannerView's two view fields to views found by id in the inflated layout, and clears them
 * again on unbind. findRequiredViewAsType fails with an error naming the field when a view is
 * missing or has the wrong type. unbind may be called only once, because the second call finds
 * target already cleared and throws.
 */
package com.cydetec.home.library.core.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.library.core.R;

public class BannerView_ViewBinding<T extends BannerView> implements Unbinder {
  protected T target;

  @UiThread
  public BannerView_ViewBinding(T target, View source) {
    this.target = target;

    target.mCycleViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCycleViewPager'", CycleViewPager.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'mPointContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The second unbind on the same binding ends here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCycleViewPager = null;
    target.mPointContainer = null;

    this.target = null;
  }
}

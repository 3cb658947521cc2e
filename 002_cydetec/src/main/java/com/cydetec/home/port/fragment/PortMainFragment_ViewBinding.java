/*
 * Binds the views of the PortMainFragment layout onto the fragment's fields and wires four of them
 * to its click handlers, and unbind undoes both. The constructor looks up each view by id in
 * source, and Utils fails the lookup if a view is absent or of the wrong type. The four clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * fragment's fields are nulled. unbind works once: a second call throws because target has already
 * been cleared.
 */
package com.cydetec.home.port.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.BannerView;
import com.cydetec.home.library.core.view.ProgressLayout;

/**
 * Port 首页
 */
public class PortMainFragment_ViewBinding<T extends PortMainFragment> implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it is set to null at the end of unbind, and that
   * null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the three below keep the clickable views, so unbind can still reach them to
   * remove listeners after it has nulled the matching fields on target.
   */
  private View mTvHintView;

  private View mTvSeeAllView;

  private View mTvPublishView;

  private View mNoMaterialView;

  @UiThread
  public PortMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing in source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mTvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'mTvMaterial'", TextView.class);
    View view;
    // The view is found untyped first so that the same instance serves both the cast field and the
    // click listener; the local is reused for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'onHintClicked'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    mTvHintView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap calls onHintClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'mTvSeeAll' and method 'onSeeAllClicked'");
    target.mTvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'mTvSeeAll'", TextView.class);
    mTvSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllClicked();
      }
    });
    target.mRecyclerviewMaterial = Utils.findRequiredViewAsType(source, R.id.recyclerview_material, "field 'mRecyclerviewMaterial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onPublishClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    mTvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_material_input, "field 'mNoMaterial' and method 'onInputHouseClicked'");
    target.mNoMaterial = Utils.castView(view, R.id.no_material_input, "field 'mNoMaterial'", TextView.class);
    mNoMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputHouseClicked();
      }
    });
    target.mNoPublish = Utils.findRequiredViewAsType(source, R.id.no_publish, "field 'mNoPublish'", TextView.class);
    target.mLlPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'mLlPublish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mBannerView = null;
    target.mProgressLayout = null;
    target.mTvMaterial = null;
    target.mTvHint = null;
    target.mTvSeeAll = null;
    target.mRecyclerviewMaterial = null;
    target.mTvPublish = null;
    target.mNoMaterial = null;
    target.mNoPublish = null;
    target.mLlPublish = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    mTvHintView.setOnClickListener(null);
    mTvHintView = null;
    mTvSeeAllView.setOnClickListener(null);
    mTvSeeAllView = null;
    mTvPublishView.setOnClickListener(null);
    mTvPublishView = null;
    mNoMaterialView.setOnClickListener(null);
    mNoMaterialView = null;

    // Cleared last so the guard above trips on any later unbind.
    this.target = null;
  }
}

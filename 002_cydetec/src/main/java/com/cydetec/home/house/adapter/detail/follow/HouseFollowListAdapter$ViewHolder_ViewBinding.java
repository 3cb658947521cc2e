/*
 * Fills the six view fields of a follow-record ViewHolder by looking up each id in an inflated
 * row, and clears them all again in unbind. The constructor runs first; unbind may then run only
 * once, because a second call finds target null and throws.
 */
package com.cydetec.home.house.adapter.detail.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.home.R;

public class HouseFollowListAdapter$ViewHolder_ViewBinding<T extends HouseFollowListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HouseFollowListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // class, and the quoted field name is used in that error message.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTvTab'", RoundTextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDetail = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvTab = null;
    target.mTvCreateTime = null;
    target.mDividerView = null;

    // Nulling target is what the check above tests, so any later unbind call fails fast.
    this.target = null;
  }
}

/*
 * Binds the views of a PuzzleTemplateActivity. The constructor looks up seven views by id inside
 * source and assigns each to a field of target. A later unbind() sets those fields back to null
 * and drops the target reference, so unbind works only once per binding.
 */
package com.cydetec.home.common.puzzle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class PuzzleTemplateActivity_ViewBinding<T extends PuzzleTemplateActivity> implements Unbinder {
  /**
   * Kept so unbind() can reach the same activity; a null value means the bindings have already
   * been cleared.
   */
  protected T target;

  @UiThread
  public PuzzleTemplateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mScrollView'", ScrollView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayoutContainer'", ViewGroup.class);
    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_cydetec_logo, "field 'mIvLogo'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    target.mAgentInfoLayout = Utils.findRequiredViewAsType(source, R.id.agent_info_container, "field 'mAgentInfoLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mScrollView = null;
    target.mLayoutContainer = null;
    target.mIvUserImg = null;
    target.mIvLogo = null;
    target.mRoot = null;
    target.mAgentInfoLayout = null;

    this.target = null;
  }
}

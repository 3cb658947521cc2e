/*
 * Connects each view field of a CustomerFollowDetailAdapter.MyViewHolder to the view with the
 * matching id inside the row, and later releases those references. The constructor looks up all
 * fifteen fields at once, so the row layout must contain every id or construction fails. unbind
 * then nulls the same fields and drops the target, after which a second unbind throws.
 */
package com.cydetec.home.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class CustomerFollowDetailAdapter$MyViewHolder_ViewBinding<T extends CustomerFollowDetailAdapter.MyViewHolder> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as released.
   */
  protected T target;

  @UiThread
  public CustomerFollowDetailAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView, which skips the type check; the others are also cast
    // to the given class. The quoted text names the field in the error raised when an id is
    // missing from the layout.
    target.viewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'viewDividerTop'");
    // Fields are written directly from this class, so in the holder they must not be private.
    target.houseItemDisplayContainer = Utils.findRequiredViewAsType(source, R.id.house_item_display_container, "field 'houseItemDisplayContainer'", RelativeLayout.class);
    target.houseItemInfoRoot = Utils.findRequiredViewAsType(source, R.id.house_item_info_root, "field 'houseItemInfoRoot'", RelativeLayout.class);
    target.tvAccompany = Utils.findRequiredViewAsType(source, R.id.tv_accompany, "field 'tvAccompany'", TextView.class);
    target.tvAccompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_accompany_content, "field 'tvAccompanyContent'", TextView.class);
    target.tvShowCompanionResult = Utils.findRequiredViewAsType(source, R.id.tv_show_companion_result, "field 'tvShowCompanionResult'", TextView.class);
    target.rlShowCompanion = Utils.findRequiredViewAsType(source, R.id.rl_show_companion, "field 'rlShowCompanion'", RelativeLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.tvShowFeedbackResult = Utils.findRequiredViewAsType(source, R.id.tv_show_feedback_result, "field 'tvShowFeedbackResult'", TextView.class);
    target.rlShowFeedback = Utils.findRequiredViewAsType(source, R.id.rl_show_feedback, "field 'rlShowFeedback'", RelativeLayout.class);
    target.tvShowRemarkResult = Utils.findRequiredViewAsType(source, R.id.tv_show_remark_result, "field 'tvShowRemarkResult'", TextView.class);
    target.llShowRemark = Utils.findRequiredViewAsType(source, R.id.ll_show_remark, "field 'llShowRemark'", LinearLayout.class);
    target.viewDividerFeedback = Utils.findRequiredView(source, R.id.view_divider_feedback, "field 'viewDividerFeedback'");
    target.viewDividerCompanion = Utils.findRequiredView(source, R.id.view_divider_companion, "field 'viewDividerCompanion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewDividerTop = null;
    target.houseItemDisplayContainer = null;
    target.houseItemInfoRoot = null;
    target.tvAccompany = null;
    target.tvAccompanyContent = null;
    target.tvShowCompanionResult = null;
    target.rlShowCompanion = null;
    target.tvFeedback = null;
    target.tvFeedbackContent = null;
    target.tvShowFeedbackResult = null;
    target.rlShowFeedback = null;
    target.tvShowRemarkResult = null;
    target.llShowRemark = null;
    target.viewDividerFeedback = null;
    target.viewDividerCompanion = null;

    // Dropping the target lets the holder be collected and arms the repeated-unbind check above.
    this.target = null;
  }
}

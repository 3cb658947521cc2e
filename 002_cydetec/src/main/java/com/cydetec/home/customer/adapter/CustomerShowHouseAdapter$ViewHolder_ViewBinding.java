/*
 * Binds each view field of the adapter's row holder to a child of the inflated row, looked up by
 * resource id, and later clears those fields again. The constructor fills every field of the
 * target from the source view. unbind nulls the same fields and drops the target reference, so the
 * binding can be cleared only once. ButterKnife.bind in the holder's constructor reaches this
 * class through the library's Target_ViewBinding naming.
 */
package com.cydetec.home.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.tag.TagLayout;

public class CustomerShowHouseAdapter$ViewHolder_ViewBinding<T extends CustomerShowHouseAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, and that null is what marks the bindings
   * as cleared.
   */
  protected T target;

  @UiThread
  public CustomerShowHouseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The three dividers use findRequiredView and stay plain View; every other lookup is also cast
    // to the field's declared type, so a layout whose view has another type fails here.
    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.displayIv = Utils.findRequiredViewAsType(source, R.id.house_item_display_iv, "field 'displayIv'", ImageView.class);
    target.displayContainer = Utils.findRequiredViewAsType(source, R.id.house_item_display_container, "field 'displayContainer'", RelativeLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.house_item_time_tv, "field 'timeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.house_item_name_tv, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.house_item_info_tv, "field 'infoTv'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.house_item_tag_layout, "field 'tagLayout'", TagLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.house_item_price_tv, "field 'priceTv'", TextView.class);
    target.bookshowinfoTv = Utils.findRequiredViewAsType(source, R.id.house_item_bookshowinfo_tv, "field 'bookshowinfoTv'", TextView.class);
    target.infoRoot = Utils.findRequiredViewAsType(source, R.id.house_item_info_root, "field 'infoRoot'", RelativeLayout.class);
    target.mTvAccompany = Utils.findRequiredViewAsType(source, R.id.tv_accompany, "field 'mTvAccompany'", TextView.class);
    target.mTvAccompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_accompany_content, "field 'mTvAccompanyContent'", TextView.class);
    target.mTvShowCompanionResult = Utils.findRequiredViewAsType(source, R.id.tv_show_companion_result, "field 'mTvShowCompanionResult'", TextView.class);
    target.mViewDividerCompanion = Utils.findRequiredView(source, R.id.view_divider_companion, "field 'mViewDividerCompanion'");
    target.mRlShowCompanion = Utils.findRequiredViewAsType(source, R.id.rl_show_companion, "field 'mRlShowCompanion'", RelativeLayout.class);
    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
    target.mTvShowFeedbackResult = Utils.findRequiredViewAsType(source, R.id.tv_show_feedback_result, "field 'mTvShowFeedbackResult'", TextView.class);
    target.mViewDividerFeedback = Utils.findRequiredView(source, R.id.view_divider_feedback, "field 'mViewDividerFeedback'");
    target.mRlShowFeedback = Utils.findRequiredViewAsType(source, R.id.rl_show_feedback, "field 'mRlShowFeedback'", RelativeLayout.class);
    target.mTvShowRemarkResult = Utils.findRequiredViewAsType(source, R.id.tv_show_remark_result, "field 'mTvShowRemarkResult'", TextView.class);
    target.mLlShowRemark = Utils.findRequiredViewAsType(source, R.id.ll_show_remark, "field 'mLlShowRemark'", LinearLayout.class);
    target.mBtnDeleteHouse = Utils.findRequiredViewAsType(source, R.id.btn_delete_house, "field 'mBtnDeleteHouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewDividerTop = null;
    target.displayIv = null;
    target.displayContainer = null;
    target.timeTv = null;
    target.nameTv = null;
    target.infoTv = null;
    target.tagLayout = null;
    target.priceTv = null;
    target.bookshowinfoTv = null;
    target.infoRoot = null;
    target.mTvAccompany = null;
    target.mTvAccompanyContent = null;
    target.mTvShowCompanionResult = null;
    target.mViewDividerCompanion = null;
    target.mRlShowCompanion = null;
    target.mTvFeedback = null;
    target.mTvFeedbackContent = null;
    target.mTvShowFeedbackResult = null;
    target.mViewDividerFeedback = null;
    target.mRlShowFeedback = null;
    target.mTvShowRemarkResult = null;
    target.mLlShowRemark = null;
    target.mBtnDeleteHouse = null;

    // Dropping the reference releases the holder and arms the check above for any repeated call.
    this.target = null;
  }
}

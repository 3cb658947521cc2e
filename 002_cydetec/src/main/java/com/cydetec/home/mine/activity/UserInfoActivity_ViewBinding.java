/*
 * Wires UserInfoActivity to its layout. The constructor assigns the name, position, organization
 * and mobile texts from source to the target, then gives the two rows debouncing listeners that
 * both call target.onClick. onClick must therefore branch on the clicked view's id. unbind removes
 * the listeners, nulls the fields and throws on a second call.
 */
package com.cydetec.home.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;

/**
 * Binds the four profile views of UserInfoActivity and routes clicks on the mobile and
 * reset-password rows to target.onClick. unbind undoes this.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * The modify-mobile row, kept so unbind can detach its listener.
   */
  private View view2131296535;

  /**
   * The reset-password row, kept so unbind can detach its listener.
   */
  private View view2131296536;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not a TextView.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserName'", TextView.class);
    target.mPositon = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositon'", TextView.class);
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mOrgName'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
    // Clickable rows are bound for clicks only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.fl_modify_mobile, "method 'onClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_reset_pwd, "method 'onClick'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserName = null;
    target.mPositon = null;
    target.mOrgName = null;
    target.mMobile = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;

    this.target = null;
  }
}

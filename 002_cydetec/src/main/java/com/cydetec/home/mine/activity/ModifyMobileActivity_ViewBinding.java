/*
 * Finds ModifyMobileActivity's four views under the source view and assigns them to its fields.
 * Clicks on the resend view go through a debouncing listener to the activity's onClick. unbind
 * clears the fields and that listener; it can run only once.
 */
package com.cydetec.home.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class ModifyMobileActivity_ViewBinding<T extends ModifyMobileActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the resend view so that unbind can detach its click listener.
   */
  private View view2131297391;

  @UiThread
  public ModifyMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmit'", Button.class);
    // The resend view is both a field and a click target, so it is looked up once and then cast to
    // TextView separately.
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'mResendCode' and method 'onClick'");
    target.mResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'mResendCode'", TextView.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTips = null;
    target.mSubmit = null;
    target.mResendCode = null;
    target.mMobile = null;

    view2131297391.setOnClickListener(null);
    view2131297391 = null;

    this.target = null;
  }
}

/*
 * Wires LoginActivity to its layout. The constructor looks up the username and password fields,
 * the login button and the scroll view inside source and stores them on the target. It then
 * installs click listeners on the login button and the forgotten-password text, and both listeners
 * call target.onClick. unbind clears the fields and listeners again and may run only once.
 */
package com.cydetec.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;

/**
 * Binds the four views of LoginActivity and routes clicks on the login button and the
 * forgotten-password link to target.onClick. unbind undoes this.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the login button's listener.
   */
  private View view2131296335;

  /**
   * Kept so unbind can detach the forgotten-password listener.
   */
  private View view2131297293;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is of the wrong class, so a
    // layout mismatch fails at bind time.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    // One lookup serves both the mSubmit field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.btn_login, "field 'mSubmit'", Button.class);
    view2131296335 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view2131297293 = view;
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
    // A second unbind throws here instead of failing on the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserName = null;
    target.mPassword = null;
    target.mSubmit = null;
    target.mScroll = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;

    this.target = null;
  }
}

/*
 * Wires MineFragment to its layout. The constructor looks up the avatar, the name and sub-info
 * texts and the menu ListView inside source and assigns them to the target's fields. It then gives
 * the user row and the logout button debouncing listeners that call the same target.onClick, so
 * onClick must tell them apart by view id. unbind detaches both listeners, nulls the fields and
 * can run only once.
 */
package com.cydetec.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;

/**
 * Binds the profile views and the menu list of MineFragment, and routes clicks on the user row
 * (R.id.ll_user_name) and the logout button to target.onClick. unbind undoes this.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The user row, kept so unbind can remove its listener.
   */
  private View view2131296929;

  /**
   * The logout button, kept so unbind can remove its listener.
   */
  private View view2131296336;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or holds a view of another class.
    target.mIvAgentImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAgentImg'", ImageView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvAgentName'", TextView.class);
    target.mTvAgentArea = Utils.findRequiredViewAsType(source, R.id.tv_sub_info, "field 'mTvAgentArea'", TextView.class);
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'mMenuList'", ListView.class);
    // Bound for clicks only; the target keeps no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onClick'");
    view2131296929 = view;
    // The debounced listener lets a quick double tap reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view2131296336 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAgentImg = null;
    target.mTvAgentName = null;
    target.mTvAgentArea = null;
    target.mMenuList = null;

    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;

    this.target = null;
  }
}

/*
 * Links HouseTypeWheelDialog's view fields and click handlers to the views inside a source view,
 * and undoes that link in unbind. The constructor looks up each view by id, failing if a required
 * view is missing or of the wrong type. It keeps the two button views so their listeners can be
 * removed later. unbind nulls the dialog's fields and this object's own references, so a second
 * call throws IllegalStateException.
 */
package com.cydetec.home.house.view.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.house.wheelpicker.view.WheelStraightPicker;

public class HouseTypeWheelDialog_ViewBinding<T extends HouseTypeWheelDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View sureButtonView;

  private View cancelButtonView;

  @UiThread
  public HouseTypeWheelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_layout_title_tv, "field 'titleTv'", TextView.class);
    target.roomPicker = Utils.findRequiredViewAsType(source, R.id.dialog_wheel_house_layout_room_wp, "field 'roomPicker'", WheelStraightPicker.class);
    target.livingPicker = Utils.findRequiredViewAsType(source, R.id.dialog_wheel_house_layout_living_wp, "field 'livingPicker'", WheelStraightPicker.class);
    target.kitchenPicker = Utils.findRequiredViewAsType(source, R.id.dialog_wheel_house_layout_kitchen_wp, "field 'kitchenPicker'", WheelStraightPicker.class);
    target.toiletPicker = Utils.findRequiredViewAsType(source, R.id.dialog_wheel_house_layout_toilet_wp, "field 'toiletPicker'", WheelStraightPicker.class);
    View view;
    // A single lookup serves both the sureButton field and the onSureClick handler, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.dialog_title_layout_sure_btn, "field 'sureButton' and method 'onSureClick'");
    target.sureButton = Utils.castView(view, R.id.dialog_title_layout_sure_btn, "field 'sureButton'", TextView.class);
    sureButtonView = view;
    // Forwards clicks to onSureClick through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    // The cancel button has no field, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.dialog_title_layout_cancel_btn, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.roomPicker = null;
    target.livingPicker = null;
    target.kitchenPicker = null;
    target.toiletPicker = null;
    target.sureButton = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    // Cleared last so that a repeated unbind hits the check above.
    this.target = null;
  }
}

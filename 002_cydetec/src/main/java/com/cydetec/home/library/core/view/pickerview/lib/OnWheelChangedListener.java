/*
 * Callback naming the wheel whose selected index changed from oldValue to newValue.
 */
package com.cydetec.home.library.core.view.pickerview.lib;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

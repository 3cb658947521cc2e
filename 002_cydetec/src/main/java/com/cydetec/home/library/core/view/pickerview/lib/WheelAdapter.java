/*
 * Supplies a wheel with its item count, the string at an index, and a maximum length.
 */
package com.cydetec.home.library.core.view.pickerview.lib;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}

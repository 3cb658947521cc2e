/*
 * Lets a wheel picker take an orientation value through one setter.
 */
package com.cydetec.home.house.wheelpicker.view;

interface IWheelCrossPicker {

    void setOrientation(int orientation);
}

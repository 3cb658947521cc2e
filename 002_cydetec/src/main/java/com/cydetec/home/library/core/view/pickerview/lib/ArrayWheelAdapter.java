package com.cydetec.home.library.core.view.pickerview.lib;

import java.util.ArrayList;

/**
 * A WheelAdapter over a list, shown through each item's toString. The list is held, not copied,
 * so a change made to it in place shows on the wheel's next drawing.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private ArrayList<T> mItems;

    public ArrayWheelAdapter(ArrayList<T> items) {
        mItems = items;
    }

    public void updateData(ArrayList<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(mItems.get(index));
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            max = Math.max(max, getItem(i).length());
        }
        return max;
    }
}

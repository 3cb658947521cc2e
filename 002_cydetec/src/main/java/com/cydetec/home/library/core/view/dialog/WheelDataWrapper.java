/*
 * An abstract base for wheel pickers that holds the origin data and its group and child label
 * lists. Nothing here fills the lists, so the getters return null until a subclass assigns them.
 */
package com.cydetec.home.library.core.view.dialog;

import java.util.ArrayList;

public abstract class WheelDataWrapper<T> implements IWheelDataCreator<T> {
    private static final String TAG = "WheelDataWrapper";
    protected T mOriginData;

    protected ArrayList<String> mGroupViewList;
    /**
     * Nested lists: the inner list at index i holds the child labels for group i.
     */
    protected ArrayList<ArrayList<String>> mChildViewList;


    protected ArrayList<String> getGroupList() {
        return mGroupViewList;
    }

    protected ArrayList<ArrayList<String>> getChildList() {
        return mChildViewList;
    }

    @Override
    public void setOriginData(T origin) {
        // Only stores the reference; no group or child lists are rebuilt here.
        this.mOriginData = origin;
    }
}

package com.cydetec.sdk.chatui.contacts.ui.childlist;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * A child row of the expandable contacts list (a user or a group under its tag).
 */
public interface IContactListChildItem {
    View getView(@NonNull LayoutInflater inflater, int groupPosition, int childPosition, boolean isLastChild,
                 View convertView, ViewGroup parent);

    /**
     * Rows of one type share a layout and holder.
     */
    int getItemType();

    boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
}

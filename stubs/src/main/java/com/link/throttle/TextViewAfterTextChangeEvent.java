/*
 * Stand-in for com.link.throttle.TextViewAfterTextChangeEvent (the "throttle" library is not
 * served): the TextView whose text changed and its text after the change.
 */
package com.link.throttle;

import android.text.Editable;
import android.widget.TextView;

public class TextViewAfterTextChangeEvent {
    private final TextView mView;
    private final Editable mEditable;

    public TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        mView = view;
        mEditable = editable;
    }

    public TextView view() {
        return mView;
    }

    public Editable editable() {
        return mEditable;
    }
}

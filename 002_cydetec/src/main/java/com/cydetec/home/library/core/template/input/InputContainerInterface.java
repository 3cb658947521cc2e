/*
 * Contract for one form input: its view, its validation, the key/value pair it submits, its
 * display text and whether it can be edited.
 */
package com.cydetec.home.library.core.template.input;

import android.util.Pair;
import android.view.View;

/**
 * description：输入
 */
public interface InputContainerInterface {
    View getRootView();
    boolean validate();
    String getDisplayValue();
    Pair<String, String> getValue();
    void setEditable(boolean canEditable);
}

package com.cydetec.home.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Helpers for EditText input.
 */
public class EditTextUtils {

    /**
     * Limits the text to maxLength characters; typing or pasting beyond it is cut off.
     */
    public static void setEditTextFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}

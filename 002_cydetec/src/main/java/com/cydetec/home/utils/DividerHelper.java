/*
 * Inflates the top and bottom divider layouts as standalone views for a caller to place.
 */
package com.cydetec.home.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;

public class DividerHelper {

    public static View getDividerTop_10(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to the caller.
        return LayoutInflater.from(context).inflate(R.layout.customer_divider_top_10dp, parent, false);
    }

    public static View getDividerBottom_10(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.customer_divider_bottom_10dp, parent, false);
    }
}

/*
 * Grey-backed tag that only styles itself. setText does nothing, so the text stays empty until it
 * is set elsewhere, and the text colour is new_light_green.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.UIUtils;

public class TagGray extends TagBase {
    public TagGray(Context context) {
        super(context);
    }

    @Override
    public void setText() {
    }

    @Override
    public void setBackGround() {
        setBackgroundResource(R.drawable.bg_gray_label);
    }

    @Override
    public void setTextColor() {
        setTextColor(UIUtils.getColor(R.color.new_light_green));
    }
}

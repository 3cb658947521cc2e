/*
 * Sizes itself for a horizontal LinearLayout row of dots and swaps its image whenever its selected
 * state changes.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.home.library.core.R;

/**
 * One page dot of a browser: the filled dot while selected, the hollow one otherwise.
 */
public class PointView extends ImageView {

    public PointView(Context context) {
        super(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 3 dp on each side: at density 2 this is 6 px.
        int margin = (int) (context.getResources().getDisplayMetrics().density * 3);
        params.setMargins(margin, 0, margin, 0);
        setLayoutParams(params);
        // Goes through the override, so a new dot starts with the hollow image.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setImageResource(selected ? R.drawable.browser_point_selected : R.drawable.browser_point_unselected);
    }
}

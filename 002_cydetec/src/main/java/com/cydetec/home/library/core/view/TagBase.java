/*
 * Base for small text tags laid out in a horizontal LinearLayout. The constructor fixes 12sp text,
 * 7/3 dp padding, centred gravity and a 5 dp left margin. It then calls the three abstract hooks
 * for text, background and colour.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.device.DensityUtil;

public abstract class TagBase extends TextView {
    protected LinearLayout.LayoutParams params;

    public TagBase(Context context) {
        super(context);
        setTextSize(12);
        // The hooks run before any subclass field initializers, so an implementation must not rely
        // on its own fields.
        setText();
        setBackGround();
        setPadding(DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 3));
        setGravity(Gravity.CENTER);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(context, 5), 0, 0, 0);
        setTextColor();
        setLayoutParams(params);
    }

    public abstract void setText();

    public abstract void setBackGround();

    public abstract void setTextColor();
}

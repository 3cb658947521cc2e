package com.cydetec.common.ui.widget;

import android.content.Context;

/**
 * The alert dialog of the shared UI: the library's {@link com.cydetec.home.library.core.view.dialog.MyAlertDialog},
 * whose title line is its sub-title.
 */
public class MyAlertDialog extends com.cydetec.home.library.core.view.dialog.MyAlertDialog {

    public MyAlertDialog(Context context) {
        super(context);
    }

    public MyAlertDialog setSubTitle(CharSequence subTitle) {
        setTitleChain(subTitle);
        return this;
    }
}

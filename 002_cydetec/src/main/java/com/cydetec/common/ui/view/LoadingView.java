package com.cydetec.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cydetec.common.ui.R;

/**
 * A small dark dialog with a spinner while something loads; back cancels it.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context) {
        super(context, R.style.dialog_no_animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_progress_bar);
        setCanceledOnTouchOutside(false);
    }
}

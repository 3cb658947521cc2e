package com.cydetec.common.ui.view;

import android.content.Context;

/**
 * A LoadingView that only its owner takes away: neither back nor a touch outside closes it.
 */
public class ModalLoadingView extends LoadingView {

    public ModalLoadingView(Context context) {
        super(context);
        setCancelable(false);
    }
}

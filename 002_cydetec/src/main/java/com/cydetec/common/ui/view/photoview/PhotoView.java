package com.cydetec.common.ui.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable view of the shared UI: the library's
 * {@link com.cydetec.home.library.core.view.photoview.PhotoView}.
 */
public class PhotoView extends com.cydetec.home.library.core.view.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

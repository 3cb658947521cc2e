package com.cydetec.common.ui.view.photoview;

import android.widget.ImageView;

/**
 * The zoom attacher of the shared UI: the library's
 * {@link com.cydetec.home.library.core.view.photoview.PhotoViewAttacher}, with the shared UI's
 * names for its tap listeners.
 */
public class PhotoViewAttacher extends com.cydetec.home.library.core.view.photoview.PhotoViewAttacher {

    public interface OnPhotoTapListener
            extends com.cydetec.home.library.core.view.photoview.PhotoViewAttacher.OnPhotoTapListener {
    }

    public interface OnViewTapListener
            extends com.cydetec.home.library.core.view.photoview.PhotoViewAttacher.OnViewTapListener {
    }

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}

/*
 * Binds a gallery view holder to its item view. The constructor finds the picture and select-box
 * views in the source view, stores them in the holder's fields, and sends a debounced click on
 * each one to the holder's handler. unbind undoes all of this once: it clears the holder's fields
 * and both listeners. A second call throws because target is already null.
 */
package com.cydetec.home.library.core.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.library.core.R;

public class GalleryImageAdapter$ViewHolder_ViewBinding<T extends GalleryImageAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null and uses that to reject a repeat call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View view2131493039;
    private View view2131493042;
    @UiThread
    public GalleryImageAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, so a layout without it fails
        // here at construction.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onPhotoClicked'");
        target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        view2131493039 = view;
        // Debounced, so a rapid double tap reaches the holder's handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_selectbox, "field 'iv_selectbox' and method 'onSelected'");
        target.iv_selectbox = Utils.castView(view, R.id.iv_selectbox, "field 'iv_selectbox'", ImageView.class);
        view2131493042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelected();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_pic = null;
        target.iv_selectbox = null;

        view2131493039.setOnClickListener(null);
        view2131493039 = null;
        view2131493042.setOnClickListener(null);
        view2131493042 = null;

        this.target = null;
    }
}

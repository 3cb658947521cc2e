/*
 * Binds the gallery activity's views and click handlers from a layout root, then releases them on
 * unbind. The constructor looks up each required view by id, stores it in the target's fields and
 * attaches a debounced click listener that calls the matching target method. It also keeps its own
 * references to the four clickable views so that unbind can detach their listeners. Build it once
 * per layout; a second unbind throws because target is already null.
 */
package com.cydetec.home.library.core.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.library.core.R;

public class GalleryActivity_ViewBinding<T extends GalleryActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings have been cleared.
     */
    protected T target;

    /**
     * These four references exist only so unbind can remove the click listeners, including from
     * the back button, which has no field on the target.
     */
    private View sendView;
    private View categoryView;
    private View previewView;
    private View backView;

    @UiThread
    public GalleryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing id produces a readable
        // error from the lookup.
        view = Utils.findRequiredView(source, R.id.right, "field 'btn_send' and method 'onSendClick'");
        target.btn_send = Utils.castView(view, R.id.right, "field 'btn_send'", TextView.class);
        sendView = view;
        // Taps go through ButterKnife's debouncing listener, so a rapid second tap does not call
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_layout_category_btn, "field 'btn_category' and method 'onCategoryClick'");
        target.btn_category = Utils.castView(view, R.id.gallery_layout_category_btn, "field 'btn_category'", TextView.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_layout_preview_btn, "field 'btn_preview' and method 'onPreviewClick'");
        target.btn_preview = Utils.castView(view, R.id.gallery_layout_preview_btn, "field 'btn_preview'", LinearLayout.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviewClick();
            }
        });
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.gallery_layout_count_tv, "field 'tv_count'", TextView.class);
        target.rv_photoList = Utils.findRequiredViewAsType(source, R.id.gallery_layout_rv, "field 'rv_photoList'", RecyclerView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.select_layout_bottom_rl, "field 'rl_bottom'", RelativeLayout.class);
        target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
        // The back button is bound only for its click and is never stored on the target, so
        // backView is its only reference.
        view = Utils.findRequiredView(source, R.id.left, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails fast here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btn_send = null;
        target.btn_category = null;
        target.btn_preview = null;
        target.tv_count = null;
        target.rv_photoList = null;
        target.rl_bottom = null;
        target.tv_preview = null;

        // Removing each listener drops the anonymous listener, which captures the target, from the
        // view.
        sendView.setOnClickListener(null);
        sendView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        previewView.setOnClickListener(null);
        previewView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}

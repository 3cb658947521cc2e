/*
 * Fills the six LinkTitleBar view fields by id from a source view, and unbind clears them again.
 * The constructor must run before any of those fields is used, and unbind can succeed only once
 * per binding.
 */
package com.cydetec.home.library.core.view.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.library.core.R;

public class LinkTitleBar_ViewBinding<T extends LinkTitleBar> implements Unbinder {

    protected T target;

    @UiThread
    public LinkTitleBar_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so a layout without these ids cannot be bound.
        target.mLeftView = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeftView'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightView = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRightView'", TextView.class);
        target.mRightRootView = Utils.findRequiredViewAsType(source, R.id.right_root, "field 'mRightRootView'", ViewGroup.class);
        target.mSubRightView = Utils.findRequiredViewAsType(source, R.id.sub_right, "field 'mSubRightView'", TextView.class);
        target.mSubRightRootView = Utils.findRequiredViewAsType(source, R.id.sub_right_root, "field 'mSubRightRootView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that is already cleared, so a second unbind throws instead
        // of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLeftView = null;
        target.mTitle = null;
        target.mRightView = null;
        target.mRightRootView = null;
        target.mSubRightView = null;
        target.mSubRightRootView = null;

        this.target = null;
    }
}

/*
 * Fills PuzzleShareActivity's three view fields from a source view and clears them on unbind. The
 * constructor looks up each id and casts it to the field's type, and ButterKnife fails if a view
 * is missing. unbind nulls the fields and drops the target, so a second unbind throws.
 */
package com.cydetec.home.common.puzzle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class PuzzleShareActivity_ViewBinding<T extends PuzzleShareActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PuzzleShareActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The string names the field in the error that is raised when the id is absent or of the
        // wrong type.
        target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mShareWechat'", TextView.class);
        target.mShareCircle = Utils.findRequiredViewAsType(source, R.id.wechat_circle, "field 'mShareCircle'", TextView.class);
        target.mLinkTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mLinkTitleBar'", LinkTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mShareWechat = null;
        target.mShareCircle = null;
        target.mLinkTitleBar = null;

        this.target = null;
    }
}

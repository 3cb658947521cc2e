/*
 * Attaches the title text and divider image of one search suggestion row to a ViewHolder's fields,
 * and clears both fields on unbind, which throws if called a second time.
 */
package com.cydetec.home.port.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.home.R;

public class InfoSearchSugAdapter$ViewHolder_ViewBinding<T extends InfoSearchSugAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InfoSearchSugAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing under source or the view found is not of the declared
        // type.
        target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title , "field 'mTvMainTitle'", TextView.class);
        target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider , "field 'mDivider'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMainTitle = null;
        target.mDivider = null;

        this.target = null;
    }
}

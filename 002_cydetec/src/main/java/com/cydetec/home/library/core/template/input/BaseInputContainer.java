/*
 * Base for one form input driven by a TemplateInputItemVo. The constructor has the subclass
 * inflate its root view, binds that view with ButterKnife, then has the subclass fill it from the
 * item, and getRootView returns the view to the caller.
 */
package com.cydetec.home.library.core.template.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cydetec.home.library.core.template.TemplateInputItemVo;

public abstract class BaseInputContainer implements InputContainerInterface {

    protected TemplateInputItemVo mPaperItem;
    protected Context mContext;
    protected ViewGroup mRootView;

    public BaseInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup
            inputLayout) {
        mContext = context;
        mPaperItem = paperItem;
        // Order matters: views must exist before binding and fillView. Both calls run inside this
        // constructor, before subclass field initializers, so subclass fields set here must not
        // have initializers.
        mRootView = createRootView(LayoutInflater.from(context), inputLayout);
        ButterKnife.bind(this, mRootView);
        fillView(mPaperItem);
    }

    @Override
    public final View getRootView() {
        return mRootView;
    }

    protected abstract void fillView(TemplateInputItemVo paperItem);

    protected abstract ViewGroup createRootView(LayoutInflater inflater, ViewGroup inputLayout);
}

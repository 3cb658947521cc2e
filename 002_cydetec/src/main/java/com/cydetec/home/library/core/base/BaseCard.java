/*
 * Inflates the layout inside the base constructor. That means a subclass's onBindLayoutId and
 * onViewCreated run before the subclass's own constructor body and field initialisers. After that,
 * bindData fills the same view.
 */
package com.cydetec.home.library.core.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of a screen: inflates its layout once, then shows data through bindData.
 */
public abstract class BaseCard<T> {

    private Context mContext;
    private View mView;

    public BaseCard(Context context, ViewGroup parent) {
        mContext = context;
        // attachToRoot is false, so the parent only supplies layout params and the caller adds
        // getView() where it wants it.
        mView = LayoutInflater.from(context).inflate(onBindLayoutId(), parent, false);
        onViewCreated(mView);
    }

    @LayoutRes
    protected abstract int onBindLayoutId();

    protected abstract void onViewCreated(View view);

    public abstract void bindData(T data);

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }
}

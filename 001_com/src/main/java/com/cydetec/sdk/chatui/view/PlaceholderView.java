package com.cydetec.sdk.chatui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a place in a layout for a view supplied later, like a ViewStub whose view comes from
 * code: replace() puts the view set by setReplacedView at this view's index with its layout
 * params.
 */
public class PlaceholderView extends View {
    private View mReplacedView;

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public void setReplacedView(@NonNull View view) {
        mReplacedView = view;
    }

    /**
     * @return the view now in the layout, or this one when no view was set or it is already
     * replaced.
     */
    public View replace() {
        ViewGroup parent = (ViewGroup) getParent();
        if (mReplacedView == null || parent == null) {
            return this;
        }
        int index = parent.indexOfChild(this);
        parent.removeViewInLayout(this);
        parent.addView(mReplacedView, index, getLayoutParams());
        return mReplacedView;
    }
}

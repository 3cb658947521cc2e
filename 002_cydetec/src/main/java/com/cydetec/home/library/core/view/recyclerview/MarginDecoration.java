package com.cydetec.home.library.core.view.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts fixed margins (px) around every item of a RecyclerView.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mRight;
    private final int mTop;
    private final int mBottom;

    /**
     * top above each item, left and right at its sides (both horizontal).
     */
    public MarginDecoration(int top, int horizontal) {
        this(horizontal, horizontal, top, 0);
    }

    public MarginDecoration(int left, int right, int top, int bottom) {
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}

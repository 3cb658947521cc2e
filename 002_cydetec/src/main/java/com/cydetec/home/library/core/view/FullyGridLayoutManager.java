/*
 * Replaces RecyclerView's auto measure with its own pass, which binds and measures every item
 * through the recycler and sums the row heights with the paddings.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A GridLayoutManager whose RecyclerView, unless given an exact height, is as tall as all of its
 * rows (each row as tall as its tallest cell), so the whole grid shows inside a dialog or a
 * scrolling parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turned off, so RecyclerView hands measuring to onMeasure below.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        // A width of 1000 with 20 px padding on each side and 4 spans gives cells 240 wide.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int count = state.getItemCount();
        int height = getPaddingTop() + getPaddingBottom();
        // Each item is taken as one span: 10 items in 4 spans give rows 0-3, 4-7 and 8-9.
        for (int rowStart = 0; rowStart < count; rowStart += spanCount) {
            int rowHeight = 0;
            for (int i = rowStart; i < Math.min(count, rowStart + spanCount); i++) {
                View child = recycler.getViewForPosition(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // A WRAP_CONTENT width is treated as MATCH_PARENT, so such a cell fills its column
                // less its margins.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                        lp.leftMargin + lp.rightMargin, lp.width == ViewGroup.LayoutParams.WRAP_CONTENT
                                ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
                // The height is unbounded, so a cell is as tall as its content asks.
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                // Handed back to the recycler for reuse in layout.
                recycler.recycleView(child);
            }
            height += rowHeight;
        }
        // An exact height from the parent wins over the summed rows.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}

package com.cydetec.photocollection;

import android.support.v7.widget.RecyclerView;

/**
 * Asked by an adapter to start dragging one of its items.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

package com.cydetec.photocollection;

/**
 * An adapter whose items can be moved by dragging (and dismissed by swiping).
 */
public interface ItemTouchAdapterListener {
    /**
     * @return true when the item was moved
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

package com.cydetec.photocollection;

/**
 * A view holder told when it is picked up for a drag and when it is put down.
 */
public interface ItemTouchViewHolderListener {
    void onItemSelected();

    void onItemClear();
}

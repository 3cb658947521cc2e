/*
 * Connects ItemTouchHelper to the adapter: a drag between items of the same view type goes to
 * onItemMove as adapter positions. View holders that implement ItemTouchViewHolderListener are
 * told when a drag picks them up and when their view is cleared.
 */
package com.cydetec.photocollection;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drags the items of an {@link ItemTouchAdapterListener} in any direction; a drag starts only
 * when asked (ItemTouchHelper.startDrag), not on long press, and only onto an item of the same
 * kind. There is no swipe.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapterListener mAdapter;

    public ItemTouchHelperCallback(ItemTouchAdapterListener adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag starts only when the caller calls startDrag, for example from a handle's touch.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags may go in all four directions; the swipe flags are 0.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A drop over a holder of another view type is refused, so the item does not move there.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's answer tells ItemTouchHelper whether the item moved to the target's
        // position.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null with ACTION_STATE_IDLE, so only a holder that is being
        // picked up is told.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolderListener) {
            ((ItemTouchViewHolderListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base class clears the view's drag state before the holder's onItemClear runs.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolderListener) {
            ((ItemTouchViewHolderListener) viewHolder).onItemClear();
        }
    }
}

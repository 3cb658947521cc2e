/*
 * RecyclerView holder base; MultiChoiceItemListAdapter calls setSelected after toggling an item to
 * show its new state.
 */
package com.cydetec.home.library.core.view.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setSelected(boolean isSelected);
}

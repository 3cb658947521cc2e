/*
 * Holds the child views of one grid cell and shows a shadow while the cell is being dragged. Cells
 * whose layout has the add image size it to the given width at a 3:4 aspect. onItemSelected and
 * onItemClear switch the shadow on and off on the rlyt_photo child.
 */
package com.cydetec.photocollection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.utils.shadow.CommonShadowDrawable;
import com.cydetec.common.ui.utils.shadow.CommonShadowProperty;

/**
 * 照片墙 holder
 */
class SortPictureViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolderListener {
    ImageView mPicView;
    TextView mNumberView;
    ImageView mAddPicture;
    CheckBox mDeleteView;
    TextView mPictureSize;

    SortPictureViewHolder(View itemView, int width) {
        super(itemView);
        mPicView = (ImageView) itemView.findViewById(R.id.iv_sort_photo);
        mNumberView = (TextView) itemView.findViewById(R.id.tv_sort_number);
        mAddPicture = (ImageView) itemView.findViewById(R.id.iv_add_picture);
        mDeleteView = (CheckBox) itemView.findViewById(R.id.checkbox_delete_picture);
        mPictureSize = (TextView) itemView.findViewById(R.id.tv_picture_size);
        // The add image is only in some cell layouts, so it can be null; its height is width / 3 *
        // 4, so 300 becomes 400.
        if (mAddPicture != null) {
            ViewGroup.LayoutParams layoutParams = mAddPicture.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) ((width / 3f) * 4.0f);
        }
    }

    @Override
    public void onItemSelected() {
        setShadowVisible(itemView.findViewById(R.id.rlyt_photo), true);
    }

    @Override
    public void onItemClear() {
        setShadowVisible(itemView.findViewById(R.id.rlyt_photo), false);
    }

    /**
     * Setting a null background removes the shadow; the software layer type is set both when the
     * shadow is shown and when it is cleared.
     */
    private static void setShadowVisible(View target, boolean visible) {
        Drawable background = null;
        if (visible) {
            CommonShadowProperty p = new CommonShadowProperty()
                    .setShadowColor(0x77000000)
                    .setShadowRadius(target.getResources().getDimensionPixelSize(R.dimen.dimen_3dp))
                    .setShadowSide(273);
            background = new CommonShadowDrawable(p, Color.WHITE, 0, 0);
        }

        ViewCompat.setBackground(target, background);
        ViewCompat.setLayerType(target, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }
}

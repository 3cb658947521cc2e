/*
 * Holds the picture, delete icon and number label of one strip item, for either item layout.
 */
package com.cydetec.photocollection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class TakePicturePhotoViewHolder extends RecyclerView.ViewHolder {

    ImageView mPictureView;
    ImageView mDeletePicture;
    TextView mNumber;

    public TakePicturePhotoViewHolder(View itemView, int itemWidth) {
        super(itemView);
        mPictureView = (ImageView) itemView.findViewById(R.id.iv_take_picture_photo);
        mDeletePicture = (ImageView) itemView.findViewById(R.id.iv_take_picture_delete);
        mNumber = (TextView) itemView.findViewById(R.id.tv_take_picture_number);
        // Only the photo layout has the picture view, so only photo items are forced to itemWidth;
        // the empty page keeps its layout's width. The layout params exist because the view was
        // inflated against its parent.
        if (mPictureView != null) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
        }
    }

}

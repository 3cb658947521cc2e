/*
 * Feeds a horizontal RecyclerView with the captured photos, held as file paths, plus one trailing
 * empty-page item whenever at least one photo exists. The path list is the same object the owning
 * fragment passes in, so a delete here also shrinks the fragment's list. After each delete the
 * adapter calls back into the fragment to refresh its import button, empty hint and limit hint.
 * Tapping a photo opens a viewer over the whole list, and the viewer hands its list back through
 * onBackWithBitmap.
 */
package com.cydetec.photocollection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class TakePicturePhotoAdapter extends RecyclerView.Adapter implements ShowPicturePhotoFragment.OnPictureBack {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_EMPTY = 2;
    /**
     * Width in pixels of each photo item; the thumbnail is loaded at this width and four thirds of
     * it in height.
     */
    private int mItemWidth;
    private List<String> mBitmapList;
    /**
     * Used only to find the on-screen holders whose number labels need rewriting after a delete.
     */
    private RecyclerView mRecyclerView;
    private TakePicturePhotoFragment mFragment;


    public TakePicturePhotoAdapter(RecyclerView recyclerView,
                                   TakePicturePhotoFragment fragment,
                                   List<String> bitmapList, int itemWidth) {
        mBitmapList = bitmapList;
        mItemWidth = itemWidth;
        mFragment = fragment;
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((TakePicturePhotoViewHolder) holder, i);
    }

    @Override
    public TakePicturePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TakePicturePhotoViewHolder holder = null;
        switch (viewType) {
            case TYPE_PICTURE:
                holder = new TakePicturePhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_photo_item_take_picture_photo, parent, false), mItemWidth);
                break;
            case TYPE_EMPTY:
                holder = new TakePicturePhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_photo_item_take_picture_empty_page, parent, false), mItemWidth);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position size is the trailing empty item; with 3 photos, positions 0 to 2 are photos and
        // 3 is TYPE_EMPTY. With an empty list the size check keeps every position a picture type,
        // though getItemCount is then 0.
        return mBitmapList.size() != 0 && position == mBitmapList.size() ? TYPE_EMPTY : TYPE_PICTURE;
    }

    public void onBindViewHolder(TakePicturePhotoViewHolder holder, int position) {
        // Only picture items are bound; the empty page needs no data.
        switch (getItemViewType(position)) {
            case TYPE_PICTURE:
                final String url = mBitmapList.get(position);
                // For example, an item width of 240 loads the file center-cropped to 240 by 320.
                ImageManager.getInstance().loadCenCrop(holder.mPictureView,
                        new File(url), mItemWidth, (int) (mItemWidth / 3d * 4d));
                // Labels are one-based.
                holder.mNumber.setText(String.valueOf(position + 1));
                holder.mPictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A return value of 1 from the analytics hook ends the click here without
                        // further handling.
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        // getAdapterPosition is read at click time instead of the bind-time
                        // position, because earlier deletes shift items without rebinding them.
                        ShowPicturePhotoFragment fragment = ShowPicturePhotoFragment.newInstanceWithUrl(
                                (ArrayList<String>) mBitmapList,
                                holder.getAdapterPosition());
                        // Registers this adapter so the viewer's list comes back through
                        // onBackWithBitmap.
                        fragment.setPictureBack(TakePicturePhotoAdapter.this);
                        fragment.showMe();
                    }
                });
                holder.mDeletePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }

                        // NO_POSITION means the holder no longer maps to an adapter position, so
                        // the tap is ignored.
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The list is shared with the fragment, so this removal is already visible
                        // there when its hints are refreshed below.
                        mBitmapList.remove(position);
                        // The last photo takes the trailing item with it.
                        notifyItemRangeRemoved(position, mBitmapList.isEmpty() ? 2 : 1);
                        // notifyItemRangeRemoved does not rebind the following items, so their shown
                        // numbers are corrected here.
                        updateViewNumber(position);
                        if (mFragment != null) {
                            mFragment.updateImportButtonAndEmptyHint();
                            mFragment.updateTakePictureEnable();
                        }
                    }
                });
                break;

        }
    }


    /**
     * Rewrites the one-based labels of holders from startPosition to the last photo; for example,
     * deleting index 1 of four photos leaves three, and indexes 1 and 2 are relabelled 2 and 3.
     */
    private void updateViewNumber(int startPosition) {
        for (int i = startPosition, length = mBitmapList.size(); i < length; i++) {
            TakePicturePhotoViewHolder viewHolder = (TakePicturePhotoViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
            // items that are not laid out get their number when they are bound
            if (viewHolder != null) {
                viewHolder.mNumber.setText(String.valueOf(i + 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, not even the trailing item; otherwise one extra item
        // follows the photos.
        return mBitmapList == null || mBitmapList.size() == 0 ? 0 : mBitmapList.size() + 1;
    }

    @Override
    public void onBackWithBitmap(List<String> bitmapList) {
        // Takes the viewer's list as the new data and redraws every item, then refreshes the
        // fragment's import button and empty hint.
        mBitmapList = bitmapList;
        notifyDataSetChanged();
        if (mFragment != null) {
            mFragment.updateImportButtonAndEmptyHint();
        }
    }

    @Override
    public void onBackWithEntity(List<PictureEntity> entityList) {

    }
}

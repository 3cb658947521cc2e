/*
 * Feeds a RecyclerView grid of pictures from a PictureEntity list, optionally followed by an add
 * tile and a footer showing the picture count. An int status drives the layout: 101 shows delete
 * checkboxes and collects checked positions in a set, 100 shows each row's number, and any other
 * value (102 at start) adds the trailing tiles. A picture tap opens ShowPicturePhotoFragment only
 * in status 102. Drag reordering arrives through onItemMove, which moves the row, renumbers the
 * rows between the two positions and reorders the list. The viewer hands back an edited list
 * through onBackWithEntity, which replaces the adapter's list and notifies the
 * OnItemClickListener.
 */
package com.cydetec.photocollection;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SortPictureAdapter extends RecyclerView.Adapter implements ItemTouchAdapterListener
        , ShowPicturePhotoFragment.OnPictureBack {
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;
    private static final int TYPE_FOOTER = 3;
    
    /**
     * Static, so every adapter instance shares the width passed to the latest constructor; it sets
     * each picture's width and, through it, its height.
     */
    private static int sWidth;
    /**
     * Starts at 102, the only status in which a picture tap opens the viewer.
     */
    private int mCurrentStatus = 102;
    private List<PictureEntity> mBitmapUrlList;
    private RecyclerView mRecyclerView;
    private OnStartDragListener mOnStartDragListener;
    private OnItemClickListener mItemClickListener;
    private boolean mIsEditable;
    
    public SortPictureAdapter(OnItemClickListener itemClickListener, OnStartDragListener onStartDragListener
            , RecyclerView recyclerView, List<PictureEntity> bitmapUrlList, int width, boolean isEditable) {
        mBitmapUrlList = bitmapUrlList;
        mRecyclerView = recyclerView;
        mOnStartDragListener = onStartDragListener;
        mItemClickListener = itemClickListener;
        sWidth = width;
        mIsEditable = isEditable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The analytics hook runs first; the typed overload below then does the binding, which
        // needs every holder to be a SortPictureViewHolder.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        onBindViewHolder((SortPictureViewHolder) holder, position);
    }
    
    public void setCurrentStatus(int currentStatus) {
        mCurrentStatus = currentStatus;
        if (mCurrentStatus == 101) {
            mDeleteItemList = new HashSet<>();
        }
        // Rebinds all rows so checkboxes, numbers and the trailing tiles follow the new status,
        // since getItemCount and getItemViewType both read it.
        notifyDataSetChanged();
    }
    
    /**
     * Adapter positions checked for deletion; null until setCurrentStatus(101) is called, and
     * replaced by an empty set on each later call with 101.
     */
    private Set<Integer> mDeleteItemList;
    
    /**
     * Returns the adapter's own set, and null if status 101 was never set.
     */
    public Set<Integer> getDeleteItemSet() {
        return mDeleteItemList;
    }

    public void clearDeleteItemList() {
        if (mDeleteItemList != null) {
            mDeleteItemList.clear();
        }
    }
    
    /**
     * Needs setCurrentStatus(101) first, since it adds to mDeleteItemList without a null check.
     * Every list index goes into the set, but only the boxes of attached child views are ticked;
     * ticking one fires its bound listener, which adds its position again (the set keeps one copy)
     * and calls clickDeleteButton.
     */
    public void deleteAll() {
        for (int i = 0; i < mBitmapUrlList.size(); i++) {
            mDeleteItemList.add(i);
            View view = mRecyclerView.getChildAt(i);
            if (null != view) {
                SortPictureViewHolder viewHolder = (SortPictureViewHolder) mRecyclerView.getChildViewHolder(view);
                viewHolder.mDeleteView.setChecked(true);
            }
        }
    }
    
    @Override
    public SortPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three constants.
        SortPictureViewHolder viewHolder = null;
        if (viewType == TYPE_PICTURE) {
            viewHolder = new SortPictureViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_photo_item_sort_picture, parent, false), sWidth);
            final SortPictureViewHolder finalViewHolder = viewHolder;
            if (mOnStartDragListener != null) {
                // Any touch on the picture starts a drag; returning false leaves the event
                // unconsumed, so the click listener set during binding can still fire.
                viewHolder.mPicView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        mOnStartDragListener.onStartDrag(finalViewHolder);
                        return false;
                    }
                });
            }
        } else if (viewType == TYPE_ADD) {
            viewHolder =  new SortPictureViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_photo_item_add_pciture, parent, false), sWidth);
        } else if (viewType == TYPE_FOOTER) {
            viewHolder =  new SortPictureViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_photo_item_picture_size, parent, false), sWidth);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // In statuses 100 and 101 every row is a picture. Otherwise, with 3 pictures and
        // mIsEditable, positions 0 to 2 are pictures, 3 is the add tile and 4 the footer; without
        // mIsEditable, position 3 is the footer.
        if (mCurrentStatus != 100 && mCurrentStatus != 101
                && position >= mBitmapUrlList.size()) {
            if (position == mBitmapUrlList.size() && mIsEditable) {
                return TYPE_ADD;
            } else {
                return TYPE_FOOTER;
            }
        }
        return TYPE_PICTURE;
    }

    public void onBindViewHolder(SortPictureViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                holder.mAddPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A return of 1 from the analytics hook swallows the click.
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        mItemClickListener.clickAddButton(v);
                    }
                });
                break;
                
            case TYPE_PICTURE:
                final SortPictureViewHolder holder1 = holder;
                // Detached before setChecked so the state restored below does not fire a listener
                // left from the holder's earlier position and change the delete set.
                holder1.mDeleteView.setOnCheckedChangeListener(null);
                if (mCurrentStatus == 101) {
                    holder1.mDeleteView.setVisibility(View.VISIBLE);
                    if (mDeleteItemList != null && mDeleteItemList.contains(position)) {
                        holder1.mDeleteView.setChecked(true);
                    } else {
                        holder1.mDeleteView.setChecked(false);
                    }
                } else {
                    holder1.mDeleteView.setVisibility(View.GONE);
                }
                if (mCurrentStatus == 100) {
                    holder1.mNumberView.setVisibility(View.VISIBLE);
                } else {
                    holder1.mNumberView.setVisibility(View.GONE);
                }
                // An entity with an empty id uses its path, otherwise its scale path; a null entry
                // leaves url empty, so the image, number and listeners are not set for that row.
                String url = "";
                if (mBitmapUrlList.get(position) != null) {
                    if (TextUtils.isEmpty(mBitmapUrlList.get(position).getId())) {
                        url = mBitmapUrlList.get(position).getPath();
                    } else {
                        url = mBitmapUrlList.get(position).getScalePath();
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    // Keeps a 3:4 width to height ratio, e.g. width 300 gives height 400.
                    int height = (int) ((float) sWidth / 3 * 4);
                    ViewGroup.LayoutParams layoutParams = holder1.mPicView.getLayoutParams();
                    layoutParams.width = sWidth;
                    layoutParams.height = height;
                    
                    // A url starting with http is loaded as a remote address, anything else as a
                    // local file.
                    if (url.startsWith("http")) {
                        ImageManager.getInstance().loadCenCrop(holder1.mPicView, url, sWidth, height);
                    } else {
                        ImageManager.getInstance().loadCenCrop(holder1.mPicView, new File(url), sWidth, height);
                    }
                    holder1.mNumberView.setText(String.valueOf(position + 1));
                    holder1.mDeleteView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (1 == AnalyticsEventsBridge.onCompoundButtonCheckedChange(compoundButton, b)) {
                                return;
                            }
                            if (b) {
                                // Uses getAdapterPosition at event time rather than the bound
                                // position, so the entry matches the row's current place after
                                // drags.
                                mDeleteItemList.add(holder1.getAdapterPosition());
                            } else {
                                mDeleteItemList.remove(holder1.getAdapterPosition());
                            }
                            mItemClickListener.clickDeleteButton(holder1.getAdapterPosition(), b);
                        }
                    });
                    holder.mPicView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                                return;
                            }
                            if (mCurrentStatus != 102) {
                                return;
                            }
                            // The cast needs the list held here to be an ArrayList; the fragment
                            // gets the row's current position and the editable flag and reports
                            // back through onBackWithEntity.
                            ShowPicturePhotoFragment photoFragment = ShowPicturePhotoFragment.newInstanceWithEntity((ArrayList<PictureEntity>) mBitmapUrlList
                                    , holder1.getAdapterPosition(), mIsEditable);
                            photoFragment.setPictureBack(SortPictureAdapter.this);
                            photoFragment.showMe();
                        }
                    });
                }
                break;
            case TYPE_FOOTER:
                // The footer text is the string resource formatted with the list size.
                holder.mPictureSize.setText(String.format(Locale.getDefault(),
                        holder.mPictureSize.getContext().getString(R.string.lib_photo_has_picture_size)
                        , mBitmapUrlList.size()));
                break;
            default:
                break;
        }
    }
    
    /**
     * Callbacks to the host: add-tile taps, checkbox changes with the row's adapter position, and
     * the viewer's return.
     */
    public interface OnItemClickListener {
        void clickAddButton(View view);
        void clickDeleteButton(int adapterPosition, boolean b);
        void onShowPictureBack();
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows only the add tile, and only when editable and not in status
        // 100 or 101.
        if (mBitmapUrlList == null || mBitmapUrlList.size() == 0) {
            return mIsEditable && mCurrentStatus != 100 && mCurrentStatus != 101 ? 1 : 0;
        }
        // Pictures are capped at Constant.MAX_PICTURE_COUNT rows; outside statuses 100 and 101 the
        // add tile and footer add 2, or just the footer adds 1 when not editable. E.g. 4 pictures,
        // editable, status 102 gives 6.
        if (mBitmapUrlList.size() < Constant.MAX_PICTURE_COUNT) {
            if (mCurrentStatus != 100 && mCurrentStatus != 101) {
                return mIsEditable ? mBitmapUrlList.size() + 2 : mBitmapUrlList.size() + 1;
            }
            return mBitmapUrlList.size();
        } else {
            if (mCurrentStatus != 100 && mCurrentStatus != 101) {
                return mIsEditable ? Constant.MAX_PICTURE_COUNT + 2 : Constant.MAX_PICTURE_COUNT + 1;
            }
            return Constant.MAX_PICTURE_COUNT;
        }
    }

    /**
     * Swipe dismissal leaves the list and rows unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * 更新页面的序号顺序
     * @param fromPosition
     * @param toPosition
     */
    private void changeViewNumber(int fromPosition, int toPosition) {
        // Relabels each row between the two positions, inclusive, with its one-based number;
        // moving 5 to 2 relabels positions 2 through 5 as 3 through 6.
        int startPosition = fromPosition < toPosition ? fromPosition : toPosition;
        int endPosition = startPosition + Math.abs(fromPosition - toPosition);
        for (int i = startPosition; i <= endPosition; i++) {
            SortPictureViewHolder viewHolder = (SortPictureViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
            viewHolder.mNumberView.setText(String.valueOf(i + 1));
        }
    }
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returns true to accept the move once the row, the visible numbers and the list all
        // reflect it.
        notifyItemMoved(fromPosition, toPosition);
        changeViewNumber(fromPosition, toPosition);
        changeDataPosition(fromPosition, toPosition);
        return true;
    }
    
    private void changeDataPosition(int fromPosition, int toPosition) {
        // Remove then insert at toPosition; for one-step moves this is a swap, e.g. [A,B,C] moving
        // 0 to 1 gives [B,A,C].
        PictureEntity entity = mBitmapUrlList.get(fromPosition);
        mBitmapUrlList.remove(fromPosition);
        mBitmapUrlList.add(toPosition, entity);
    }

    /**
     * String lists from the viewer are ignored; only onBackWithEntity updates the adapter.
     */
    @Override
    public void onBackWithBitmap(List<String> bitmapUrlList) {
    }

    @Override
    public void onBackWithEntity(List<PictureEntity> list) {
        // Takes the returned list itself as the new data, so later reorders and deletions act on
        // it.
        mBitmapUrlList = list;
        notifyDataSetChanged();
        mItemClickListener.onShowPictureBack();
    }
}

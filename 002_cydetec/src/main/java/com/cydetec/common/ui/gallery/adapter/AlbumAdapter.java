/*
 * Shows a grid of local image files for selection, each cell a square with a thumbnail and a
 * selected or unselected box icon. The list arrives through the rx Observer methods: onNext stores
 * it and onCompleted redraws, so nothing appears until completion. Binding loads the thumbnail
 * with Picasso, sets the box icon from the entity's checked flag and runs a slide-in animation.
 * Cell clicks reach the registered listener with the current position and entity, and updateItem
 * refreshes one entity in place.
 */
package com.cydetec.common.ui.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.cydetec.common.ui.R;
import com.cydetec.common.ui.gallery.entity.ImageEntity;
import com.cydetec.common.ui.gallery.fragment.OnItemClickListener;
import com.cydetec.common.ui.view.SquareLayout;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import rx.Observer;

public class AlbumAdapter extends RecyclerView.Adapter implements Observer<List<ImageEntity>> {
    private static final String TAG = AlbumAdapter.class.getSimpleName();
    private Context mContext;
    private List<ImageEntity> mData;
    private OnItemClickListener<ImageEntity> mItemClickListener;

    /**
     * Highest position that has started its enter animation; -1 lets position 0 qualify on the
     * first bind.
     */
    private int mLastAnimatedPosition = -1;
    /**
     * Set when any enter animation finishes; after that no cell is animated.
     */
    private boolean mAnimationsLocked;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast assumes every holder came from onCreateViewHolder below.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((ViewHolder) holder, i);
    }

    public AlbumAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<ImageEntity> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.common_ui_album_item_gallery, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 while mData is null, so binding only happens after onNext has set
        // it.
        ImageEntity imageItem = mData.get(position);
        bindValue(holder, position, imageItem);
        runEnterAnimation(holder.itemView, position);
    }

    private void bindValue(ViewHolder holder, int position, ImageEntity imageItem) {
        holder.mContainer.setTag(position);
        String thumbUrl = imageItem.getImagePath();
        if (thumbUrl != null) {
            Picasso picasso = Picasso.with(mContext);
            // Cancelling the request still pending for this recycled ImageView stops an earlier
            // item's image from landing late on this cell.
            picasso.cancelRequest(holder.mPic);
            // RGB_565 uses 2 bytes per pixel instead of 4, halving thumbnail memory; fit() waits
            // for the measured view size and centerCrop fills the square.
            picasso.load(new File(thumbUrl))
                    .placeholder(R.drawable.common_ui_icon_gridview_picture_normal)
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.common_ui_icon_gridview_picture_normal)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .centerCrop().fit()
                    .noFade()
                    .tag(mContext)
                    .into(holder.mPic);
        }
        // The box icon is set even when the path is null, so selection state always matches the
        // entity.
        holder.mSelectBox.setImageResource(imageItem.isChecked() ? R.drawable.common_ui_icon_album_selected : R.drawable.common_ui_icon_album_unselected);
    }

    private void runEnterAnimation(View view, int position) {
        // Example: positions 0 to 5 on the first layout each animate, with start delays of 0, 20,
        // up to 100 ms; a position at or below the last animated one, as when scrolling back, is
        // skipped.
        if (!mAnimationsLocked && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            // The view starts 100 pixels below its place and slides up to 0 over the system medium
            // animation time.
            ViewCompat.setTranslationY(view, 100);
            ViewCompat.animate(view)
                    .translationY(0)
                    .setStartDelay(position * 20)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(mContext.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                    .withLayer()
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            // This runs on the first finished animation, so items bound afterwards
                            // are never animated, even at new higher positions.
                            mAnimationsLocked = true;
                        }
                    });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SquareLayout mContainer;
        public ImageView mPic;
        public ImageView mSelectBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = (SquareLayout) itemView.findViewById(R.id.sl_container);
            mPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            mSelectBox = (ImageView) itemView.findViewById(R.id.iv_selectbox);
            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is handled only when the bridge returns something other than 1.
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        int position = getAdapterPosition();
                        // NO_POSITION occurs while the holder is being removed or before layout
                        // catches up with a data change; skipping it avoids mData.get(-1).
                        if (null != mItemClickListener && position != RecyclerView.NO_POSITION) {
                            mItemClickListener.onItemClick(position, mData.get(position), v);
                        }
                    }
                }
            });
        }
    }

    public void updateItem(ImageEntity imageItem) {
        // The item must already be in the list, matched by equals; otherwise indexOf gives -1 and
        // set throws IndexOutOfBoundsException.
        int pos = mData.indexOf(imageItem);
        mData.set(pos, imageItem);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onCompleted() {
        // Only completion redraws; onNext alone does not notify the RecyclerView.
        notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; mData keeps its current list.
        Log.e(TAG, e.toString());
    }

    @Override
    public void onNext(List<ImageEntity> imageItems) {
        // Kept by reference; a later onNext replaces it but shows only after onCompleted.
        mData = imageItems;
    }
}

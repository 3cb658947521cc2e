/*
 * Lists image folders, each with a cover thumbnail, name, image count and a selector icon shown
 * only for the checked folder. The list arrives through onNext, and only onCompleted redraws the
 * RecyclerView. Clicks pass the position stored at bind time and its folder to the registered
 * listener. updateItemData writes two folder entities back into the list and redraws everything.
 */
package com.cydetec.common.ui.gallery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.ui.R;
import com.cydetec.common.ui.gallery.entity.FolderEntity;
import com.cydetec.common.ui.gallery.fragment.OnItemClickListener;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import rx.Observer;

public class AlbumFolderAdapter extends RecyclerView.Adapter implements Observer<List<FolderEntity>> {
    private static final String TAG = AlbumFolderAdapter.class.getSimpleName();
    private Context mContext;
    private List<FolderEntity> mData;
    private OnItemClickListener<FolderEntity> mItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((ViewHolder) holder, i);
    }

    public AlbumFolderAdapter(Context context) {
        mContext = context;
    }

    /**
     * Each entity is written at the index of the element equal to it, so the list ends up holding
     * these exact instances, for example the previously and newly checked folders; both must
     * already be in the list, or indexOf gives -1 and set throws.
     */
    public void updateItemData(@NonNull FolderEntity oldEntity, @NonNull FolderEntity newEntity) {
        int oldpos = mData.indexOf(oldEntity);
        mData.set(oldpos, oldEntity);
        int newpos = mData.indexOf(newEntity);
        mData.set(newpos, newEntity);
        // A full redraw is used because the two positions may be anywhere in the list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<FolderEntity> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.common_ui_album_item_gallery_category, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // The container's tag holds the bound position; the click handler reads it back instead of
        // asking the holder for its adapter position.
        holder.mContainer.setTag(position);
        FolderEntity gallery = mData.get(position);

        holder.mCategoryName.setText(gallery.getFolderName());
        // Appending an empty string makes the count a String, so the String overload of setText is
        // used.
        holder.mCategoryPicNum.setText(gallery.getImageCount() + "");
        // GONE rather than INVISIBLE takes the selector out of the layout for unchecked folders.
        holder.mCategorySelector.setVisibility(gallery.isChecked() ? View.VISIBLE : View.GONE);

        String thumbUrl = gallery.getThumbPath();
        if (thumbUrl != null) {
            Picasso picasso = Picasso.with(mContext);
            // Cancelling the pending request for this recycled ImageView stops an earlier folder's
            // cover from arriving late; unlike the image grid, no RGB_565 config is set, so covers
            // decode in Picasso's default format.
            picasso.cancelRequest(holder.mCategoryCover);
            picasso.load(new File(thumbUrl))
                    .placeholder(R.drawable.common_ui_icon_gridview_picture_normal)
                    .error(R.drawable.common_ui_icon_gridview_picture_normal)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .centerCrop().fit()
                    .noFade()
                    .tag(mContext)
                    .into(holder.mCategoryCover);
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mContainer;
        ImageView mCategoryCover;
        ImageView mCategorySelector;
        TextView mCategoryName;
        TextView mCategoryPicNum;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            mCategoryCover = (ImageView) itemView.findViewById(R.id.iv_category_cover);
            mCategorySelector = (ImageView) itemView.findViewById(R.id.iv_category_selector);
            mCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            mCategoryPicNum = (TextView) itemView.findViewById(R.id.tv_category_pic_num);
            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        // The cast unboxes the Integer stored by onBindViewHolder.
                        int position = (int) mContainer.getTag();
                        if (null != mItemClickListener) {
                            mItemClickListener.onItemClick(position, mData.get((position)), v);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCompleted() {
        // Only completion triggers a redraw; onNext just stores the list.
        notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the current list stays in place.
        Log.e(TAG, e.toString());
    }

    @Override
    public void onNext(List<FolderEntity> folderEntities) {
        // Stored by reference; a later onNext replaces the list but shows only after onCompleted.
        mData = folderEntities;
    }
}

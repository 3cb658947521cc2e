/*
 * Shows ImageItem entries as grid rows, each with a thumbnail and a select box. The list arrives
 * through the rx Observer methods: onNext only stores it, and onCompleted redraws. Items therefore
 * appear once the stream completes. bindValue first cancels any earlier Picasso request for the
 * holder. It then loads a local file straight into the ImageView, or loads a URL through a
 * per-holder Target that also enables or disables the select box. A tap on either view reads the
 * position stored in the row's tag and passes the matching item to the Callback.
 */
package com.cydetec.home.library.core.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.log.Logg;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.ImageItem;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class GalleryImageAdapter extends RecyclerView.Adapter
        implements Observer<List<ImageItem>> {

    private static final String TAG = GalleryImageAdapter.class.getSimpleName();

    private Context mContext;
    /**
     * Null until onNext delivers a list; getItemCount reports 0 until then.
     */
    List<ImageItem> mImageList;
    Callback mCallback;
    /**
     * Gives each holder one Target that is reused on every rebind, so the same object can be
     * cancelled later. Picasso holds Targets weakly, so this map also keeps them alive while a
     * load runs.
     */
    private Map<ViewHolder, Target> holderToTargetMap = new HashMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The analytics bridge sees each bind before it is handed to the typed overload.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        onBindViewHolder((ViewHolder) holder, position);
    }

    public interface Callback {
        void onItemClick(ImageItem photoEntity);
    }

    public GalleryImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.view_select_picture_griditem, parent, false));

    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list entry is picked by the bound position. The position written to the entry and
        // the row tag is the holder's adapter position.
        bindValue(holder, holder.getAdapterPosition(), mImageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mImageList != null ? mImageList.size() : 0;
    }

    @Override
    public void onCompleted() {
        // This is the only Observer callback that refreshes the view; a list from onNext shows up
        // only after completion.
        notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        Logg.e(TAG, Log.getStackTraceString(e));
    }

    @Override
    public void onNext(List<ImageItem> imageEntities) {
        mImageList = imageEntities;
    }

    private void bindValue(ViewHolder holder, int position, ImageItem entity) {
        entity.setNativePosition(position);
        // selectPhoto reads this tag back to find which item was tapped.
        holder.itemView.setTag(position);
        String imagePath = entity.getImagePath();
        String imageUrl = entity.getImageUrl();

        Picasso picasso = ImageUtil.getInstance(mContext);
        // Clears requests aimed at the ImageView and at this holder's Target, so a late URL load
        // cannot overwrite the row now bound to this holder.
        picasso.cancelRequest(holder.iv_pic);
        Target previousTarget = holderToTargetMap.get(holder);
        if (previousTarget != null) {
            picasso.cancelRequest(previousTarget);
        }
        // Restore the default states; a URL load below sets them again through its Target.
        holder.iv_pic.setClickable(true);
        holder.iv_selectbox.setVisibility(View.VISIBLE);
        holder.iv_selectbox.setClickable(true);
        // A local path takes priority over a URL when both are set. fit and centerCrop size the
        // file's image to the view.
        if (!TextUtils.isEmpty(imagePath)) {
            Drawable placeholder = mContext.getResources().getDrawable(R.drawable.icon_gridview_picture_normal);
            Drawable error = mContext.getResources().getDrawable(R.drawable.icon_gridview_picture_normal);
            picasso.load(new File(imagePath))
                    .placeholder(placeholder)
                    .error(error)
                    .centerCrop()
                    .fit()
                    .noFade()
                    .tag(mContext)
                    .into(holder.iv_pic);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            Target target = holderToTargetMap.get(holder);
            if (target == null) {
                target = new MyTarget(holder);
                holderToTargetMap.put(holder, target);
            }

            Drawable placeholder = mContext.getResources().getDrawable(R.drawable.img_default);
            // The placeholder also serves as the error image. On failure MyTarget hides the select
            // box and makes the picture unclickable, so the row cannot be selected.
            picasso.load(imageUrl)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .noFade()
                    .tag(mContext)
                    .into(target);
        } else {
            // With neither a path nor a URL, a default icon is shown and the select box stays
            // visible and clickable.
            holder.iv_pic.setImageResource(R.drawable.icon_gridview_picture_normal);
        }

        // The select-box icon follows the entity's selected flag on every bind, whichever loading
        // branch ran.
        holder.iv_selectbox.setImageResource(entity.isSelected() ?
                R.drawable.icon_chat_album_selected : R.drawable.icon_chat_album_unselected );
    }

    public void updateAndNotifyItems() {
        notifyDataSetChanged();
    }

    public void updateAndNotifyItem(ImageItem entity) {
        // entity must be in the list, found via ImageItem.equals; otherwise indexOf returns -1 and
        // set throws. The whole list is redrawn, not just one row.
        int position = mImageList.indexOf(entity);
        mImageList.set(position, entity);
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        @NonNull
        ImageView iv_pic;

        @BindView(R.id.iv_selectbox)
        @NonNull
        ImageView iv_selectbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_pic)
        @NonNull
        void onPhotoClicked() {
            selectPhoto();
        }

        @OnClick(R.id.iv_selectbox)
        @NonNull
        void onSelected() {
            selectPhoto();
        }

        /**
         * Both click handlers end up here. Nothing happens if no callback is set or the row has no
         * position tag yet.
         */
        private void selectPhoto() {
            Integer position = (Integer) itemView.getTag();
            if (mCallback != null && position != null) {
                mCallback.onItemClick(mImageList.get(position));
            }
        }
    }

    /**
     * Applies a URL load to one holder. While loading and after a failure, the picture is
     * unclickable and the select box is hidden and disabled. On success the bitmap is
     * centre-cropped and both views become usable again.
     */
    private static class MyTarget implements Target {
        private ViewHolder viewHolder;

        private MyTarget(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            viewHolder.iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.iv_pic.setImageBitmap(bitmap);
            viewHolder.iv_pic.setClickable(true);

            viewHolder.iv_selectbox.setVisibility(View.VISIBLE);
            viewHolder.iv_selectbox.setClickable(true);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            viewHolder.iv_pic.setImageDrawable(errorDrawable);
            viewHolder.iv_pic.setClickable(false);

            viewHolder.iv_selectbox.setVisibility(View.GONE);
            viewHolder.iv_selectbox.setClickable(false);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Picasso calls this with the placeholder before the load starts, so a freshly bound
            // URL row cannot be selected until it succeeds.
            viewHolder.iv_pic.setImageDrawable(placeHolderDrawable);
            viewHolder.iv_pic.setClickable(false);

            viewHolder.iv_selectbox.setVisibility(View.GONE);
            viewHolder.iv_selectbox.setClickable(false);
        }
    }

}

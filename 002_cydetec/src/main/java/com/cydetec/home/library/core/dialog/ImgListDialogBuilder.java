/*
 * Shows a bottom dialog that lays out a list of icon-plus-caption cells in a grid of mSpanCount
 * columns, four by default. show() inflates the layout and wires a close button that reports
 * onCancel. It fills a RecyclerView through the private ImgListAdapter, whose cell clicks pass
 * back up through the adapter's own listener to ImgListDialogCallback.onItemClick. Either path
 * dismisses the dialog. The list is held by reference, not copied, and the adapter reads it when
 * cells are bound.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.FullyGridLayoutManager;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class ImgListDialogBuilder {
    private Context mContext;
    private List<ImgListDialogVo> mDataList;
    private ImgListDialogCallback mCallback;
    private String mTitle;
    /**
     * Column count handed to FullyGridLayoutManager; the two-argument constructor supplies 4.
     */
    private int mSpanCount;

    public ImgListDialogBuilder(Context context, List<ImgListDialogVo> dataList) {
        this(context, dataList, 4);
    }

    public ImgListDialogBuilder(Context context, List<ImgListDialogVo> dataList, int spanCount) {
        mContext = context;
        mDataList = dataList;
        mSpanCount = spanCount;
    }

    public ImgListDialogBuilder setImgListDialogCallback(ImgListDialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public ImgListDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public void show() {
        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_img_list, null);
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) mainView.findViewById(R.id.tv_title)).setText(mTitle);
        }
        mainView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (mCallback != null) {
                        mCallback.onCancel();
                    }
                    // Dismisses even when no callback is set, so the close button always closes
                    // the dialog.
                    dialog.dismiss();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.rl_img_list);
        FullyGridLayoutManager manager
                = new FullyGridLayoutManager(mContext, mSpanCount);
        recyclerView.setLayoutManager(manager);
        ImgListAdapter adapter = new ImgListAdapter(mContext, mDataList);
        // This listener must be set before cells are clicked, because the adapter calls it without
        // a null check; show() sets it right after creating the adapter.
        adapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ImgListDialogVo imgListDialogVo) {
                if (mCallback != null) {
                    // Receives the clicked cell's container view, its adapter position and the
                    // ImgListDialogVo bound at that position.
                    mCallback.onItemClick(view, position, imgListDialogVo);
                }
                // Any cell choice closes the dialog, so at most one item is reported per show().
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);


        dialog.setContentView(mainView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();

        DialogUtils.layoutDialogAtBottom(dialog);
    }

    public interface ImgListDialogCallback {
        void onCancel();

        void onItemClick(View view, int position, ImgListDialogVo imgListDialogVo);
    }

    /**
     * Binds each ImgListDialogVo to a cell view and forwards cell clicks, filtered through the
     * analytics bridge, to a single OnItemClickListener.
     */
    private static class ImgListAdapter extends RecyclerView.Adapter<ImgListAdapter.ViewHolder> {
        private Context mContext;
        private List<ImgListDialogVo> mDataList;
        private ImgListAdapter.OnItemClickListener mOnItemClickListener;


        public void setOnItemClickListener(ImgListAdapter.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position, ImgListDialogVo imgListDialogVo);
        }

        public ImgListAdapter(Context context, List<ImgListDialogVo> dataList) {
            mContext = context;
            mDataList = dataList;
        }

        @Override
        public ImgListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.dialig_bottom_img_list_item, parent, false);
            return new ImgListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImgListAdapter.ViewHolder holder, final int position) {
            // The analytics bridge is notified of every bind before the cell contents are set.
            AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
            final ImgListDialogVo item = mDataList.get(position);
            // imgRes must be a drawable resource id, because it goes straight to setImageResource.
            holder.mIvIcon.setImageResource(item.imgRes);
            holder.mTvDescribe.setText(item.describe);
            // A new click listener is attached on every bind, replacing the one from the cell's
            // previous item. The final position and item it captures are the ones bound this time.
            holder.mLlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        // A return of 1 from the bridge suppresses the item callback, and with it
                        // the dialog dismissal in the builder.
                        mOnItemClickListener.onItemClick(holder.mLlImg, position, item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero cells and leaves only the title and close button visible.
            return mDataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mIvIcon;
            public TextView mTvDescribe;
            public LinearLayout mLlImg;

            public ViewHolder(View itemView) {
                super(itemView);
                initView(itemView);
            }

            /**
             * Looks up the three views once per holder so binding does not repeat findViewById.
             */
            private void initView(View itemView) {
                mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
                mTvDescribe = (TextView) itemView.findViewById(R.id.tv_describe);
                mLlImg = (LinearLayout) itemView.findViewById(R.id.ll_img);
            }
        }

    }
}

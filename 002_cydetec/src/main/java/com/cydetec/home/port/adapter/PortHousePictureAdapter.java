/*
 * Feeds a RecyclerView from a list of ProspectListBean held by reference. Each item becomes an
 * item_port_house_picture view whose image is loaded center-cropped from imgUrl and whose text is
 * the item's title. A null list is shown as empty.
 */
package com.cydetec.home.port.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.port.model.PortMaterialDetailBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * The survey photos of a material on the publish page, in a horizontal list, each with its room.
 */
public class PortHousePictureAdapter extends RecyclerView.Adapter<PortHousePictureAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; changes the caller makes show up once the caller notifies this adapter.
     */
    private List<PortMaterialDetailBean.ProspectListBean> items;

    public PortHousePictureAdapter(Context context, List<PortMaterialDetailBean.ProspectListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_port_house_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The analytics bridge is told about each bind before the view is filled.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        PortMaterialDetailBean.ProspectListBean item = items.get(position);
        // The same default drawable is passed in both drawable arguments of loadCenterCrop.
        ImageUtil.loadCenterCrop(context, item.imgUrl, R.drawable.img_default, R.drawable.img_default, holder.pictureIv);
        holder.titleTv.setText(item.title);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the view stays empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the image and title views once per created item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureIv;
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            pictureIv = (ImageView) itemView.findViewById(R.id.house_item_display_iv);
            titleTv = (TextView) itemView.findViewById(R.id.tv_main_title);
        }
    }
}

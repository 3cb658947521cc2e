/*
 * Binds a list of material entries to cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout, and its ViewHolder looks up the child views once. onBindViewHolder fills those
 * views from the entry at the position and sets a click that routes to a web page carrying the
 * entry's detail URL. The analytics bridge is told about each bind and each click before the
 * adapter acts on it.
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
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.port.model.PortMainBean;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * The port home's newest materials, one card each in a horizontal list; a card opens the
 * material's page.
 */
public class PortMaterialAdapter extends RecyclerView.Adapter<PortMaterialAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's list reference as given, so changing that list needs a
     * RecyclerView notify call before the cards match it.
     */
    private List<PortMainBean.MaterialBean> items;

    public PortMaterialAdapter(Context context, List<PortMainBean.MaterialBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_port_material, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bridge is called before the views are filled, and its return value is not used here.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        final PortMainBean.MaterialBean item = items.get(position);
        ImageUtil.loadCenterCrop(context, item.prospectImage, R.drawable.img_default, R.drawable.img_default, holder.displayIv);
        // A card is flagged only when hasReward is exactly 1; any other value hides the flag with
        // GONE, so the flag takes no space.
        holder.flagTv.setVisibility(item.hasReward == 1 ? View.VISIBLE : View.GONE);
        holder.nameTv.setText(item.resblockName);
        // The counts and area are joined into one line; for example 3 bedrooms and 2 living rooms
        // start the text as 3室2厅, followed by the separator and the area as MathUtils.subZeroArea
        // returns it.
        holder.infoTv.setText(item.bedroomAmount + "室" + item.livingRoomAmount + "厅"
                + context.getString(R.string.cust_separator) + MathUtils.subZeroArea(String.valueOf(item.houseArea)) + "平");
        // The pair's key is shown in the price view and its value in the price-unit view.
        KeyVal price = MathUtils.getHousePriceKeyVal(1, item.housePrice);
        holder.priceTv.setText(price.key);
        holder.priceUnitTv.setText(price.value);
        // A fresh listener is set on every bind so a recycled card opens the entry it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the bridge returns something other than 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    Router.create("lianjiahome://web/compaign").with("url", item.detailUrl).navigate(context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no card is bound.
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView displayIv;
        TextView flagTv;
        TextView nameTv;
        TextView infoTv;
        TextView priceTv;
        TextView priceUnitTv;

        public ViewHolder(View itemView) {
            super(itemView);
            displayIv = (ImageView) itemView.findViewById(R.id.house_item_display_iv);
            flagTv = (TextView) itemView.findViewById(R.id.house_item_flag_iv);
            nameTv = (TextView) itemView.findViewById(R.id.house_item_name_tv);
            infoTv = (TextView) itemView.findViewById(R.id.house_item_info_one);
            priceTv = (TextView) itemView.findViewById(R.id.house_item_price_tv);
            priceUnitTv = (TextView) itemView.findViewById(R.id.house_item_price_unit);
        }
    }
}

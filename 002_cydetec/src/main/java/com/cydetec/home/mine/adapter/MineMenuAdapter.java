/*
 * List adapter for the mine menu. Each row shows the item's icon and title, and the red dot shows
 * only on the row whose title equals the mine_address string, and only when
 * MineAddressActivity.showRedPoint() returns true. Rows are reused through an ItemHolder stored in
 * the view's tag.
 */
package com.cydetec.home.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.ui.adapter.BaseListAdapter;
import com.cydetec.home.R;
import com.cydetec.home.library.core.model.login.ConfigItemInfoVo;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class MineMenuAdapter extends BaseListAdapter<ConfigItemInfoVo> {

    public MineMenuAdapter(Context context, List<ConfigItemInfoVo> data) {
        super(context);
        // The base list is filled once here from the given data.
        addAll(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder;
        // Only a new row is inflated and given a holder; a recycled row returns its holder from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        ConfigItemInfoVo item = getItem(position);
        holder.menuImg.setImageResource(item.imgRes);
        holder.menuTitle.setText(item.title);
        boolean showPoint = false;
        // The match is on display text, so the dot depends on the title being exactly equal to the
        // mine_address string.
        if (getContext().getString(R.string.mine_address).equals(item.title)) {
            showPoint = MineAddressActivity.showRedPoint();
        }
        // INVISIBLE, not GONE, so the dot keeps its space in the layout when hidden; it is reset
        // on every call so recycled rows do not keep a stale dot.
        holder.redPoint.setVisibility(showPoint ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding class.
     */
    public static class ItemHolder {
        @BindView(R.id.iv_menu_img)
        ImageView menuImg;
        @BindView(R.id.tv_menu_title)
        TextView menuTitle;
        @BindView(R.id.v_red_point)
        View redPoint;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

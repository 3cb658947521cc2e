/*
 * Adapter for a house detail's feature and configuration section: each outer row shows a group
 * name and a nested RecyclerView of that group's entries. bindView caches a ViewHolder in the view
 * tag, then builds a fresh HouseDetailMoreInfoAdapter over item.rows on every bind. The inner
 * adapter lays each entry out as one or two name/value pairs, rendering values as HTML. The outer
 * adapter hides the divider under the last group.
 */
package com.cydetec.home.house.adapter.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HouseDetailMoreVo;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * 特色与配置Adapter
 */
public class HouseDetailMoreAdapter extends ResourceListAdapter<HouseDetailMoreVo> {


    public HouseDetailMoreAdapter(Context context) {
        super(context, R.layout.house_source_detail_more_item);
    }

    @Override
    public void bindView(View convertView, int position, HouseDetailMoreVo item) {

        // Recycled rows keep their holder in the view tag, so the findViewById lookups run only
        // the first time a row view is bound.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.nameTv.setText(item.name);

        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the previous group's entries.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HouseDetailMoreInfoAdapter adapter = new HouseDetailMoreInfoAdapter(mContext, item.rows);
        holder.recyclerView.setAdapter(adapter);

        // Only the last group hides its bottom divider; with 3 groups, position 2 gets GONE while
        // positions 0 and 1 show it.
        if (position == getCount() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    private static class ViewHolder {

        TextView nameTv;
        RecyclerView recyclerView;
        LinearLayout bottomDivider;

        private ViewHolder(View rootView) {
            nameTv = (TextView) rootView.findViewById(R.id.house_detail_more_item_name_tv);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.house_detail_more_item_info_recyclerview);
            bottomDivider = (LinearLayout) rootView.findViewById(R.id.bottom_divider);
        }
    }

    /**
     * Binds the entries of one group; each entry holds a list of one or two Row pairs shown side
     * by side.
     */
    static class HouseDetailMoreInfoAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<HouseDetailMoreVo.Item> items;

        public HouseDetailMoreInfoAdapter(Context context, List<HouseDetailMoreVo.Item> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.house_source_detail_more_info_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // Reports the bind to the analytics bridge, then delegates to the typed overload
            // below.
            AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
            onBindViewHolder((ViewHolder) holder, i);
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            // Looks up the entry by getAdapterPosition rather than the passed position.
            HouseDetailMoreVo.Item item = items.get(holder.getAdapterPosition());

            List<HouseDetailMoreVo.Item.Row> list = item.list;
            // Only a list of exactly two rows shows the second pair; any other size hides it, so
            // with three rows the second and third are not shown.
            if (list.size() == 2) {
                ViewGroup itemView = (ViewGroup) holder.itemView;
                // Relies on the item layout placing the second name/value pair as the item view's
                // second child.
                View child = itemView.getChildAt(1);
                child.setVisibility(View.VISIBLE);

                HouseDetailMoreVo.Item.Row row2 = list.get(1);
                holder.name2.setText(row2.name + "：");
                // Values go through Html.fromHtml, so markup in value is rendered rather than
                // shown as text.
                holder.value2.setText(Html.fromHtml(row2.value));
            } else {
                ((ViewGroup) holder.itemView).getChildAt(1).setVisibility(View.GONE);
            }

            // The first row is read on every bind, so list must hold at least one Row.
            HouseDetailMoreVo.Item.Row row = list.get(0);
            holder.name1.setText(row.name + "：");
            holder.value1.setText(Html.fromHtml(row.value));

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so a group without rows binds no entries.
            return items != null ? items.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name1;
            private TextView value1;
            private TextView name2;
            private TextView value2;

            public ViewHolder(View itemView) {
                super(itemView);
                name1 = (TextView) itemView.findViewById(R.id.house_detail_more_item_info_name1);
                value1 = (TextView) itemView.findViewById(R.id.house_detail_more_item_info_value1);
                name2 = (TextView) itemView.findViewById(R.id.house_detail_more_item_info_name2);
                value2 = (TextView) itemView.findViewById(R.id.house_detail_more_item_info_value2);
            }
        }
    }
}

/*
 * Binds house showing records to list rows. Each row nests a RecyclerView that lists the
 * companions of that showing. bindView caches a ViewHolder in the row's tag and writes the time,
 * the feedback, and the showing user's name and organization. The mark view appears only when the
 * mark is non-empty. When companions is null or empty, an empty-state text replaces the nested
 * list. Otherwise a new LinearLayoutManager and AgentInfoAdapter are attached on each bind, so a
 * recycled row shows only the current record's companions.
 */
package com.cydetec.home.house.adapter.detail.show;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HouseShowVo;
import com.cydetec.home.library.core.base.ResourceListAdapter;

import java.util.List;

public class HouseShowAdapter extends ResourceListAdapter<HouseShowVo> {


    public HouseShowAdapter(Context context) {
        super(context, R.layout.house_source_show_item);
    }

    @Override
    public void bindView(View view, int position, HouseShowVo info) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = ViewHolder.create(view);
            view.setTag(viewHolder);
        }
        viewHolder.timeTv.setText(info.showingTime);
        viewHolder.feedbackTv.setText(info.feedback);
        // info.showingUser must be non-null here, since both its name and orgName are read without
        // a check.
        viewHolder.nameTv.setText(info.showingUser.name);
        viewHolder.organizationTv.setText(info.showingUser.orgName);
        if (TextUtils.isEmpty(info.mark)) {
            viewHolder.markView.setVisibility(View.GONE);
        } else {
            viewHolder.markView.setVisibility(View.VISIBLE);
            viewHolder.markView.setText(info.mark);
        }
        // A null list and an empty list are treated alike and both show the empty-state text.
        if (info.companions == null || info.companions.size() == 0) {
            viewHolder.agentEmptyTv.setVisibility(View.VISIBLE);
            viewHolder.agentRecyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.agentEmptyTv.setVisibility(View.GONE);
            viewHolder.agentRecyclerView.setVisibility(View.VISIBLE);
            // Disabling nested scrolling keeps the inner list from scrolling on its own inside the
            // outer list. Auto-measure lets the inner list size itself to all of its rows.
            viewHolder.agentRecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setAutoMeasureEnabled(true);
            viewHolder.agentRecyclerView.setLayoutManager(linearLayoutManager);
            // A fresh adapter per bind replaces whatever companions a recycled row showed before.
            AgentInfoAdapter agentInfoAdapter = new AgentInfoAdapter(mContext, info.companions);
            viewHolder.agentRecyclerView.setAdapter(agentInfoAdapter);
        }
    }

    /**
     * Lists one companion per row, showing the companion's name and organization, for the nested
     * RecyclerView inside a showing row.
     */
    private static class AgentInfoAdapter extends RecyclerView.Adapter<AgentInfoAdapter.ViewHolder> {

        private Context context;
        private List<HouseShowVo.AgentInfo> items;

        AgentInfoAdapter(Context context, List<HouseShowVo.AgentInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.house_source_showing_agent_item, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The companion is read at the holder's adapter position, while the last-row check
            // below uses the position argument.
            HouseShowVo.AgentInfo agentInfo = items.get(holder.getAdapterPosition());
            holder.nameTv.setText(agentInfo.name);
            holder.organizationTv.setText(agentInfo.orgName);
            // The last companion gets no extra spacing. Every other row gets a bottom margin of
            // margin_1, so with 3 companions only positions 0 and 1 receive it.
            if (position == getItemCount() - 1)
                return;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_1);
        }

        @Override
        public int getItemCount() {
            // A null companion list counts as empty.
            return items != null ? items.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView nameTv;
            private TextView organizationTv;

            public ViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.house_showing_agent_item_name_tv);
                organizationTv = itemView.findViewById(R.id.house_showing_item_agent_organization_tv);
            }
        }
    }

    /**
     * Holds the seven views of a showing row. create is a static factory around the constructor.
     */
    private static class ViewHolder {
        static ViewHolder create(View rootView) {
            return new ViewHolder(rootView);
        }

        public ViewHolder(View rootView) {
            timeTv = rootView.findViewById(R.id.house_show_item_time_tv);
            feedbackTv = rootView.findViewById(R.id.house_show_item_feedback_tv);
            nameTv = rootView.findViewById(R.id.house_show_item_name_tv);
            organizationTv = rootView.findViewById(R.id.house_show_item_organization_tv);
            agentEmptyTv = rootView.findViewById(R.id.house_show_item_agent_empty_tv);
            markView = rootView.findViewById(R.id.show_mark_view);
            agentRecyclerView = rootView.findViewById(R.id.house_show_item_agent_recyclerview);
        }

        private TextView timeTv;
        private TextView feedbackTv;
        private TextView nameTv;
        private TextView organizationTv;
        private TextView agentEmptyTv;
        private TextView markView;
        private RecyclerView agentRecyclerView;
    }
}

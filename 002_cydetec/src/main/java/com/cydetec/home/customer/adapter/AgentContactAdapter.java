/*
 * Shows a list of contact entries, each with a round avatar, a name and a line joining company and
 * position, and hands the tapped entry back to the calling screen. The host passes its Context,
 * then supplies rows through updateItems; until then the count is zero and nothing is bound. A tap
 * puts the entry under the extra key "data", sets RESULT_OK and finishes the screen, so the
 * context must be an Activity started for a result.
 */
package com.cydetec.home.customer.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class AgentContactAdapter extends RecyclerView.Adapter<AgentContactAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and, cast to Activity, to return the selection; a non-Activity
     * context makes a tap throw ClassCastException.
     */
    private Context context;
    private List<MineContactBean> items;

    public AgentContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agent_select, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        MineContactBean item = items.get(position);
        ImageUtil.loadImageCircle(context, item.headImg, R.drawable.ic_avatar, R.drawable.ic_avatar,
                holder.avatorIv);
        holder.nameTv.setText(item.userName);
        // Joined with a middle dot; a null company or position shows as the text "null", e.g.
        // "X·null".
        holder.infoTv.setText(item.compName + "·" + item.position);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click action runs only when the analytics bridge returns a value other than
                // 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    Intent intent = new Intent();
                    intent.putExtra("data", item);
                    ((Activity)context).setResult(Activity.RESULT_OK, intent);
                    ((Activity)context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView avatorIv;
        TextView nameTv, infoTv;
        ImageView phoneIv;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatorIv = itemView.findViewById(R.id.mine_contact_avator_iv);
            nameTv = itemView.findViewById(R.id.mine_contact_name_tv);
            infoTv = itemView.findViewById(R.id.mine_contact_info_tv);
        }
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must refresh it for
     * new rows to appear.
     */
    public void updateItems(List<MineContactBean> items) {
        this.items = items;
    }
}

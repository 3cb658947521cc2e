/*
 * Draws a row of tabs from a list of ItemBean shared with its caller and changes their selected
 * and redPoint flags in place. A tap marks only the tapped tab as selected, clears its red point,
 * redraws the tabs and then tells the listener. Clearing a red point also stores false under the
 * state's tag in SPManager and posts RefreshAdressRedPointEvent on the default EventBus. The
 * constructor clears the point of any tab that arrives selected, so the first tab shown loses its
 * point at once.
 */
package com.cydetec.home.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.home.mine.bean.RefreshAdressRedPointEvent;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The state tabs of the address applications. One tab is selected; a tab's red point (set by a
 * push for its state) is cleared, in SPManager too, once the tab is selected.
 */
public class MineAddressTabsAdapter extends RecyclerView.Adapter<MineAddressTabsAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list itself, not a copy, so flags changed here are visible to the caller.
     */
    private final List<ItemBean> mItems;
    /**
     * Optional; while it is null, taps only update the tabs.
     */
    private OnRvItemClickListener mListener;

    public MineAddressTabsAdapter(Context context, List<ItemBean> items) {
        mContext = context;
        mItems = items;
        // If several items arrive selected, each of them has its red point cleared.
        for (ItemBean item : items) {
            if (item.selected) {
                clearRedPoint(item);
            }
        }
    }

    public void setOnRVItemClickListener(OnRvItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_address_tab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        final ItemBean item = mItems.get(position);
        holder.name.setText(item.state.name);
        // The selected tab gets the main colour text and a visible indicator; INVISIBLE rather
        // than GONE keeps the space of the indicator and the red point reserved.
        holder.name.setTextColor(mContext.getResources().getColor(item.selected ? R.color.main_orange : R.color.main_text));
        holder.indicator.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.redPoint.setVisibility(item.redPoint ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics bridge means the tap changes nothing.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Exactly one tab ends up selected, matched by reference to the tapped item.
                for (ItemBean other : mItems) {
                    other.selected = other == item;
                }
                // Cleared before the listener runs, so the listener already sees the tab without
                // its point.
                clearRedPoint(item);
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private void clearRedPoint(ItemBean item) {
        // Nothing is saved or posted when the tab had no red point, so repeated taps do no extra
        // work.
        if (item.redPoint) {
            item.redPoint = false;
            // The state's tag is the preference key under which false is stored.
            SPManager.getInstance().save(item.state.tag, false);
            // Mine's menu shows the red point while any state has one.
            EventBus.getDefault().post(new RefreshAdressRedPointEvent());
        }
    }

    public interface OnRvItemClickListener {
        void onItemClick(ItemBean itemBean);
    }

    public static class ItemBean {
        public MineAddressActivity.ApplyState state;
        public boolean selected;
        public boolean redPoint;

        public ItemBean(MineAddressActivity.ApplyState state, boolean selected, boolean redPoint) {
            this.state = state;
            this.selected = selected;
            this.redPoint = redPoint;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View redPoint;
        View indicator;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_tab_name);
            redPoint = itemView.findViewById(R.id.v_tab_red_point);
            indicator = itemView.findViewById(R.id.v_tab_indicator);
        }
    }
}

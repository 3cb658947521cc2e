package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerSuggestionBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * Broker suggestions of the manager's customer search. Tapping a row hands its broker to the
 * callback.
 */
public class CustomerSuggestionAdapter extends RecyclerView.Adapter<CustomerSuggestionAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until updateItems is called. getItemCount reports 0 in that case.
     */
    private List<CustomerSuggestionBean.ListBean> items;
    private Callback callback;

    public CustomerSuggestionAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        final CustomerSuggestionBean.ListBean item = items.get(position);
        holder.nameTv.setText(item.name);
        // The listener is replaced on every bind, so a recycled row reports the broker it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this) && callback != null) {
                    callback.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.customer_suggestion_name_tv);
        }
    }

    /**
     * Does not notify the adapter, so the caller must call notifyDataSetChanged afterwards.
     */
    public void updateItems(List<CustomerSuggestionBean.ListBean> items) {
        this.items = items;
    }

    public interface Callback {
        void onItemClick(CustomerSuggestionBean.ListBean item);
    }
}

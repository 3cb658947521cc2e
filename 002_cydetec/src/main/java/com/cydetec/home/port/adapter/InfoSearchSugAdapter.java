/*
 * Shows plain strings as search suggestion rows inflated from item_info_search_sug. bindView
 * creates a ViewHolder on a row view's first use and keeps it in the view's tag, so recycled rows
 * skip the lookups, then writes the string into the title text.
 */
package com.cydetec.home.port.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;

public class InfoSearchSugAdapter extends ResourceListAdapter<String> {
    public InfoSearchSugAdapter(Context context) {
        super(context, R.layout.item_info_search_sug);
    }

    @Override
    public void bindView(View convertView, int position, String item) {
        ViewHolder holder;
        // A null tag means this row view has not been bound before; later binds of the same view
        // reuse the holder stored here.
        if (convertView.getTag() == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvMainTitle.setText(item);
    }

    static class ViewHolder {
        @BindView(R.id.tv_main_title)
        TextView mTvMainTitle;
        @BindView(R.id.divider)
        ImageView mDivider;

        /**
         * ButterKnife fills the annotated fields from the row view; the divider is bound but this
         * adapter never changes it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

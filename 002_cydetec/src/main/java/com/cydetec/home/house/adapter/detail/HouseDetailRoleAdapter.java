/*
 * RecyclerView adapter listing the people tied to a house detail, one row each with avatar, role,
 * name, organization, a phone button and an IM button. The list is fixed at construction, and each
 * bind reads its Role by adapter position, loads the avatar as a circle and wires the click
 * listeners. The phone button starts a call through ContactUtil when the role has a mobile number.
 * The divider is hidden on the last row.
 */
package com.cydetec.home.house.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HouseDetailVo;
import com.cydetec.home.library.core.util.ContactUtil;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class HouseDetailRoleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null is allowed and counts as an empty list in getItemCount.
     */
    private List<HouseDetailVo.Role> items;

    public HouseDetailRoleAdapter(Context context, List<HouseDetailVo.Role> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.house_source_detail_role_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Reports the bind to the analytics bridge, then casts to this adapter's ViewHolder, which
        // onCreateViewHolder always creates.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the phone click listener below can read role.mobile when it fires.
        final HouseDetailVo.Role role = items.get(holder.getAdapterPosition());

        String avatarUrl = role.avatar;
        ImageView avatorIv = holder.avatorIv;
        ImageUtil.loadImageCircle(context, avatarUrl, R.drawable.ic_avatar, R.drawable.ic_avatar, avatorIv);
        avatorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEventsBridge.onViewClick(v, this);
            }
        });

        holder.typeTv.setText(role.role);
        holder.nameTv.setText(role.name);

        // The organization is appended after a separator only when present; the else branch clears
        // text left over from a recycled row.
        if (!TextUtils.isEmpty(role.orgName)) {
            holder.orgTv.setText(" · " + role.orgName);
        } else {
            holder.orgTv.setText("");
        }

        holder.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call proceeds only when the bridge returns something other than 1 and a
                // mobile number exists.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (role.mobile != null) {
                        ContactUtil.goToCall(context, role.mobile);
                    }
                }
            }
        });

        holder.imIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEventsBridge.onViewClick(v, this);
            }
        });

        // With 4 roles only position 3 hides its divider; INVISIBLE keeps the divider's space, so
        // every row keeps the same height.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatorIv;
        private TextView typeTv;
        private TextView nameTv;
        private TextView orgTv;
        private ImageView phoneIv;
        private ImageView imIv;
        private View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            avatorIv = (ImageView) itemView.findViewById(R.id.house_detail_role_avator_iv);
            typeTv = (TextView) itemView.findViewById(R.id.house_detail_role_type_tv);
            nameTv = (TextView) itemView.findViewById(R.id.house_detail_role_name_tv);
            orgTv = (TextView) itemView.findViewById(R.id.house_detail_role_org_tv);
            phoneIv = (ImageView) itemView.findViewById(R.id.house_detail_role_phone_iv);
            imIv = (ImageView) itemView.findViewById(R.id.house_detail_role_im_iv);
            divider = itemView.findViewById(R.id.house_detail_role_divider);
        }
    }
}

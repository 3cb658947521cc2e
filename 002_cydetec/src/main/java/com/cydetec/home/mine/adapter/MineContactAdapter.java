/*
 * RecyclerView adapter listing contacts, each row with an avatar, a name, and the company and
 * position joined by a middle dot. Tapping a row's phone icon opens a confirmation dialog, and
 * confirming calls the contact's mobile through HouseContactHelper. The list is supplied through
 * updateItems, which only stores the reference; nothing in this class calls a notify method.
 */
package com.cydetec.home.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.utils.HouseContactHelper;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class MineContactAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, loading images, building the dialog and placing the call.
     */
    private Context context;
    /**
     * Null until updateItems is called; getItemCount reports 0 in that case.
     */
    private List<MineContactBean> items;

    public MineContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_contact_list_item, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reports the bind to the analytics bridge, then casts and delegates to the typed overload
        // below.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        onBindViewHolder((ViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listeners created below can read this row's mobile.
        final MineContactBean item = items.get(position);
        // Passes ic_avatar for both drawable arguments of the circular image load.
        ImageUtil.loadImageCircle(context,item.headImg,R.drawable.ic_avatar,R.drawable.ic_avatar,holder.avatorIv);
        holder.nameTv.setText(item.userName);
        // String concatenation turns a null company or position into the text "null".
        holder.infoTv.setText(item.compName + "·" + item.position);
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row calls the right number.
        holder.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                    MyAlertDialog dialog = new MyAlertDialog(context);
                    dialog.setTitleChain("是否拨打")
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // The call is placed only when the bridge does not return 1;
                                    // the cancel button uses the same gate before dismissing.
                                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                        HouseContactHelper.gotoCallPhone(context,item.mobile);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the four row views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatorIv;
        TextView nameTv;
        TextView infoTv;
        ImageView phoneIv;

        public ViewHolder(View itemView) {
            super(itemView);
            avatorIv = (ImageView)itemView.findViewById(R.id.mine_contact_avator_iv);
            nameTv = (TextView)itemView.findViewById(R.id.mine_contact_name_tv);
            infoTv = (TextView)itemView.findViewById(R.id.mine_contact_info_tv);
            phoneIv = (ImageView)itemView.findViewById(R.id.mine_contact_phone_iv);
        }
    }

    /**
     * Replaces the list reference without copying it and without notifying the RecyclerView.
     */
    public void updateItems(List<MineContactBean> items){
        this.items = items;
    }
}

/*
 * Static entry points that instrumented click and adapter callbacks call into. Each of the four
 * click methods returns 2 without dispatching when a required argument is null. Otherwise it
 * returns whatever AnalyticsEventDispatcher reports for that event type. The two adapter methods
 * return nothing and forward to PageDataManager, which keeps item data per activity.
 */
package com.cydetec.sdk.analytics.gradle;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.dependency.HookResult;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

/**
 * 供ASM插桩调用的入口，将各类点击事件转发给埋点SDK处理。
 * <p>
 * 此类及其方法均为public，并且不能被混淆！
 */
public class AnalyticsEventsBridge {
    private static final String TAG = "AnalyticsEventsBridge";

    /**
     * 用于ASM插桩，处理控件点击事件。
     */
    @HookResult
    public static int onViewClick(@Nullable View v, @NonNull View.OnClickListener fakeOnClickListener) {
        // Results are marked @HookResult; each click method in this class returns 2 for a null
        // argument.
        if (v == null) {
            return 2;
        } else {
            return AnalyticsEventDispatcher.getInstance().onViewClickEvent(v, fakeOnClickListener);
        }
    }

    /**
     * 用于ASM插桩，处理列表条目的点击事件。
     */
    @HookResult
    public static int onItemClick(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
        // Both the adapter view and the clicked item view are required; position and id are
        // forwarded exactly as received.
        if (view == null || parent == null) {
            return 2;
        } else {
            return AnalyticsEventDispatcher.getInstance().onListItemClickEvent(parent, view, position, id);
        }
    }

    /**
     * 用于ASM插桩，处理Checkbox、Toggle等的点击事件。
     */
    @HookResult
    public static int onCompoundButtonCheckedChange(@Nullable CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return 2;
        } else {
            return AnalyticsEventDispatcher.getInstance().onCompoundButtonCheckedChange(buttonView, isChecked);
        }
    }

    /**
     * 用于ASM插桩，处理弹框按钮点击事件。
     */
    @HookResult
    public static int onDialogButtonClick(@Nullable DialogInterface dialog, int which) {
        if (dialog == null) {
            return 2;
        } else {
            return AnalyticsEventDispatcher.getInstance().onDialogButtonClick(dialog, which);
        }
    }

    /**
     * 用于ASM插桩，处理ListView中adapter的getView事件
     */
    public static void onListAdapterGetView(@NonNull Adapter adapter, @Nullable ViewGroup parentView, final int position) {
        // Without a parent view no activity can be found for the item, so the call is logged and
        // dropped.
        if (parentView == null) {
            Logg.d(TAG, "parentView is null, skip. adapter: %s", AnalyticsTools.getClassName(adapter));
            return;
        }

        PageDataManager.getInstance().onListAdapterGetView(adapter, parentView, position);
    }

    /**
     * 用于ASM插桩，处理RecyclerView中adapter的onBindViewHolder事件
     */
    public static void onBindViewHolder(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                        @NonNull RecyclerView.ViewHolder holder, int position) {
        // No null guard here, because PageDataManager reads holder.itemView directly to find the
        // activity.
        PageDataManager.getInstance().onBindViewHolder(adapter, holder, position);
    }
}

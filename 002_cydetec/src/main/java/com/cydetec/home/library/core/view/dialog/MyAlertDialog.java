/*
 * An alert dialog configured builder-style. Each setter stores its value in one AlertDialogInfo
 * and returns the dialog for chaining. onCreate reads that holder once, in a fixed order: icon,
 * buttons, title and message, list, then custom view. Each section is hidden when its data is
 * absent, so values set after the dialog has been created are not applied by the shown code. show
 * and dismiss do nothing while the owning activity is finishing. Button and row taps optionally
 * auto-dismiss and then report back through DialogInterface.OnClickListener callbacks.
 */
package com.cydetec.home.library.core.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Arrays;
import java.util.List;

public class MyAlertDialog extends SafeDialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Governs only the positive button and list rows; the negative button always cancels.
     */
    private boolean isAutoDismiss = true;

    public MyAlertDialog(Context context) {
        super(context, R.style.dialog);
    }

    public MyAlertDialog(Activity activity, Context context) {
        // A null context falls back to the activity's base context. The platform's full Theme
        // style is used instead of R.style.dialog.
        super(context==null?activity.getBaseContext():context, android.R.style.Theme);
    }

    /**
     * Initialized before any constructor body runs, despite being declared after the constructors,
     * so setters called right after construction never see null.
     */
    private AlertDialogInfo mAlertDialogInfo = new AlertDialogInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_dialog_alert);

        // init
        initIcon(mAlertDialogInfo);
        // Order matters: initListDialog reads the icon's visibility, so initIcon must run before
        // it.
        initButton(mAlertDialogInfo);
        initMessageDialog(mAlertDialogInfo);
        initListDialog(mAlertDialogInfo);
        initCustomViewDialog(mAlertDialogInfo);
    }

    @Override
    public void show() {
        // Skipping show on a finishing activity avoids attaching a window to an activity that is
        // going away.
        if (!isActivityFinish()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (!isActivityFinish()) {
            super.dismiss();
        }
    }

    /**
     * Dialog's context may be the activity itself or a ContextThemeWrapper around it. Activity is
     * tested first because an Activity is also a ContextThemeWrapper, and only one wrapping level
     * is unwrapped.
     */
    private boolean isActivityFinish() {
        Context context = getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }
        } else if (context instanceof ContextThemeWrapper) {
            Context tmpContext = ((ContextThemeWrapper) context).getBaseContext();
            if (tmpContext instanceof Activity) {
                if (((Activity) tmpContext).isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initCustomViewDialog(AlertDialogInfo alertDialogInfo) {
        LinearLayout ll_view_container = (LinearLayout) findViewById(R.id.ll_view_container);
        ll_view_container.setVisibility(View.VISIBLE);

        // A layout resource takes precedence: if both layoutResId and view are set, the View is
        // ignored.
        if (alertDialogInfo.layoutResId > 0) {
            initLayoutDialog(alertDialogInfo, ll_view_container);
        } else if (alertDialogInfo.view != null) {
            initViewLayout(alertDialogInfo, alertDialogInfo.view, ll_view_container);
        } else {
            ll_view_container.setVisibility(View.GONE);
        }
    }

    private void initListDialog(AlertDialogInfo alertDialogInfo) {
        ListView lv_content = (ListView) findViewById(R.id.lv_content);
        lv_content.setVisibility(View.VISIBLE);

        if (alertDialogInfo.items == null && alertDialogInfo.adapter == null) {
            lv_content.setVisibility(View.GONE);
        } else {
            // items wins over adapter when both are set, even if setAdapter was called later.
            if (alertDialogInfo.items != null) {
                initItemDialog(alertDialogInfo, lv_content);
            } else if (alertDialogInfo.adapter != null) {
                initAdapterDialog(alertDialogInfo, alertDialogInfo.adapter, lv_content);
            }
            // The horizontal divider is hidden with the icon only when a list is shown. Without a
            // list, the divider keeps its layout visibility.
            if (findViewById(R.id.iv_icon).getVisibility() == View.GONE) {
                findViewById(R.id.iv_divider_horizontal).setVisibility(View.GONE);
            }
        }
    }

    public void setAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
    }

    private void initMessageDialog(AlertDialogInfo alertDialogInfo) {
        LinearLayout ll_message_container = (LinearLayout) findViewById(R.id.ll_message_container);
        boolean hasTitle = initSubTitle(mAlertDialogInfo);
        boolean hasMessage = initMessage(mAlertDialogInfo);
        // The container is hidden only when neither a title nor a message is set. Either one alone
        // keeps it visible.
        if (!hasTitle && !hasMessage) {
            ll_message_container.setVisibility(View.GONE);
        } else {
            ll_message_container.setVisibility(View.VISIBLE);
        }
    }

    private void initItemDialog(AlertDialogInfo alertDialogInfo, ListView lv_content) {
        // Arrays.asList gives a fixed-size list backed by the items array, with no copy.
        List<CharSequence> data = Arrays.asList(alertDialogInfo.items);
        AlertListAdapter adapter = new AlertListAdapter(getContext());
        adapter.setDatas(data);
        initAdapterDialog(alertDialogInfo, adapter, lv_content);
    }

    private void initAdapterDialog(AlertDialogInfo alertDialogInfo, ListAdapter adapter, ListView lv_content) {
        lv_content.setAdapter(adapter);
        // Both the items path and the custom-adapter path route row taps to this class's
        // onItemClick.
        lv_content.setOnItemClickListener(this);
    }

    private void initLayoutDialog(AlertDialogInfo alertDialogInfo, LinearLayout ll_view_container) {
        // The layout is inflated without a parent, so its root layout params are not applied.
        // initViewLayout sets width to match parent and height to wrap content instead.
        View view = LayoutInflater.from(getContext()).inflate(alertDialogInfo.layoutResId, null);
        initViewLayout(alertDialogInfo, view, ll_view_container);
    }

    private void initViewLayout(AlertDialogInfo alertDialogInfo, View view, LinearLayout ll_view_container) {
        ll_view_container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initIcon(AlertDialogInfo alertDialogInfo) {
        ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
        // A value of 0 means "no icon" and leaves the ImageView as the layout declares it.
        if (alertDialogInfo.iconResId != 0) {
            iv_icon.setImageResource(alertDialogInfo.iconResId);
            iv_icon.setVisibility(View.VISIBLE);
        }
    }

    private boolean initSubTitle(AlertDialogInfo alertDialogInfo) {
        TextView tv_sub_title = (TextView) findViewById(R.id.tv_sub_title);
        if (alertDialogInfo.title != null) {
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(alertDialogInfo.title);
            return true;
        } else {
            tv_sub_title.setVisibility(View.GONE);
            return false;
        }
    }

    private boolean initMessage(AlertDialogInfo alertDialogInfo) {
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        if (alertDialogInfo.message != null) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(alertDialogInfo.message);
            // A color value of 0 keeps the layout's text color, so a fully transparent color
            // cannot be set this way.
            if (alertDialogInfo.msgColor != 0) {
                tv_content.setTextColor(alertDialogInfo.msgColor);
            }
            if (alertDialogInfo.messageRowHigh > 0) {
                // Used as a multiplier with no extra spacing. For example, 1.5 gives lines one and
                // a half times the normal height.
                tv_content.setLineSpacing(0, alertDialogInfo.messageRowHigh);
            }
            return true;
        } else {
            tv_content.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 设置每个button的背景和文字信息。
     */
    private void initButton(AlertDialogInfo alertDialogInfo) {
        TextView btn_sure = (TextView) findViewById(R.id.btn_sure);
        TextView btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        ImageView iv_divider_vertical = (ImageView) findViewById(R.id.iv_divider_vertical);
        // Counts the visible buttons; the count decides the divider and backgrounds in the switch
        // below.
        int buttonSize = 0;
        if (alertDialogInfo.positiveButtonText != null) {
            buttonSize++;
            btn_sure.setText(alertDialogInfo.positiveButtonText);
            btn_sure.setOnClickListener(this);
        } else {
            btn_sure.setVisibility(View.GONE);
        }
        if (alertDialogInfo.negativeButtonText != null) {
            buttonSize++;
            btn_cancel.setText(alertDialogInfo.negativeButtonText);
            btn_cancel.setOnClickListener(this);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        // With one button, the vertical divider goes and that button alone gets item_selector.
        // With two buttons (no case), the layout's divider and backgrounds stay.
        switch (buttonSize) {
            case 0:
                iv_divider_vertical.setVisibility(View.GONE);
                break;
            case 1:
                iv_divider_vertical.setVisibility(View.GONE);
                if (btn_sure.getVisibility() == View.VISIBLE) {
                    btn_sure.setBackgroundResource(R.drawable.item_selector);
                }
                if (btn_cancel.getVisibility() == View.VISIBLE) {
                    btn_cancel.setBackgroundResource(R.drawable.item_selector);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (1==AnalyticsEventsBridge.onViewClick(v, this)){
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_sure) {
            // Dismissing happens before the listener runs, so the listener sees an
            // already-dismissed dialog. With auto-dismiss off, the listener must close the dialog
            // itself.
            if (isAutoDismiss) {
                dismiss();
            }
            if (mAlertDialogInfo.positiveButtonListener != null) {
                mAlertDialogInfo.positiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (id == R.id.btn_cancel) {
            // cancel() closes the dialog regardless of isAutoDismiss, and Dialog.cancel also
            // notifies any cancel listener.
            cancel();
            if (mAlertDialogInfo.negativeButtonListener != null) {
                mAlertDialogInfo.negativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1==AnalyticsEventsBridge.onItemClick(parent, view, position, id)){
            return;
        }
        if (isAutoDismiss) {
            dismiss();
        }
        if (mAlertDialogInfo.listener != null) {
            // The tapped row's position is passed as the "which" argument, so the listener indexes
            // into its own items or adapter.
            mAlertDialogInfo.listener.onClick(this, position);
        }
    }

    public MyAlertDialog setIcon(int iconResId) {
        mAlertDialogInfo.iconResId = iconResId;
        return this;
    }

    public MyAlertDialog setTitleChain(int titleId) {
        // Resolves the resource text at call time, using the dialog's context.
        mAlertDialogInfo.title = getContext().getText(titleId);
        return this;
    }

    public MyAlertDialog setTitleChain(CharSequence title) {
        mAlertDialogInfo.title = title;
        return this;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Only stored for tv_sub_title and not passed to Dialog.setTitle, so the window's own
        // title is never set.
        mAlertDialogInfo.title = title;
    }


    @Override
    public void setTitle(int titleId) {
        mAlertDialogInfo.title = getContext().getText(titleId);
    }

    /**
     * Stored as CharSequence, so styled resource text is kept.
     */
    public MyAlertDialog setMessage(int messageId) {
        mAlertDialogInfo.message = getContext().getText(messageId);
        return this;
    }

    public MyAlertDialog setMessage(CharSequence message) {
        mAlertDialogInfo.message = message;
        return this;
    }

    //颜色值
    public MyAlertDialog setMessageColor(int color) {
        mAlertDialogInfo.msgColor = color;
        return this;
    }

    //行间距倍数
    public MyAlertDialog setMessageRowHigh(float rowHigh) {
        mAlertDialogInfo.messageRowHigh = rowHigh;
        return this;
    }

    /**
     * The text and listener are always replaced together. Passing a null listener keeps the
     * button, which then only dismisses.
     */
    public MyAlertDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.positiveButtonText = getContext().getText(textId);
        mAlertDialogInfo.positiveButtonListener = listener;
        return this;
    }

    public MyAlertDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.positiveButtonText = text;
        mAlertDialogInfo.positiveButtonListener = listener;
        return this;
    }

    /**
     * A non-null text is what makes the cancel button visible; a null text hides it.
     */
    public MyAlertDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.negativeButtonText = getContext().getText(textId);
        mAlertDialogInfo.negativeButtonListener = listener;
        return this;
    }

    public MyAlertDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.negativeButtonText = text;
        mAlertDialogInfo.negativeButtonListener = listener;
        return this;
    }

    public MyAlertDialog setItems(int itemsId, DialogInterface.OnClickListener listener) {
        // Items and adapter share one listener field, so the last of setItems or setAdapter
        // decides which listener receives row taps.
        mAlertDialogInfo.items = getContext().getResources().getTextArray(itemsId);
        mAlertDialogInfo.listener = listener;
        return this;
    }

    public MyAlertDialog setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.items = items;
        mAlertDialogInfo.listener = listener;
        return this;
    }

    public MyAlertDialog setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        // Ignored whenever items is non-null; see initListDialog.
        mAlertDialogInfo.adapter = adapter;
        mAlertDialogInfo.listener = listener;
        return this;
    }

    /**
     * 扩展自定义layout
     */
    public MyAlertDialog setView(int layoutResId) {
        // Values of 0 or below count as unset, so the View from setView is used instead.
        mAlertDialogInfo.layoutResId = layoutResId;
        return this;
    }

    /**
     * 扩展自定义view
     */
    public MyAlertDialog setView(View view) {
        mAlertDialogInfo.view = view;
        return this;
    }

    /**
     * 数据封装
     */
    public class AlertDialogInfo {
        public int iconResId;

        public CharSequence title;

        public CharSequence message;

        public int msgColor;

        public float messageRowHigh;

        public CharSequence positiveButtonText;

        public DialogInterface.OnClickListener positiveButtonListener;

        public CharSequence negativeButtonText;

        public DialogInterface.OnClickListener negativeButtonListener;

        // 选择种的一种：第一种 CharSequence[] items
        public CharSequence[] items;

        // 选择种的一种：第二种 ListAdapter adapter
        public ListAdapter adapter;

        // 用于响应列表的点击事件（包括第一种和第二种的情况）
        public DialogInterface.OnClickListener listener;

        // 扩展自定义，第一种 resLayoutId
        public int layoutResId;

        // 扩展自定义，第二种 View
        public View view;

    }

    /**
     * Row adapter for the setItems path: each row shows one CharSequence and gets the
     * item_selector background.
     */
    public class AlertListAdapter extends ResourceListAdapter<CharSequence> {
        public AlertListAdapter(Context context) {
            super(context, R.layout.lib_dialog_alert_list_item);
        }

        @Override
        public void bindView(View convertView, int position, CharSequence item) {
            // The holder cached in the row's tag makes findViewById run once per recycled row view
            // instead of on every bind.
            ItemHolder itemHolder = (ItemHolder) convertView.getTag();
            if (convertView.getTag() == null) {
                itemHolder = new ItemHolder(convertView);
                convertView.setTag(itemHolder);
            }

            itemHolder.tv_item.setText((CharSequence) getItem(position));
            itemHolder.tv_item.setBackgroundResource(R.drawable.item_selector);
        }

        private class ItemHolder {
            public TextView tv_item;
            public ImageView iv_divider;

            public ItemHolder(View view) {
                tv_item = (TextView) view.findViewById(R.id.tv_item);
                iv_divider = (ImageView) view.findViewById(R.id.iv_divider);
            }
        }
    }

}

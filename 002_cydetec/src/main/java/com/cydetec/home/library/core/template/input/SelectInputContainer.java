/*
 * Shows a single-choice field picked from a list dialog, with the list either given in the
 * template item or fetched from the item's select uri. Fetched selects depend on the parent
 * selects named in select.keys. They seed parent values from the init listener at construction,
 * register on EventBus, and track parent changes through SelectChangeEvent. Every change of this
 * select's own value is posted as a SelectChangeEvent too, so a reset ripples down a chain. An
 * option with a text child lets the user type a free value instead.
 */
package com.cydetec.home.library.core.template.input;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.ListPickerDialogBuilder;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.template.TemplateApi;
import com.cydetec.home.library.core.template.TemplateInputItemVo;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.InputDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * description：输入 选择控件
 */
public class SelectInputContainer extends BaseInputContainer implements View.OnClickListener {

    private OnSelectInitListener mInitListener;
    private TextView mTvName;
    private TextView mTvRequire;
    private TextView mTvSelect;
    private TextView mTvUnit;
    /**
     * Holds the chosen option value or typed text; null or empty means nothing is chosen, which
     * validate treats as missing.
     */
    private String mSelectId;
    /**
     * Parent key -> (name, value); built for async selects, empty when they have no keys.
     */
    private Map<String, Pair<String, String>> mQueryMap;

    public SelectInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup inputLayout, OnSelectInitListener initListener) {
        super(context, paperItem, inputLayout);
        mInitListener = initListener;
        // Non-fetched selects keep mQueryMap null and never register for events, which
        // onSelectChange checks for.
        if (!isAsyncSelect()) {//非异步，不进行初始化
            return;
        }
        mQueryMap = new HashMap<>();
        if (mPaperItem.select.keys != null && mPaperItem.select.keys.size() > 0) {
            for (String key : mPaperItem.select.keys) {
                // Parents the listener cannot find stay absent, so asyncSelect refuses to load
                // until a change event supplies them.
                Pair<String, String> value = mInitListener.getParentNameValue(key);
                if (value != null) {
                    mQueryMap.put(key, value);
                }
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.view_input_select_item, parent, false);
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvRequire = rootView.findViewById(R.id.tv_require);
        mTvSelect = rootView.findViewById(R.id.tv_select);
        mTvUnit = rootView.findViewById(R.id.tv_unit);
        return rootView;
    }

    @Override
    protected void fillView(TemplateInputItemVo paperItem) {
        mTvName.setText(paperItem.name);
        mTvUnit.setText(paperItem.unit);
        if (paperItem.limit.required) {
            mTvRequire.setVisibility(View.GONE);
        } else {
            mTvRequire.setVisibility(View.VISIBLE);
        }
        // When there is no display value, the text stays as laid out; a known display value is
        // shown in the selected colour.
        if (!TextUtils.isEmpty(paperItem.displayValue)) {
            mTvSelect.setText(paperItem.displayValue);
            mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));
        }

        mTvSelect.setOnClickListener(this);

        // Broadcasting the initial value lets dependent selects compare it with the value they
        // seeded, and an equal value leaves them untouched.
        if (!TextUtils.isEmpty(paperItem.value)) {
            mSelectId = paperItem.value;
            EventBus.getDefault().post(new SelectChangeEvent(mPaperItem.key,paperItem.displayValue, mSelectId));
        }
    }

    @Override
    public boolean validate() {
        if (mPaperItem.limit.required && TextUtils.isEmpty(mSelectId)) {
            ToastUtil.toast(mContext.getString(R.string.please_choose) + mPaperItem.name);
            return false;
        }
        return true;
    }

    @Override
    public Pair<String, String> getValue() {
        // Never null, so the factory always adds this key; the value half stays null until
        // something is chosen.
        return new Pair<>(mPaperItem.key, mSelectId);
    }

    @Override
    public void setEditable(boolean canEditable) {
        // Disabling removes both the click handler and the drop-down arrow, so the field no longer
        // looks or acts selectable.
        if (canEditable) {
            mTvSelect.setOnClickListener(this);
            mTvSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
        } else {
            mTvSelect.setOnClickListener(null);
            mTvSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.tv_select) {
            // A non-empty list is used as it is. An empty or missing list is loaded from the
            // server first, which also happens after a parent change clears the list.
            if (mPaperItem.select.list != null && mPaperItem.select.list.size() > 0) {
                syncSelect();
            } else {
                asyncSelect();
            }
        }
    }

    private void syncSelect() {
        ArrayList<String> dataList = new ArrayList<>();
        // Preselects the first option whose value equals mSelectId, or else the first option. For
        // example, values a, b, b with mSelectId b give index 1.
        int selIndex = -1;
        for (int i = 0; i < mPaperItem.select.list.size(); i++) {
            TemplateInputItemVo.SelectKeyValue keyValue = mPaperItem.select.list.get(i);
            dataList.add(keyValue.name);
            if (selIndex == -1 && TextUtils.equals(keyValue.value, mSelectId)) {
                selIndex = i;
            }
        }
        if (selIndex == -1) {
            selIndex = 0;
        }
        new ListPickerDialogBuilder(mContext)
                .setData(dataList)
                .setTitle(mPaperItem.name)
                .setListPickerCallback(new ListPickerDialogBuilder.ListPickerCallback() {
                    @Override
                    public void onComfirm(String data, int position) {
                        TemplateInputItemVo.SelectKeyValue keyValue = mPaperItem.select.list.get(position);
                        // An option whose child is a text input opens a free-text dialog, and the
                        // typed text becomes both the value and the display.
                        if (keyValue.child != null && TextUtils.equals(keyValue.child.input, "text")) {
                            InputDialog dialog = new InputDialog(mContext, new InputDialog.IDialog() {
                                @Override
                                public void inputConfirm(Dialog dialog, String content) {
                                    mSelectId = content;
                                    mTvSelect.setText(content);
                                    mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));
                                    EventBus.getDefault().post(new SelectChangeEvent(mPaperItem.key, content, mSelectId));

                                    dialog.dismiss();
                                }
                            });

                            dialog.setHint(mContext.getString(R.string.please_input_other_reason));
                            dialog.setTitle(mPaperItem.name);
                            // Length is capped at 5 by default, replaced by the child's limit.max
                            // when that is positive; for example, 20.0 becomes 20 after the int
                            // cast.
                            dialog.setMaxLen(5);
                            if (keyValue.child.limit != null && keyValue.child.limit.max > 0) {
                                dialog.setMaxLen((int) keyValue.child.limit.max);
                            }
                            dialog.show();
                        } else {
                            String name = mPaperItem.select.list.get(position).name;
                            mSelectId = mPaperItem.select.list.get(position).value;
                            mTvSelect.setText(name);
                            mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_deep_black));
                            EventBus.getDefault().post(new SelectChangeEvent(mPaperItem.key,name, mSelectId));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .setInitSelected(selIndex)
                .show();
    }

    private void asyncSelect() {
        TemplateApi service = ServiceGenerator.createService(TemplateApi.class);
        // Every parent key must already have a non-empty value. Otherwise a toast names that
        // parent, or names nothing when the parent is unknown, and no request is sent.
        for (String key : mPaperItem.select.keys != null ? mPaperItem.select.keys : new ArrayList<String>()) {
            Pair<String, String> parent = mQueryMap.get(key);
            if (parent == null || TextUtils.isEmpty(parent.second)) {
                ToastUtil.toast("请先选择" + (parent == null ? "" : parent.first));
                return;
            }
        }
        // Sends each parent key with its value only, dropping the names.
        Map<String, String> upMap = new HashMap<>(mQueryMap.size());
        for (Map.Entry<String, Pair<String, String>> item : mQueryMap.entrySet()) {
            upMap.put(item.getKey(), item.getValue().second);
        }

        final MyProgressBar progressBar = new MyProgressBar(mContext);
        progressBar.show();
        service.getHousePapersSelect(mPaperItem.select.uri, upMap)
                .enqueue(new SimpleCallbackAdapter<Result<TemplateInputItemVo.SelectVo>>(mContext) {
            @Override
            public void onResponse(Result<TemplateInputItemVo.SelectVo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                progressBar.dismiss();
                // dataCorrect is set by the adapter's onResponse, so the super call must come
                // first. The progress bar is dismissed on any outcome, and only good data replaces
                // the list and opens the picker.
                if (dataCorrect) {
                    mPaperItem.select.list = result.data.list;
                    syncSelect();
                }
            }
        });
    }

    /**
     * Delivered on the main thread. Clears this select when the event comes from one of its parent
     * keys and the new value is empty, the parent was not yet recorded, or the value differs from
     * the recorded one. An equal value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChange(SelectChangeEvent event) {
        Pair<String, String> parent = mQueryMap == null ? null : mQueryMap.get(event.id);
        if (isAsyncSelect() && mPaperItem.select.keys != null && mPaperItem.select.keys.contains(event.id)
                && (TextUtils.isEmpty(event.value) || parent == null || !event.value.equals(parent.second))) {//父控件改变时，清空当前值
            mSelectId = null;
            mTvSelect.setText(mContext.getString(R.string.please_choose));
            mTvSelect.setTextColor(mContext.getResources().getColor(R.color.new_light_black));
            if (mPaperItem.select.list != null) {
                // Emptying the cached list makes the next click fetch options again with the new
                // parent value.
                mPaperItem.select.list.clear();
            }
            mQueryMap.put(event.id, new Pair<>(event.name, event.value));
            // Posting a null value in turn clears any selects that depend on this one; for
            // example, a city reset then clears its district.
            EventBus.getDefault().post(new SelectChangeEvent(mPaperItem.key,null, mSelectId));
        }
    }

    private boolean isAsyncSelect() {
        return !TextUtils.isEmpty(mPaperItem.select.uri);
    }

    @Override
    public String getDisplayValue() {
        // Returns the shown text, which is the "please choose" placeholder after a parent reset.
        return mTvSelect.getText().toString();
    }
}

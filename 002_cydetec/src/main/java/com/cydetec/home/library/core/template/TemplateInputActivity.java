/*
 * Builds a form screen from the TemplateInputVo passed in the launching Intent, adding one input
 * view per item through InputContainerFactory with a thin divider after each, then an optional
 * description and help text block at the bottom. Submit asks the same factory for the collected
 * values. For the contract type those values are posted as JSON together with the extra params,
 * and the screen finishes with RESULT_OK on success. For any other type the edited item list and a
 * key-to-value map go back to the caller in the result Intent. The title bar's corner button
 * finishes with RESULT_RIGHT_CLICK after a confirmation, and an editable template asks before
 * leaving by back or the left title button.
 */
package com.cydetec.home.library.core.template;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.R2;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.template.input.BaseInputContainer;
import com.cydetec.home.library.core.template.input.InputContainerFactory;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class TemplateInputActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Intent extra keys: the first three are read in onCreate, and KEY_RESULT_PARAMS carries the
     * flat key-to-value map in the result Intent of the non-contract submit.
     */
    public static final String KEY_TEMPLATE_DATA = "template_data";
    public static final String KEY_RESULT_PARAMS = "result_params";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_TYPE = "type";

    public static final String TYPE_CONTRACT = "contract"; // 普通合同

    /**
     * Result code set after the corner button is confirmed; it differs from RESULT_OK (-1) and
     * RESULT_CANCELED (0), so the caller can tell the three outcomes apart.
     */
    public static final int RESULT_RIGHT_CLICK = 2;

    @BindView(R2.id.title_bar)
    LinkTitleBar mLinkTitleBar;
    @BindView(R2.id.container)
    LinearLayout mContainer;
    @BindView(R2.id.submit)
    TextView mSubmit;

    /**
     * Template shown on screen; the non-contract submit writes value and displayValue back into
     * its items before returning the list.
     */
    public TemplateInputVo mTemplateInputVo;
    /**
     * Extra request parameters sent with the contract upload; null when the activity was started
     * through the overload without params.
     */
    private Map<String, String> mParams;
    /**
     * Chooses the submit branch and is also handed to the factory; a switch on a null String
     * throws NullPointerException, so a type must be supplied for submit to work.
     */
    private String mType;

    /**
     * Creates the input containers in onCreate; onClick later asks this same instance for their
     * collected data.
     */
    private InputContainerFactory mContainerFactory;

    /**
     * The params map is a HashMap because Intent extras need a Serializable value here.
     */
    public static void startActivityForResult(Activity activity, TemplateInputVo templateInputVo, String type, int requestCode, HashMap<String, String> params) {
        Intent intent = new Intent(activity, TemplateInputActivity.class);
        intent.putExtra(KEY_TEMPLATE_DATA, templateInputVo);
        intent.putExtra(KEY_PARAMS, params);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Without KEY_PARAMS the activity's mParams stays null.
     */
    public static void startActivityForResult(Activity activity, TemplateInputVo templateInputVo, String type, int requestCode) {
        Intent intent = new Intent(activity, TemplateInputActivity.class);
        intent.putExtra(KEY_TEMPLATE_DATA, templateInputVo);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_input_layout);
        ButterKnife.bind(this);
        // When the template is missing, only a toast is shown and the rest of setup is skipped;
        // the submit listener is then never set, and onBackPressed checks for null.
        mTemplateInputVo = (TemplateInputVo) getIntent().getSerializableExtra(KEY_TEMPLATE_DATA);
        if (mTemplateInputVo == null) {
            ToastUtil.toast(R.string.bad_data_info);
            return;
        }
        mType = getIntent().getStringExtra(KEY_TYPE);
        // Unchecked cast of the Serializable extra; it yields null when KEY_PARAMS was not put.
        mParams = (HashMap<String, String>) getIntent().getSerializableExtra(KEY_PARAMS);

        mLinkTitleBar.setTitleText(mTemplateInputVo.name);
        // The confirming left-button listener is installed only for editable templates.
        if (mTemplateInputVo.canUpdate) {
            mLinkTitleBar.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1 the click is consumed and nothing else
                    // runs; the same guard is used by every click handler here.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    showExitComfirmDialog();
                }
            });
        }
        // A missing submit button or one with empty text hides the view and leaves it without a
        // listener, so onClick never sees it.
        if (mTemplateInputVo.submitButton == null || TextUtils.isEmpty(mTemplateInputVo.submitButton.text)) {
            mSubmit.setVisibility(View.GONE);
        } else {
            mSubmit.setText(mTemplateInputVo.submitButton.text);
            mSubmit.setOnClickListener(this);
        }

        mContainerFactory = new InputContainerFactory(this, mType);
        // The template's list must be non-null here; items are laid out in list order.
        for (TemplateInputItemVo paperItem : mTemplateInputVo.list) {
            // Separator items get only the separator layout: no input container and no divider.
            if (TextUtils.equals(paperItem.input, TemplateInputItemVo.INPUT_SEPARATOR)) {
                getLayoutInflater().inflate(R.layout.template_uploader_separator, mContainer);
            } else {
                BaseInputContainer inputContainer = mContainerFactory.createInput(this, paperItem, mContainer);
                // Items for which the factory returns null are skipped entirely, without a
                // divider.
                if (null == inputContainer) continue;
                inputContainer.setEditable(mTemplateInputVo.canUpdate);
                mContainer.addView(inputContainer.getRootView());
                ImageView div = new ImageView(this);
                div.setBackgroundColor(getResources().getColor(R.color.main_divider));
                // Divider is full width, 0.5dp tall, and indented 20dp from the left.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 0.5f));
                params.leftMargin = DensityUtil.dip2px(this, 20f);
                div.setLayoutParams(params);
                mContainer.addView(div);
            }
        }

        // Description and help text are joined with no separator; with a help URI, the help text
        // is handed to UIUtils together with the builder instead of being appended as plain text.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(mTemplateInputVo.description)) {
            sb.append(mTemplateInputVo.description);
        }
        if (!TextUtils.isEmpty(mTemplateInputVo.helpText)) {
            if (TextUtils.isEmpty(mTemplateInputVo.helpUri)) {
                sb.append(mTemplateInputVo.helpText);
            } else {
                UIUtils.getColorCharSequence(sb, mTemplateInputVo.helpText, mTemplateInputVo.helpUri, null);
            }
        }
        // The text view is added only when something was appended; LinkMovementMethod makes any
        // clickable spans in it respond to taps.
        if (sb.length() > 0) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.description_textview, mContainer, false);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(sb);
            mContainer.addView(textView);
        }

        if (mTemplateInputVo.cornerButton != null) {
            mLinkTitleBar.setRightView(0, mTemplateInputVo.cornerButton.text);
            mLinkTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    String message;
                    // A corner button type equal to "1" picks the general delete confirmation; any
                    // other value, null included, picks the owner identity message.
                    if (TextUtils.equals(mTemplateInputVo.cornerButton.type, "1")) {
                        message = getString(R.string.delete_comfirm);
                    } else {
                        message = getString(R.string.delete_owner_identify_comfirm);
                    }
                    DialogUtils.showComfirmDialog(TemplateInputActivity.this, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                return;
                            }
                            // Finishes with no data Intent, so the caller gets only the
                            // RESULT_RIGHT_CLICK code.
                            TemplateInputActivity.this.setResult(RESULT_RIGHT_CLICK);
                            TemplateInputActivity.this.finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        if (v.getId() == R.id.submit) {
                // Values arrive through a callback as key mapped to a pair of stored value (first)
                // and display value (second).
                mContainerFactory.getUploadData(new InputContainerFactory.OnDataPreparedListener() {
                    @Override
                    public void onDataPrepared(final Map<String, Pair<String, String>> data) {
                        // Keeps only each pair's first element; null data leaves the map empty.
                        final HashMap<String, String> dataMap = new HashMap<>();
                        if (null != data) {
                            for (String key : data.keySet()) {
                                dataMap.put(key, data.get(key).first);
                            }
                        }

                        switch (mType) {
                            case TYPE_CONTRACT:
                                final MyProgressBar progressBar = new MyProgressBar(TemplateInputActivity.this);
                                progressBar.show();
                                // The whole map is sent as one JSON string, with mParams as a
                                // second argument.
                                ServiceGenerator.createService(TemplateApi.class).uploadMainContract(GsonUtils.getInstance().toJson(dataMap), mParams)
                                        .enqueue(new SimpleCallbackAdapter<Result>(TemplateInputActivity.this) {

                                    @Override
                                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                        super.onResponse(entity, response, throwable);
                                        // The progress bar is dismissed on every response;
                                        // super.onResponse runs before dataCorrect is read, and
                                        // only when it is true is the server's error text shown
                                        // and the activity finished with RESULT_OK.
                                        progressBar.dismiss();
                                        if (dataCorrect) {
                                            ToastUtil.toast(entity.error);
                                            TemplateInputActivity.this.setResult(RESULT_OK);
                                            TemplateInputActivity.this.finish();
                                        }
                                    }
                                });
                                break;
                            default:
                                // Copies collected values into matching items, for example data
                                // {"area": ("85", "85 m2")} sets value "85" and displayValue "85
                                // m2" on the item keyed "area"; items whose key is absent stay
                                // unchanged.
                                if (null != data && null != mTemplateInputVo.list) {
                                    for (TemplateInputItemVo item : mTemplateInputVo.list) {
                                        if (data.containsKey(item.key)) {
                                            Pair<String, String> pair = data.get(item.key);
                                            // File items keep their existing value and get only
                                            // the display value.
                                            if (!TextUtils.equals(item.input, TemplateInputItemVo.INPUT_FILE)) {
                                                item.value = pair.first;
                                            }
                                            item.displayValue = pair.second;
                                        }
                                    }
                                }
                                Intent intent = new Intent();
                                // The updated item list goes under "data" and the flat map under
                                // KEY_RESULT_PARAMS.
                                intent.putExtra("data", mTemplateInputVo.list);
                                intent.putExtra(KEY_RESULT_PARAMS, dataMap);
                                TemplateInputActivity.this.setResult(RESULT_OK, intent);
                                TemplateInputActivity.this.finish();
                                break;
                        }
                    }
                });
        }
    }

    /**
     * Finishing from this dialog sets no result, so unless a result was set earlier the caller
     * receives RESULT_CANCELED.
     */
    private void showExitComfirmDialog() {
        DialogUtils.showChoiceDialog(TemplateInputActivity.this, getString(R.string.file_upload_back_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                TemplateInputActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers the early return in onCreate; a read-only template leaves at once.
        if (mTemplateInputVo != null && mTemplateInputVo.canUpdate) {
            showExitComfirmDialog();
        } else {
            super.onBackPressed();
        }
    }
}

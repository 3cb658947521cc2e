/*
 * Builds and shows a bottom-sheet dialog with a single text field. The setters only store options
 * on the builder, and show() reads them all at once to create a fresh SafeDialog, so options have
 * to be set before show() is called. The field has a live "current/max" character counter. The
 * confirm button rejects empty input when the empty check is on, otherwise it passes the text to
 * EnterTextDialogCallback.onConfirm and closes the dialog. The cancel button calls onCancel and
 * closes the dialog.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 底部弹出的输入文字的dialog
 */

public class EnterTextDialogBuilder {
    private Context mContext;
    private EnterTextDialogCallback mCallback;
    private String mTitle;
    /**
     * Filled only by setEmptyAlertText, and it is the message toasted when confirm is pressed with
     * an empty field.
     */
    private String mEmptyAlert;
    private String mHint;
    private String mDefaultText;
    /**
     * Used both as the LengthFilter limit and as the denominator of the counter label, so the two
     * always agree.
     */
    private int mMaxLength = 200;
    private boolean mIsHideCancel;
    /**
     * Defaults to true, so confirm is blocked on empty text unless isCheckEmptyText(false) is
     * called.
     */
    private boolean mIsCheckEmptyText = true;
    private boolean mCanceledOnTouchOutside = false;
    public static final int DEFAULT_EMPTY_ALERT = R.string.cannot_empty;

    public EnterTextDialogBuilder(Context context) {
        mContext = context;
    }

    public EnterTextDialogBuilder setEnterTextCallback(EnterTextDialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public EnterTextDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public EnterTextDialogBuilder setHint(String hint) {
        mHint = hint;
        return this;
    }

    public EnterTextDialogBuilder setTextMaxLength(int max) {
        mMaxLength = max;
        return this;
    }

    public EnterTextDialogBuilder setDefaultText(String text) {
        mDefaultText = text;
        return this;
    }

    public EnterTextDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    public EnterTextDialogBuilder setHideCancel(boolean hide) {
        mIsHideCancel = hide;
        return this;
    }

    public EnterTextDialogBuilder isCheckEmptyText(boolean isCheck) {
        mIsCheckEmptyText = isCheck;
        return this;
    }

    /**
     * A null argument falls back to the DEFAULT_EMPTY_ALERT string resource, read through mContext
     * at call time.
     */
    public EnterTextDialogBuilder setEmptyAlertText(String text) {
        if (null == text) {
            mEmptyAlert = mContext.getString(DEFAULT_EMPTY_ALERT);
        } else {
            mEmptyAlert = text;
        }
        return this;
    }

    public void show() {

        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom_ShowSoftInput);
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.enter_text_dialog, null);
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) mainView.findViewById(R.id.title)).setText(mTitle);
        }
        final EditText editText = (EditText) mainView.findViewById(R.id.edittext);
        final TextView leftText = (TextView) mainView.findViewById(R.id.left_text);
        // The filter is installed before the default text is set, so setText is filtered too: a
        // 250-character default with max 200 is cut to 200 and the label shows "200/200".
        InputFilter[] filters = {new InputFilter.LengthFilter(mMaxLength)};
        editText.setFilters(filters);

        if (!TextUtils.isEmpty(mDefaultText)) {
            editText.setText(mDefaultText);
            // Moves the cursor to the end of the prefilled text so typing appends rather than
            // inserts at the start.
            editText.setSelection(editText.length());
        }
        // Initial counter, e.g. default text "abc" with the default max gives "3/200"; the watcher
        // below keeps it current.
        leftText.setText(editText.length() + "/" + mMaxLength);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including ones trimmed by the length filter, so the count
                // shown never exceeds mMaxLength.
                leftText.setText(s.length() + "/" + mMaxLength);
            }
        });

        if (!TextUtils.isEmpty(mHint)) {
            editText.setHint(mHint);
        }

        TextView cancel = (TextView) mainView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is swallowed and neither the
                // callback nor the dismiss runs.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    if (mCallback != null) {
                        // onCancel fires only from this button; cancelling by touching outside
                        // closes the dialog without calling the callback.
                        mCallback.onCancel();
                    }
                    dialog.dismiss();
                }
            }
        });
        if (mIsHideCancel) {
            cancel.setVisibility(View.GONE);
        }
        mainView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    // TextUtils.isEmpty only rejects a length of zero, so a lone space " " passes
                    // the check and is sent to onConfirm unchanged.
                    if (mIsCheckEmptyText && TextUtils.isEmpty(editText.getText().toString())) {
                        // The dialog stays open so the user can correct the input.
                        ToastUtil.toast(mEmptyAlert);
                    } else {
                        if (mCallback != null) {
                            mCallback.onConfirm(editText.getText().toString());
                        }
                        dialog.dismiss();
                    }
                }
            }
        });


        dialog.setContentView(mainView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // Disables back-key cancelling. setCanceledOnTouchOutside(true) on the next line also
        // turns cancelable back on, so with mCanceledOnTouchOutside set, back presses cancel
        // again.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);


        DialogUtils.layoutDialogAtBottom(dialog);
    }


    public interface EnterTextDialogCallback {
        void onCancel();

        void onConfirm(String text);
    }
}

/*
 * Text-entry dialog. The title, hint and maximum length are stored by setters and applied when
 * onCreate inflates dialog_input. Confirm hands non-empty text and the dialog itself to IDialog
 * and leaves dismissal to that listener. Cancel only dismisses.
 */
package com.cydetec.home.library.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class InputDialog extends SafeDialog{
    private IDialog mDialogListener;
    private String mTitle;
    private String mHint;
    /**
     * The default limit is 6 characters. A value of 0 or less adds no length filter.
     */
    private int maxLen = 6;
    /**
     * Like setTitle and setHint, this takes effect only if called before the dialog is first
     * created, because onCreate reads it once.
     */
    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public InputDialog(Context context, IDialog dialogListener) {
        super(context, R.style.dialog);
        mDialogListener = dialogListener;
    }

    public interface IDialog {
        void inputConfirm(Dialog dialog, String message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        // With an empty title, the text from the layout stays in place.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView tvTitle = ((TextView) findViewById(R.id.tv_title));
            tvTitle.setText(mTitle);
        }
        TextView btnSure = ((TextView) findViewById(R.id.btn_sure));
        TextView btnCancel = ((TextView) findViewById(R.id.btn_cancel));
        final EditText input = (EditText) findViewById(R.id.ed_input);
        if (!TextUtils.isEmpty(mHint)) {
            input.setHint(mHint);
        }
        if (maxLen > 0) {
            // Replaces every filter declared on the EditText in the layout.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                String message = input.getText().toString();
                // Empty input is ignored and the dialog stays open. Text made only of spaces still
                // passes, because its length is not 0.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                if (mDialogListener != null) {
                    // The dialog is passed so the listener can dismiss it after handling the text.
                    mDialogListener.inputConfirm(InputDialog.this, message);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dismiss();
            }
        });
    }
}

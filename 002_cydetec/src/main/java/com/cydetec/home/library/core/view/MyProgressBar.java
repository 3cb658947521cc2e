/*
 * Modal loading dialog that shows a progress spinner and an optional message from the
 * lib_progress_bar layout. The views are inflated in the constructor but attached as content only
 * in onCreate, so text can be set before the first show. Every show variant, and dismiss, does
 * nothing once the owning activity is finishing. Pressing back also finishes the stored activity.
 */
package com.cydetec.home.library.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;

public class MyProgressBar extends Dialog {

    private View view;
    private Activity context;

    private TextView tv_content;
    private ProgressBar progressBar1;

    public MyProgressBar(Context context) {
        super(context, R.style.dialog_no_animation);
        // This constructor requires an Activity, because the cast fails for any other context; the
        // layout is inflated from the library's context rather than from the one passed in.
        this.context = (Activity) context;
        view = LayoutInflater.from(LibConfig.getContext()).inflate(R.layout.lib_progress_bar, null);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
    }

    public MyProgressBar(Activity activity, Context context) {
        // A null context falls back to the activity's base context, both for the dialog and for
        // inflating its layout.
        super(context == null ? activity.getBaseContext() : context, R.style.dialog_no_animation);
        this.context = activity;
        view = LayoutInflater.from(context == null ? activity.getBaseContext() : context).inflate(R.layout.lib_progress_bar, null);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // This variant makes the spinner visible but leaves the message view as it is.
        if (!isActivityFinish()) {
            progressBar1.setVisibility(View.VISIBLE);
            super.show();
        }
    }

    public void show(int strId) {
        // The message variants reveal and fill the text view without touching the spinner's
        // visibility.
        if (!isActivityFinish()) {
            if (tv_content != null) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(strId);
            }
            super.show();
        }
    }

    public void show(String string) {
        if (!isActivityFinish()) {
            if (tv_content != null) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(string);
            }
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
     * This method and errorDismiss only replace the message text; the dialog stays shown until
     * dismiss is called.
     */
    public void successDismiss(String content) {
        tv_content.setText(content);
    }

    public void errorDismiss(String content) {
        tv_content.setText(content);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        context.finish();
    }

    /**
     * A dialog's getContext() is usually a ContextThemeWrapper around the activity, so one wrapper
     * level is removed before checking isFinishing; any other context counts as not finishing.
     */
    private boolean isActivityFinish() {
        boolean result = false;
        Context context = getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                result = true;
            }
        } else if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    result = true;
                }
            }
        }
        return result;
    }
}

/*
 * A modal dialog that shows contract upload progress as a current count, a total count and a
 * horizontal bar. The views exist only after onCreate has inflated the layout, so the dialog must
 * be shown before either progress setter is called. Setting the total first puts the bar's maximum
 * in place before progress values arrive. Tapping cancel runs the optional cancel listener and
 * then always closes the dialog.
 */
package com.cydetec.home.library.core.template;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * Description 合同上传
 */

public class HousePaperUpProgressDialog extends SafeDialog implements View.OnClickListener {
    private TextView mTvUploadIndex;
    private TextView mTvUploadTotal;
    private TextView mTvCancel;
    private Context mContext;
    private CommonHorizontalProgressBar mProgressBar;
    private View.OnClickListener mOnCancelListener;
    public HousePaperUpProgressDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_dialog_upload_house_paper);
        initView();
    }

    private void initView() {
        mTvUploadIndex = (TextView) findViewById(R.id.tv_uploadIndex);
        mTvUploadTotal = (TextView) findViewById(R.id.tv_upload_sum);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mProgressBar = (CommonHorizontalProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View v) {
        // The click is handled only when the analytics bridge does not return 1.
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            // 取消上传
            if (v.getId() == R.id.tv_cancel) {
                // The listener runs before dismiss(), so it can still act while the dialog is
                // showing.
                if (mOnCancelListener != null) {
                    mOnCancelListener.onClick(v);
                }
                dismiss();
            }
        }

    }

    public void setTotalProgress(int total) {
        // The total is put into the formatted string resource and also used as the bar's maximum,
        // so text and bar stay in step.
        mTvUploadTotal.setText(mContext.getResources().getString(R.string.upload_total_progress, total));
        mProgressBar.setMaxValue(total);
    }

    public void setCurrentProgress(int index) {
        mTvUploadIndex.setText(mContext.getResources().getString(R.string.upload_current_progress, index));
        mProgressBar.setProgress(index);
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }
}

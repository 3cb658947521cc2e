/*
 * Shows a modal dialog with a text area and up to two buttons, and reports the user's choice
 * through CallBack. The constructor inflates the layout, builds the AlertDialog and shows it at
 * once, so newInstance is enough to display it. setContent can then change the text while the
 * dialog is already on screen.
 */
package com.cydetec.photocollection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class PhotoBaseDialog {

    private TextView mContent;

    public static PhotoBaseDialog newInstance(Context context, CallBack callBack, @StringRes int enableStingId, @StringRes int disableStingId) {
        return new PhotoBaseDialog(context, callBack, enableStingId, disableStingId);
    }

    public interface CallBack {
        void delete();

        void cancel();
    }

    private PhotoBaseDialog(Context context, final CallBack callBack, @StringRes int enableStingId, @StringRes int disableStingId) {

        // A null root means the layout's own root params are not applied against a parent;
        // AlertDialog hosts it via setView.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.lib_photo_dialog_base, null, false);
        mContent = (TextView) dialogView.findViewById(R.id.tv_content);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(dialogView);

        // A string id of 0 or less leaves this button out, so callers can show one button or none.
        if (enableStingId > 0)
            builder.setPositiveButton(enableStingId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A return of 1 from the analytics bridge ends the click here: the dialog
                    // stays open and no callback runs.
                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        dialog.dismiss();
                        callBack.delete();
                    }
                }
            });

        if (disableStingId > 0)
            builder.setNegativeButton(disableStingId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        dialog.dismiss();
                        callBack.cancel();
                    }
                }
            });

        builder.create().show();
    }

    public void setContent(@StringRes int stringId) {
        mContent.setText(stringId);
    }

    public void setContent(String context) {
        mContent.setText(context);
    }
}

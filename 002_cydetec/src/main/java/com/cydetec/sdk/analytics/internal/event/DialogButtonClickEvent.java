/*
 * Describes a dialog button press: the shared basic fields plus the button that was hit. The
 * button is kept as the raw DialogInterface int and turned into a readable label, both for logging
 * and for the "item_id" property written under event ID "7".
 */
package com.cydetec.sdk.analytics.internal.event;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

public class DialogButtonClickEvent implements AnalyticsEventBeanGenerator {

    private static final String KEY_CLICKED_BUTTON = "item_id";

    public final EventBasicBean mBasicBean;
    public final int mClickedButton;

    public DialogButtonClickEvent(EventBasicBean basicBean, int clickedButton) {
        mBasicBean = basicBean;
        mClickedButton = clickedButton;
    }

    @Override
    public String toString() {
        return "DialogButtonClickEvent{" +
                "mBasicBean=" + mBasicBean +
                ", mClickedButton=" + getDialogButtonDesc(mClickedButton) +
                '}';
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean mAnalyticsEventBean) {

        // Basic fields go in first; the ID and the button label follow, so they are not
        // overwritten.
        mBasicBean.fillAnalyticsEventField(mAnalyticsEventBean);

        mAnalyticsEventBean.mEventId = "7";
        mAnalyticsEventBean.mEventData.addProperty(KEY_CLICKED_BUTTON, getDialogButtonDesc(mClickedButton));
    }

    /**
     * Maps the three standard DialogInterface button constants to "positive", "negative" and
     * "neutral". Any other value, such as a list item index of 2, becomes "unknown(2)" so it is
     * still recorded.
     */
    private static String getDialogButtonDesc(int dialogButton) {
        String buttonValue;
        switch (dialogButton) {
            case DialogInterface.BUTTON_POSITIVE:
                buttonValue = "positive";
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                buttonValue = "negative";
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                buttonValue = "neutral";
                break;
            default:
                buttonValue = "unknown(" + dialogButton + ")";
                break;
        }
        return buttonValue;
    }
}

/*
 * Shows a short text tip that slides down into a parent ViewGroup, rests there, slides back up and
 * then removes itself. toggleTipFromView inflates the tip, adds it to the parent, and waits for
 * the tip's first pre-draw before calling performToggleAnimation. The tipView field carries the
 * view between those two steps. A null or empty message does nothing.
 */
package com.cydetec.home.common.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.common.utils.device.DensityUtil;

public class RefreshTipManager {

    private static final String TAG = "RefreshTipManager";

    private AnimatorSet animatorSet;
    /**
     * Reassigned on every non-empty toggle, so it refers to the most recently added tip.
     */
    TextView tipView;

    public void toggleTipFromView(ViewGroup parentView, String refreshTipMsg) {
        if (!TextUtils.isEmpty(refreshTipMsg)) {
            tipView = (TextView) LayoutInflater.from(parentView.getContext())
                    .inflate(R.layout.business_tip_view, parentView, false);
            tipView.setText(refreshTipMsg);

            parentView.addView(tipView);

            // start the animation once tipView is about to be drawn
            tipView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the animation starts only once; returning
                    // false cancels this draw pass, so the tip is not drawn at its resting spot
                    // for a frame before the drop begins.
                    tipView.getViewTreeObserver().removeOnPreDrawListener(this);
                    performToggleAnimation();
                    return false;
                }
            });
        }
    }

    void performToggleAnimation() {
        // This local copy lets the end listener remove this particular tip even if a later toggle
        // reassigns tipView.
        final TextView view = tipView;
        // offset is 40 passed through DensityUtil.dip2px; if that yields 80, the tip drops from
        // -80 to 0.
        int offset = DensityUtil.dip2px(tipView.getContext(), 40);
        ObjectAnimator dropAnim = ObjectAnimator.ofFloat(tipView, View.TRANSLATION_Y, -offset, 0);
        ObjectAnimator floatAnim = ObjectAnimator.ofFloat(tipView, View.TRANSLATION_Y, -offset);

        dropAnim.setDuration(1000);
        floatAnim.setDuration(1000);
        // Timeline: drop over 0–1000 ms, rest at 0, rise back to -offset over 3000–4000 ms; the
        // set ends at about 4000 ms.
        floatAnim.setStartDelay(3000);
        animatorSet = new AnimatorSet();
        // play().with() starts both animators together, and the start delay alone keeps the rise
        // apart from the drop.
        animatorSet.play(dropAnim).with(floatAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The tip is detached from whatever parent it has at the end, so each toggle
                // leaves no view behind.
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        ViewGroup p = (ViewGroup) parent;
                        p.removeView(view);
                    }
                }
            }
        });

        animatorSet.start();
    }
}

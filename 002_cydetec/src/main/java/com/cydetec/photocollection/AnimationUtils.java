package com.cydetec.photocollection;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations of the photo collection.
 */
public class AnimationUtils {

    /**
     * Shows the view and fades it from one alpha to another; with goneAtEnd the view is hidden
     * (GONE) when the fade ends.
     */
    public static void Alpha(float fromAlpha, float toAlpha, long duration, boolean goneAtEnd, final View view) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        if (goneAtEnd) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.startAnimation(animation);
    }

    /**
     * Moves and scales a view that covers the rectangle (fromLeft, fromTop, fromRight,
     * fromBottom) so that it covers (toLeft, toTop, toRight, toBottom), in the parent's pixels.
     * The returned set is not started; it keeps its end state.
     */
    public static AnimationSet moveAndScale(int fromLeft, int toLeft, int fromRight, int toRight,
                                            int fromTop, int toTop, int fromBottom, int toBottom,
                                            long duration) {
        float scaleX = (float) (toRight - toLeft) / (fromRight - fromLeft);
        float scaleY = (float) (toBottom - toTop) / (fromBottom - fromTop);
        AnimationSet set = new AnimationSet(true);
        // Scaled about the view's own top left corner first, then moved.
        set.addAnimation(new ScaleAnimation(1f, scaleX, 1f, scaleY, 0, 0));
        set.addAnimation(new TranslateAnimation(0, toLeft - fromLeft, 0, toTop - fromTop));
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }
}

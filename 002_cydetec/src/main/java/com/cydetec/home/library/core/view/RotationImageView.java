/*
 * Image view that turns itself between two states with a pair of animators. rotation() plays the
 * forward animator and restore() plays the reverse one. Every constructor calls init, which builds
 * both animators once. When the layout gives both anim_change and anim_restore resources, they are
 * inflated and pointed at this view. Otherwise a 200 ms rotation from 0 to 180 degrees and back is
 * used.
 */
package com.cydetec.home.library.core.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cydetec.home.library.core.R;

public class RotationImageView extends ImageView {

    /**
     * Forward animator. init sets it in all four constructors, so rotation() can start it without
     * a null check.
     */
    Animator rotationAnim;
    Animator restoreAnim;

    public RotationImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RotationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RotationImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0, 180);
            restoreAnim = ObjectAnimator.ofFloat(this, "rotation", 180, 0);
            rotationAnim.setDuration(200);
            restoreAnim.setDuration(200);
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotationImageView);
            int change = a.getResourceId(R.styleable.RotationImageView_anim_change, 0);
            int restore = a.getResourceId(R.styleable.RotationImageView_anim_restore, 0);
            a.recycle();
            // Both resources must be given. If either id is 0, both animators fall back to the
            // default rotation, so forward and reverse stay a matching pair.
            if (change == 0 || restore == 0) {
                rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0, 180);
                restoreAnim = ObjectAnimator.ofFloat(this, "rotation", 180, 0);
                rotationAnim.setDuration(200);
                restoreAnim.setDuration(200);
            } else {
                rotationAnim = AnimatorInflater.loadAnimator(context, change);
                restoreAnim = AnimatorInflater.loadAnimator(context, restore);
                // AnimatorInflater returns animators with no target, so each one is pointed at
                // this view before it can run.
                rotationAnim.setTarget(RotationImageView.this);
                restoreAnim.setTarget(RotationImageView.this);
            }
        }
    }

    /**
     * Each call plays its animator from its own start value. For example, the default forward
     * animator goes from 0 to 180 even if the view is currently at 90.
     */
    public void rotation() {
        rotationAnim.start();
    }

    public void restore() {
        restoreAnim.start();
    }
}

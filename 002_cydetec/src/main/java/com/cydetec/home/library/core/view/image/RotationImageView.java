/*
 * An ImageView that turns itself with a pair of animators: rotation() plays the forward one and
 * restore() the backward one. Both are built once in init, either inflated from the anim_change
 * and anim_restore resources given in XML, or by default as a 200 ms rotation from 0 to 180
 * degrees and back again.
 */
package com.cydetec.home.library.core.view.image;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 通过动画旋转的image
 */

public class RotationImageView extends ImageView {
    /**
     * Played by rotation() and bound to this view; restoreAnim below is its counterpart for
     * restore().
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

    /**
     * Every constructor routes here, so both animators are set before rotation() or restore() can
     * be called.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0.0F, 180.0F);
            restoreAnim = ObjectAnimator.ofFloat(this, "rotation", 180.0F, 0.0F);
            rotationAnim.setDuration(200);
            restoreAnim.setDuration(200);
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, com.cydetec.home.library.core.R.styleable.RotationImageView);
            int change = a.getResourceId(com.cydetec.home.library.core.R.styleable.RotationImageView_anim_change, 0);
            int restore = a.getResourceId(com.cydetec.home.library.core.R.styleable.RotationImageView_anim_restore, 0);
            a.recycle();
            // Both resources must be given; if only one is set, the pair falls back to the default
            // 0-to-180-degree animators.
            if (change != 0 && restore != 0) {
                this.rotationAnim = AnimatorInflater.loadAnimator(context, change);
                this.restoreAnim = AnimatorInflater.loadAnimator(context, restore);
                // Animators inflated from resources carry no target, so each must be bound to this
                // view before it can change anything.
                this.rotationAnim.setTarget(this);
                this.restoreAnim.setTarget(this);
            } else {
                this.rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0.0F, 180.0F);
                this.restoreAnim = ObjectAnimator.ofFloat(this, "rotation", 180.0F, 0.0F);
                this.rotationAnim.setDuration(200);
                this.restoreAnim.setDuration(200);
            }
        }
    }

    public void rotation(){
        rotationAnim.start();
    }

    public void restore(){
        restoreAnim.start();
    }
}

/*
 * Contract for a touch-gesture recognizer: it takes MotionEvents, reports whether scaling is in
 * progress, and notifies a registered listener.
 */
package com.cydetec.home.library.core.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);
}

/*
 * Integrates the gyroscope's angular speed over time into two tilt angles, each held within plus
 * or minus MAX_ROTATE_RADIAN, and maps them linearly onto a pixel shift inside the crop margin.
 * updateMatrix rebuilds the image matrix from the drawable, the padded view size and that shift.
 * The sensor listener is registered on attach and removed on detach. The first event after each
 * attach only records its time. Frame and drawable changes rerun updateMatrix, so the margins
 * follow the size and the picture.
 */
package com.cydetec.common.common_lib.view.gyroscope;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows its picture scaled to cover the view (like CENTER_CROP) and, while attached, moves the
 * cropped-away part into view as the device turns (gyroscope): turning by MAX_ROTATE_RADIAN or more
 * shows the picture's edge. getOffsetX/Y tell the current shift from the centre, in pixels.
 */
public class GyroscopeImageView extends AppCompatImageView implements SensorEventListener {

    /**
     * Sensor timestamps are in nanoseconds; a difference times this gives seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    /**
     * Twenty degrees; at this angle the shift reaches the full margin on that axis.
     */
    private static final double MAX_ROTATE_RADIAN = Math.PI / 9;

    private final SensorManager mSensorManager;
    private final Matrix mMatrix = new Matrix();

    private long mLastTimestamp;
    private double mRotateRadianX;
    private double mRotateRadianY;
    /**
     * Half of how far the scaled picture overflows the view on each axis; recomputed in
     * updateMatrix.
     */
    private float mMaxOffsetX;
    private float mMaxOffsetY;
    private float mOffsetX;
    private float mOffsetY;

    public GyroscopeImageView(Context context) {
        this(context, null);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX makes the view draw with the matrix given in updateMatrix instead of computing
        // its own.
        setScaleType(ScaleType.MATRIX);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no sensor service or no gyroscope nothing is registered; the offsets then stay at
        // their last values, zero at first, which keeps the picture centred.
        Sensor gyroscope = mSensorManager != null ? mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) : null;
        if (gyroscope != null) {
            // Reset so the first event after a re-attach does not integrate over the whole time
            // the view was detached.
            mLastTimestamp = 0;
            mSensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first event has no earlier time to measure from, so it only stores its timestamp.
        if (mLastTimestamp != 0) {
            // Example: events 20,000,000 ns apart give dT = 0.02 s; at 1 rad/s around x the angle
            // grows by 0.02 rad.
            float dT = (event.timestamp - mLastTimestamp) * NS2S;
            // angular speed around the x axis tilts the picture up and down, around y sideways
            mRotateRadianX = clamp(mRotateRadianX + event.values[0] * dT);
            // Clamping on every step means turning back from past the limit moves the picture at
            // once, without first unwinding the excess.
            mRotateRadianY = clamp(mRotateRadianY + event.values[1] * dT);
            // Turning around y moves the picture sideways. Example: a margin of 100 px and an
            // angle of π/18, half the limit, give a shift of 50 px.
            mOffsetX = (float) (mRotateRadianY / MAX_ROTATE_RADIAN) * mMaxOffsetX;
            mOffsetY = (float) (mRotateRadianX / MAX_ROTATE_RADIAN) * mMaxOffsetY;
            updateMatrix();
        }
        mLastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // A new frame changes the view size and so the margins; the matrix is recomputed for them.
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private static double clamp(double radian) {
        return Math.max(-MAX_ROTATE_RADIAN, Math.min(MAX_ROTATE_RADIAN, radian));
    }

    /**
     * Returns early, leaving the old matrix, while there is no drawable, no intrinsic size or no
     * room inside the padding.
     */
    private void updateMatrix() {
        // the super constructor sets android:src before this class's fields exist
        if (mMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The larger ratio makes the picture cover both axes. Example: a 400x300 view and a
        // 200x200 picture give scale 2, a 400x400 picture, margin X 0 and margin Y 50.
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        mMaxOffsetX = (drawableWidth * scale - viewWidth) / 2;
        mMaxOffsetY = (drawableHeight * scale - viewHeight) / 2;
        // The new margins may be smaller than the old shift, so the shift is pulled back inside
        // them.
        mOffsetX = Math.max(-mMaxOffsetX, Math.min(mMaxOffsetX, mOffsetX));
        mOffsetY = Math.max(-mMaxOffsetY, Math.min(mMaxOffsetY, mOffsetY));
        mMatrix.setScale(scale, scale);
        // Translating by minus the margin centres the picture; adding the shift moves it up to one
        // edge, and a shift of plus the margin gives 0 and shows the left or top edge.
        mMatrix.postTranslate(-mMaxOffsetX + mOffsetX, -mMaxOffsetY + mOffsetY);
        setImageMatrix(mMatrix);
    }
}

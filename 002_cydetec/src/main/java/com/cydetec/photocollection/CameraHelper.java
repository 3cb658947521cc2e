package com.cydetec.photocollection;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.cydetec.home.library.core.util.BitmapUtils;

import java.util.List;

/**
 * Camera helpers of the photo collection: sizes, orientations and turning a taken picture
 * upright.
 */
public class CameraHelper {

    /**
     * Turns a picture as the sensor delivered it by the rotation measured when it was taken
     * (degrees clockwise); a rotation of 0 keeps the bitmap.
     */
    public static Bitmap rotateBitmapToRightPosition(Bitmap bitmap, int rotation) {
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Bitmap rotated = BitmapUtils.rotate(bitmap, rotation);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The 4:3 size whose long side is nearest to longSide; without a 4:3 size, the first one.
     */
    static Camera.Size chooseSize(List<Camera.Size> sizes, int longSide) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            int longer = Math.max(size.width, size.height);
            int shorter = Math.min(size.width, size.height);
            if (longer * 3 != shorter * 4) {
                continue;
            }
            if (best == null || Math.abs(longer - longSide) < Math.abs(Math.max(best.width, best.height) - longSide)) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    /**
     * Degrees the preview must turn so that it stands upright on a screen turned by
     * displayRotation (a Surface.ROTATION_* value).
     */
    static int displayOrientation(Camera.CameraInfo info, int displayRotation) {
        int degrees = displayRotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Degrees a picture taken now must turn to stand upright, for a device turned by
     * deviceOrientation degrees (as OrientationEventListener reports it).
     */
    static int pictureRotation(Camera.CameraInfo info, int deviceOrientation) {
        int orientation = (deviceOrientation + 45) / 90 * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - orientation + 360) % 360;
        }
        return (info.orientation + orientation) % 360;
    }
}

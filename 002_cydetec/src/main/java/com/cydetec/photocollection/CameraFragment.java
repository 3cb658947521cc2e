/*
 * Runs the back camera's preview on a SurfaceView while the page is resumed and takes a shot when
 * the button is pressed. The preview needs both an open camera and a live surface, which arrive in
 * either order: onResume opens the camera and surfaceCreated marks the surface ready, and each
 * calls startPreview, which does nothing until both hold. Every startPreview applies the preview
 * size, picture size, focus mode, flash and display orientation again. An orientation listener
 * keeps the device's last known angle, and onClick turns it into the picture's rotation through
 * CameraHelper before the bytes go to the callback.
 */
package com.cydetec.photocollection;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.IOException;
import java.util.List;

/**
 * Preview of the back camera with a shutter button. A shot is taken only when the callback
 * allows it; the callback then gets the JPEG bytes and the degrees that turn the picture upright.
 * Tapping the preview focuses.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = CameraFragment.class.getSimpleName();
    /** Long side of the pictures asked of the camera */
    private static final int PICTURE_LONG_SIDE = 1920;

    /**
     * Null while paused or when opening failed; every method that uses it checks it first.
     */
    private Camera mCamera;
    private int mCameraId;
    /**
     * Filled by openCamera for the opened id, then read by CameraHelper for the display
     * orientation and the picture rotation.
     */
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    private SurfaceView mSurfaceView;
    private View mFocusView;
    /**
     * True from surfaceCreated to surfaceDestroyed; startPreview waits for it because
     * setPreviewDisplay needs a live surface.
     */
    private boolean mSurfaceReady;
    /**
     * Outlives the camera: every startPreview applies it again after the camera is reopened.
     */
    private boolean mFlash;
    /** [0] the preview's height, [1] its width */
    private int[] mCameraSize;
    /**
     * Degrees 0 to 359 from the listener, 0 before the first report; an unknown reading keeps the
     * last value.
     */
    private int mDeviceOrientation;
    private OrientationEventListener mOrientationListener;
    /**
     * May be null, and then onClick takes no shot.
     */
    private CameraTakePictureCallBack mCallBack;

    public void setCameraTakePictureCallBack(CameraTakePictureCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * @param cameraSize the preview's height and width, in that order
     */
    public void setCameraSize(int[] cameraSize) {
        mCameraSize = cameraSize;
    }

    /**
     * Can be called before the camera opens; the value then takes effect at the next startPreview.
     */
    public void setFlash(boolean open) {
        mFlash = open;
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            applyFlash(parameters);
            mCamera.setParameters(parameters);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_photo_fragment_camera, container, false);
        mSurfaceView = (SurfaceView) view.findViewById(R.id.surface_preview);
        mFocusView = view.findViewById(R.id.v_focus);
        // Without a size, the surface keeps the layout's size and startPreview uses its height as
        // the long side.
        if (mCameraSize != null) {
            ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
            params.height = mCameraSize[0];
            params.width = mCameraSize[1];
        }
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true, so it keeps the whole gesture, and focuses where the
                // finger lifts, in the surface's coordinates.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focus(event.getX(), event.getY());
                }
                return true;
            }
        });
        view.findViewById(R.id.btn_take_picture).setOnClickListener(this);
        // Created here but only enabled from onResume to onPause.
        mOrientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    mDeviceOrientation = orientation;
                }
            }
        };
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mOrientationListener.enable();
        openCamera();
        // Returns at once if the surface does not exist yet; surfaceCreated then starts the
        // preview.
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        mOrientationListener.disable();
        if (mCamera != null) {
            mCamera.stopPreview();
            // With mCamera null, focus, setFlash, onClick and surfaceDestroyed leave the camera
            // alone until the next onResume.
            mCamera.release();
            mCamera = null;
        }
    }

    private void openCamera() {
        // Falls back to id 0 when no camera faces back, for example on a device with only a front
        // camera.
        mCameraId = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, mCameraInfo);
            if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mCameraId = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(mCameraId);
            // Read again for the opened id: when no camera faces back, the loop leaves the info of
            // the last camera it checked.
            Camera.getCameraInfo(mCameraId, mCameraInfo);
        } catch (RuntimeException e) {
            // The camera is in use or the permission is missing.
            Log.e(TAG, "open camera fail", e);
            mCamera = null;
            Toast.makeText(getContext(), R.string.lib_photo_no_camera_permission_hint, Toast.LENGTH_SHORT).show();
        }
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // For example, mCameraSize {1440, 1080} gives 1440, and the supported 4:3 preview size
        // whose long side is nearest 1440 is chosen.
        int previewLongSide = mCameraSize != null ? Math.max(mCameraSize[0], mCameraSize[1]) : mSurfaceView.getHeight();
        Camera.Size previewSize = CameraHelper.chooseSize(parameters.getSupportedPreviewSizes(), previewLongSide);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        Camera.Size pictureSize = CameraHelper.chooseSize(parameters.getSupportedPictureSizes(), PICTURE_LONG_SIDE);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // When continuous picture focus is unsupported, the camera keeps its own focus mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        applyFlash(parameters);
        mCamera.setParameters(parameters);
        // For example, a back sensor mounted at 90 degrees on a screen at ROTATION_0 gives 90.
        mCamera.setDisplayOrientation(CameraHelper.displayOrientation(mCameraInfo,
                getActivity().getWindowManager().getDefaultDisplay().getRotation()));
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            // The preview stays off until the next startPreview.
            Log.e(TAG, "start preview fail", e);
        }
    }

    private void applyFlash(Camera.Parameters parameters) {
        // Only changes the parameters; the caller must pass them to setParameters.
        String mode = mFlash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }

    private void focus(float x, float y) {
        if (mCamera == null) {
            return;
        }
        // Centres the mark on the touch point: the surface's x in its parent, plus the touch x,
        // minus half the mark's width.
        mFocusView.setX(mSurfaceView.getX() + x - mFocusView.getWidth() / 2f);
        mFocusView.setY(mSurfaceView.getY() + y - mFocusView.getHeight() / 2f);
        mFocusView.setVisibility(View.VISIBLE);
        // Cancels any focus already running before starting a new one.
        mCamera.cancelAutoFocus();
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // The mark is hidden whether the focus succeeded or not.
                mFocusView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // When the bridge answers 1, the click goes no further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (mCamera == null || mCallBack == null || !mCallBack.isCanTakePicture()) {
            return;
        }
        // Measured at the press, not when the picture arrives. For example, a back sensor at 90
        // with the device at 100 degrees rounds to 90 and gives (90 + 90) % 360 = 180; 359 degrees
        // rounds to 360 and gives 90.
        final float rotation = CameraHelper.pictureRotation(mCameraInfo, mDeviceOrientation);
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Taking a picture stops the preview.
                camera.startPreview();
                // The preview is running again before the callback gets the bytes.
                mCallBack.onPictureBack(data, rotation);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays open until onPause.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public interface CameraTakePictureCallBack {
        /**
         * Asked before each shot; false refuses it.
         */
        boolean isCanTakePicture();

        /**
         * @param data     the picture as JPEG bytes, as the sensor delivered it
         * @param rotation degrees clockwise that turn the picture upright
         */
        void onPictureBack(byte[] data, float rotation);
    }
}

/*
 * Opens the device camera with a fresh output file. When a photo comes back, it either returns the
 * photo's absolute path to the caller or opens PuzzleTemplateActivity with it, depending on the
 * type extra. Callers start it through startTakePhotoHandlerActivityForResult. onCreate picks the
 * file through getPhotoFile and launches the camera, and onActivityResult handles the shot and
 * then finishes. mPhotoFile is kept in the instance state so that a recreated activity still knows
 * where the camera was told to write.
 */
package com.cydetec.home.common.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cydetec.home.common.puzzle.PuzzleTemplateActivity;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.storage.StorageUtil;
import com.cydetec.home.library.core.util.BitmapUtils;

import java.io.File;

/**
 * 在webview中，点击打开拍照处理的Activity
 */
public class TakePhotoHandlerActivity extends BaseActivity {
    /**
     * 从webview发起拍照，拍摄后返回图片路径
     */
    public static final int TYPE_WEBVIEW = 1;

    /**
     * 拍照请求码
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0;

    /**
     * 拍摄照片文件
     */
    private File mPhotoFile;

    /**
     * 启动拍摄页，请求返回拍摄处理图片
     * @param source 发起拍摄的Fragment
     * @param type 类型，TYPE_WEBVIEW时返回图片路径，否则进入拼图模板页
     * @param requestCode 请求返回时携带的识别码
     */
    public static void startTakePhotoHandlerActivityForResult(Fragment source, int type, int requestCode) {
        // The type travels as the "type" extra and is read back in onActivityResult, with 0 as the
        // default.
        Intent intent = new Intent(source.getContext(), TakePhotoHandlerActivity.class);
        intent.putExtra("type", type);
        source.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Recreated while the camera is open: keep the saved file and wait for its result.
            mPhotoFile = (File) savedInstanceState.getSerializable("photofile");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh timestamped file is chosen on the first start. Any file already at that name is
        // deleted first, so a stale image is not taken for the new shot.
        mPhotoFile = getPhotoFile(this);
        if (mPhotoFile.exists()) {
            mPhotoFile.delete();
        }
        // The camera is asked to write the full image to mPhotoFile's file URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same key that onCreate and onRestoreInstanceState read back.
        if (null != mPhotoFile) {
            savedInstanceState.putSerializable("photofile", mPhotoFile);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoFile = (File) savedInstanceState.getSerializable("photofile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                if(resultCode == RESULT_OK) {
                    // A missing type reads as 0, which is not TYPE_WEBVIEW, so the puzzle template
                    // branch is taken.
                    int type = getIntent().getIntExtra("type", 0);
                    // When the result carries a Bitmap in the "data" extra, that bitmap is saved
                    // as PNG under mPhotoFile's directory and name, replacing anything already
                    // written there.
                    if (null != data && null != data.getExtras() && data.getParcelableExtra("data") instanceof Bitmap) {
                        Bitmap bp = (Bitmap) data.getParcelableExtra("data");
                        // file names the same path as mPhotoFile, so both branches hand back that
                        // one location.
                        File file = new File(mPhotoFile.getParent(), mPhotoFile.getName());
                        boolean success = BitmapUtils.saveBitmapToFile(mPhotoFile.getParent(), mPhotoFile.getName(), bp,
                                Bitmap.CompressFormat.PNG);
                        // If saving fails, no result data is set, and the activity still finishes
                        // below.
                        if (success) {
                            if (type == TYPE_WEBVIEW) {
                                Intent intent = new Intent();
                                intent.putExtra("data", file.getAbsolutePath());
                                setResult(RESULT_OK, intent);
                            } else {
                                PuzzleTemplateActivity.startActivityWithFile(TakePhotoHandlerActivity.this, file.getAbsolutePath());
                            }
                        }
                    }else {
                        // Without a bitmap extra, the photo is taken from the output file, and
                        // only if the camera actually created it.
                        if (mPhotoFile.exists()) {
                            if (type == TYPE_WEBVIEW) {
                                Intent intent = new Intent();
                                intent.putExtra("data", mPhotoFile.getAbsolutePath());
                                setResult(RESULT_OK, intent);
                            } else {
                                PuzzleTemplateActivity.startActivityWithFile(TakePhotoHandlerActivity.this, mPhotoFile.getAbsolutePath());
                            }
                        }
                    }
                }
                break;
        }
        // finish runs for every result, including a cancelled camera and other request codes.
        // Unless setResult was called above, the caller receives the default RESULT_CANCELED.
        finish();
    }

    /**
     * 拍摄照片存放的路径
     * @return 照片文件
     */
    public static File getPhotoFile(Context context) {
        // Prefers the external camera photos directory; an empty path falls back to a pics folder
        // in the cache directory.
        String photoSaveDirect = StorageUtil.getPhoneExternalCameraPhotosPath(context);
        if (TextUtils.isEmpty(photoSaveDirect)){
            photoSaveDirect = StorageUtil.getCacheDirectory(context).getPath()+"/pics";
        }
        // The name is the current time in milliseconds plus .jpg, so two calls within the same
        // millisecond give the same file.
        return new File(photoSaveDirect,String.valueOf(System.currentTimeMillis())+".jpg");
    }
}

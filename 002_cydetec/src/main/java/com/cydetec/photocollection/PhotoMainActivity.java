/*
 * Entry activity for the photo module, which hands a picture list to SortPicturePhotoFragment and
 * returns the edited list to the caller. Callers first build the Intent with
 * getStartActivityIntent, which also stores their callback in a static field, then start it.
 * onCreate writes the count and size limits into Constant's shared fields, initialises
 * ImageManager and ReplaceFragmentHelper, and adds the fragment. When the fragment reports its
 * data, the activity forwards it to the stored callback and finishes.
 */
package com.cydetec.photocollection;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoMainActivity extends FragmentActivity implements SortPicturePhotoFragment.OnDataBack {
    private static final String KEY_PICTURE_LIST = "key_picture_list";
    private static final String KEY_MAX_PICTURE_COUNT = "key_max_picture_count";
    private static final String KEY_MAX_PICTURE_SIZE = "key_max_picture_size";
    private static final String KEY_CAN_EDIT = "key_can_edit";
    private static final String KEY_OPEN_PAGE = "key_open_page";
    /**
     * Static, so it is set when the Intent is built, before the activity exists, and cleared in
     * onDestroy when the activity finishes.
     */
    private static OnDataBack sDataBack;

    /**
     * @param pictureEntityList 需要处理的图片列表
     * @param maxPictureCount   可调用的图片的上限 {@link Constant#MAX_PICTURE_COUNT}，传0 默认200
     * @param maxPictureSize    单张图片大小上限（KB），传0 默认5120
     * @param pageName          打开的指定界面
     * @param canEdit           是否可以编辑
     */
    public static Intent getStartActivityIntent(ArrayList<PictureEntity> pictureEntityList, PageName pageName,
                                                int maxPictureCount, int maxPictureSize, Activity context,
                                                boolean canEdit, OnDataBack dataBack) {
        setDataBack(dataBack);
        Intent intent = new Intent(context, PhotoMainActivity.class);
        intent.putParcelableArrayListExtra(KEY_PICTURE_LIST, pictureEntityList);
        // Limits of 0 or less are left out of the Intent, so onCreate's defaults apply: for
        // example maxPictureSize 0 becomes 1024 * 5 = 5120 KB and maxPictureCount 0 becomes 200.
        if (maxPictureSize > 0) {
            intent.putExtra(KEY_MAX_PICTURE_SIZE, maxPictureSize);
        }
        if (maxPictureCount > 0) {
            intent.putExtra(KEY_MAX_PICTURE_COUNT, maxPictureCount);
        }
        intent.putExtra(KEY_CAN_EDIT, canEdit);
        intent.putExtra(KEY_OPEN_PAGE, pageName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar only on API 19 and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.lib_photo_activity_photo_main);
        // The application Context keeps the long-lived singleton from holding this activity; only
        // the first launch creates it.
        ImageManager.init(getApplicationContext());
        // The helper must be bound to this activity before addFragment below uses it.
        ReplaceFragmentHelper.getInstance().init(this);
        ArrayList<PictureEntity> pictureEntityList = getIntent().getParcelableArrayListExtra(KEY_PICTURE_LIST);

        // Constant's limits are global, so each launch overwrites them for every reader, including
        // ImageManager.saveBitmap's size check.
        Constant.MAX_PICTURE_COUNT = getIntent().getIntExtra(KEY_MAX_PICTURE_COUNT, 200);

        Constant.MAX_PICTURE_SIZE_KB = getIntent().getIntExtra(KEY_MAX_PICTURE_SIZE, 1024 * 5);

        PageName pageName = (PageName) getIntent().getSerializableExtra(KEY_OPEN_PAGE);

        boolean canEdit = getIntent().getBooleanExtra(KEY_CAN_EDIT, false);

        SortPicturePhotoFragment fragment = SortPicturePhotoFragment.newInstance(pictureEntityList, pageName, canEdit);

        // The fragment reports its result to this activity, which relays it outward in onDataBack.
        fragment.setDataBack(this);

        ReplaceFragmentHelper.getInstance().addFragment(fragment);
    }

    private static void setDataBack(OnDataBack dataBack) {
        PhotoMainActivity.sDataBack = dataBack;
    }

    @Override

    public void onDataBack(List<PictureEntity> list) {
        // The list goes to the caller before finish, so it arrives even though onDestroy then
        // clears the field.
        if (sDataBack != null) {
            sDataBack.onDataBack(list);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the caller's callback so it is not held after this activity ends; a recreated
        // activity keeps it.
        if (isFinishing()) {
            sDataBack = null;
        }
        // Runs on every destroy, including configuration changes; the new instance's onCreate
        // calls init again.
        ReplaceFragmentHelper.getInstance().destroy();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With nothing on the back stack, the activity finishes without calling the caller's
        // callback.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The fragment shown in the container decides. A true result from onBackPress means
            // the fragment handled it.
            BasePhotoFragment fragment = (BasePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_photo_main);
            if (!fragment.onBackPress()) {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    //数据回调
    public interface OnDataBack {
        /**
         * Receives the list the fragment returned, on the path through this activity's onDataBack.
         */
        void onDataBack(List<PictureEntity> pictureEntityList);
    }
}

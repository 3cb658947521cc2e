/*
 * Shows the survey photos of one house delegation, started for a result and closed once the photo
 * fragment reports back. Through BaseLinkActivity it sets the layout, then initView creates the
 * API, stores the delegation ID and writes the picture limits into the shared Constant fields.
 * getLinkCall fetches the survey detail, and fillView turns its KeyVal list into PictureEntity
 * items for a HousePhotoFragment added through ReplaceFragmentHelper. The helper singleton is
 * initialised in initView and destroyed in onDestroy.
 */
package com.cydetec.home.house.activity.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseSurveyInfoVo;
import com.cydetec.home.house.view.add.HousePhotoFragment;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.photocollection.BasePhotoFragment;
import com.cydetec.photocollection.Constant;
import com.cydetec.photocollection.ImageManager;
import com.cydetec.photocollection.PageName;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.photocollection.ReplaceFragmentHelper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class HousePhotoActivity extends BaseLinkActivity<HouseSurveyInfoVo> implements HousePhotoFragment.OnDataBack {

    private static final String KEY_CAN_EDIT = "key_can_edit";
    private static final String KEY_MAX_PICTURE_COUNT = "key_max_picture_count";
    private static final String KEY_MAX_PICTURE_SIZE = "key_max_picture_size";
    private static final String KEY_OPEN_PAGE = "key_open_page";
    /**
     * The Intent is built with context but started from activity. Limits are put only when
     * positive, so a count or size of 0 or less leaves initView to use the defaults of 200
     * pictures and 5120 KB.
     */
    public static void start(Activity activity, int requestCode, String houseDelegationId, PageName openPage, int maxPictureCount, int maxPictureSizeKb, Context context, boolean canEdit) {
        Intent intent = new Intent(context, HousePhotoActivity.class);
        if (maxPictureSizeKb > 0)
            intent.putExtra(KEY_MAX_PICTURE_SIZE, maxPictureSizeKb);
        if (maxPictureCount > 0)
            intent.putExtra(KEY_MAX_PICTURE_COUNT, maxPictureCount);
        intent.putExtra("id", houseDelegationId);
        intent.putExtra(KEY_CAN_EDIT, canEdit);
        intent.putExtra(KEY_OPEN_PAGE, openPage);
        activity.startActivityForResult(intent, requestCode);
    }

    private String houseDelegationId;
    private HouseSourceApi houseSourceApi;

    @Override
    protected int getLayoutResId() {
        return R.layout.house_add_photo_layout;
    }

    @Override
    protected HttpCall<Result<HouseSurveyInfoVo>> getLinkCall() {
        // Uses houseSourceApi and houseDelegationId, both assigned in initView, so the request
        // must not be made before initView has run.
        return houseSourceApi.getSurveyDetail(houseDelegationId);
    }

    @Override
    protected void initView(View view) {
        houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ReplaceFragmentHelper.getInstance().init(this);
        ImageManager.init(getApplicationContext());
        houseDelegationId = getIntent().getStringExtra("id");
        // These are static fields, so the limits stay set for every later user of Constant after
        // this activity ends; for example a launch with maxPictureCount 0 sets 200.
        Constant.MAX_PICTURE_COUNT = getIntent().getIntExtra(KEY_MAX_PICTURE_COUNT, 200);
        Constant.MAX_PICTURE_SIZE_KB = getIntent().getIntExtra(KEY_MAX_PICTURE_SIZE, 5120);

        // Retry repeats the survey request through performRequest.
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                performRequest();
            }
        });
    }

    @Override
    protected void fillView(@NonNull HouseSurveyInfoVo data) {
        PageName pageName = (PageName) getIntent().getSerializableExtra(KEY_OPEN_PAGE);
        boolean canEdit = getIntent().getBooleanExtra(KEY_CAN_EDIT, false);
        List<PictureEntity> list = new ArrayList<>();
        // Each survey entry becomes a PictureEntity with a null first argument, the key and the
        // value, in list order.
        for (KeyVal keyVal : data.surveyList) {
            list.add(new PictureEntity(null, keyVal.key, keyVal.value));
        }
        // The cast holds because list was created as an ArrayList.
        HousePhotoFragment photoFragment = HousePhotoFragment.newInstance(getIntent().getStringExtra("id"),
                (ArrayList<PictureEntity>) list, pageName, canEdit);
        photoFragment.setDataBack(this);
        ReplaceFragmentHelper.getInstance().addFragment(photoFragment);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With no fragments on the back stack the activity closes directly.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Asks the fragment shown in the container whether it handled back. Only if it did not
            // does the default back run.
            BasePhotoFragment nowFragment = (BasePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_photo_main);
            if (!nowFragment.onBackPress())
                super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper singleton initialised in initView.
        ReplaceFragmentHelper.getInstance().destroy();
    }

    @Override
    public void onDataBack(List<PictureEntity> pictureEntityList) {
        // The returned list is not used here; finishing is the only effect.
        finish();
    }
}

/*
 * Drives the photo page of a house, opened on the sort wall with editing allowed. It adds a
 * picture file through the HousePhotoFragment's onSelect, as the album would, and may reorder the
 * photos through the sort adapter. It confirms, waits for the page to finish, and checks the
 * survey list the server then returns. A third test opens a photo's preview and checks that back
 * returns to the wall. open(), fragment() and photo() hold the setup the tests share.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.add.HousePhotoActivity;
import com.cydetec.home.house.view.add.HousePhotoFragment;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.main.StartTests;
import com.cydetec.photocollection.PageName;
import com.cydetec.photocollection.SortPictureAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Job 18: the survey photos of a house, managed on the photo page the detail opens: photos added
 * from the album are uploaded and listed in the survey.
 */
@RunWith(RobolectricTestRunner.class)
public class HousePhotoTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void photoFromTheAlbumIsUploadedIntoTheSurvey() throws IOException {
        FragmentActivity activity = open("5004");
        // onSelect is called directly with the path of a temporary file, in place of the album's
        // pick.
        fragment(activity).onSelect(Collections.singletonList(photo()));
        activity.findViewById(R.id.btn_sort_confirm).performClick();
        HouseTests.awaitFinish(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<KeyVal> survey = HouseTests.call(HouseTests.api().getSurveyDetail("5004")).data.surveyList;
        // The survey grows to four entries. The entry at index 2 keeps its prospect/ key, so the
        // existing photos stay in place, and the new photo comes last with an upload/ key.
        assertEquals(4, survey.size());
        assertEquals("prospect/5004_2.jpg", survey.get(2).key);
        assertTrue(survey.get(3).key, survey.get(3).key.startsWith("upload/"));
    }

    @Test
    public void photoSortedToTheFrontIsUploadedToo() throws IOException {
        FragmentActivity activity = open("5010");
        fragment(activity).onSelect(Collections.singletonList(photo()));
        // Sort: the new (fourth) photo is dragged to the front and the order confirmed.
        HouseTests.findText(activity.getWindow().getDecorView(), "调整").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_sort).performClick();
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.rv_sort_picture);
        // The RecyclerView is measured and laid out by hand in a 1080 by 8000 frame, so that its
        // rows exist as children.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 8000);
        ((SortPictureAdapter) photos.getAdapter()).onItemMove(3, 0);
        HouseTests.findText(activity.getWindow().getDecorView(), "完成").performClick();
        activity.findViewById(R.id.btn_sort_confirm).performClick();
        HouseTests.awaitFinish(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // After the reorder the survey still has four entries, so the photo moved to the front was
        // uploaded too.
        assertEquals(4, HouseTests.call(HouseTests.api().getSurveyDetail("5010")).data.surveyList.size());
    }

    @Test
    public void backFromAPhotosPreviewReturnsToTheWall() {
        FragmentActivity activity = open("5007");
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.rv_sort_picture);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 8000);
        // The first child is the first photo on the wall, and clicking its image opens the
        // preview.
        photos.getChildAt(0).findViewById(R.id.iv_sort_photo).performClick();
        // StartTests.idle runs pending work so the preview is actually shown before back is
        // pressed.
        StartTests.idle();
        activity.onBackPressed();
        StartTests.idle();
        // isShown is true only if the wall and all its ancestors are visible, so it proves the
        // wall is on screen again.
        assertTrue(activity.findViewById(R.id.rv_sort_picture).isShown());
    }

    /** Opens the photo page of the house as the detail does (wall first, at most 10, editable). */
    private static FragmentActivity open(String houseId) {
        // The extras are the ones the detail passes: no practical size cap, at most 10 photos, the
        // house id, editing on, and the sort page first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousePhotoActivity.class);
        intent.putExtra("key_max_picture_size", Integer.MAX_VALUE);
        intent.putExtra("key_max_picture_count", 10);
        intent.putExtra("id", houseId);
        intent.putExtra("key_can_edit", true);
        intent.putExtra("key_open_page", PageName.SortPage);
        FragmentActivity activity = Robolectric.buildActivity(HousePhotoActivity.class, intent).setup().get();
        HouseTests.awaitContent(activity);
        return activity;
    }

    private static HousePhotoFragment fragment(FragmentActivity activity) {
        // The first HousePhotoFragment among the support fragments is returned, and none found
        // fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HousePhotoFragment) {
                return (HousePhotoFragment) fragment;
            }
        }
        throw new AssertionError("no photo wall");
    }

    /** A picture file as the album hands it over. */
    private static String photo() throws IOException {
        // The file goes in the app's cache directory with a .jpg suffix, and the name gets a
        // unique middle part from createTempFile.
        File file = File.createTempFile("album", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        // Four fixed bytes are enough content for the file the upload sends.
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        return file.getPath();
    }
}

/*
 * Uploads four survey photos for house 5001 through HouseSourceApi and links them to the house.
 * The test then walks the puzzle screens: the gallery lists the four photos, three are picked and
 * confirmed, and the playing screen shows them with the house's card and saves one image. On the
 * share screen, the chat button leads to the app's WXEntryActivity, and the ShareEvent it posts
 * reaches onShare through EventBus. mShared is the only state the test keeps, and it is filled
 * only while the test is registered around building WXEntryActivity.
 */
package com.cydetec.home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.app.wxapi.WXEntryActivity;
import com.cydetec.home.common.puzzle.PuzzleGalleryActivity;
import com.cydetec.home.common.puzzle.PuzzlePlayingActivity;
import com.cydetec.home.common.puzzle.PuzzleShareActivity;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.share.ShareEvent;
import com.cydetec.home.main.StartTests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Job 38: a puzzle from the survey photos of a house, shared to WeChat (the SDK's stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * Holds the last ShareEvent delivered to onShare; it stays null unless an event is posted
     * while the test is registered.
     */
    private ShareEvent mShared;

    /**
     * Stores the agent's login, because the uploads and house 5001 are the agent's.
     */
    @Before
    public void setUp() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
    }

    @Test
    public void threeSurveyPhotosBecomeOneImageThatGoesToWeChat() throws Exception {
        // The agent's house 5001 gets four survey photos, uploaded as the survey screen does.
        HouseSourceApi api = ServiceGenerator.createService(HouseSourceApi.class);
        // The server paths are joined with commas and no leading comma, because i == 0 appends "":
        // four uploads give "p0,p1,p2,p3".
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each photo gets different content: 0x336699 times 1, 2, 3 or 4, for example 0x66CD32
            // for i = 1.
            RequestBody png = RequestBody.create(MediaType.parse("image/*"), SharedTests.png(0x336699 * (i + 1)));
            // toBlocking().single() waits for the one answer of the upload, so the paths are in
            // order when they are joined.
            String path = api.createHousePhoto(MultipartBody.Part.createFormData("file", i + ".png", png))
                    .toBlocking().single().data.path;
            paths.append(i == 0 ? "" : ",").append(path);
        }
        // Sends all four paths as the house's photos in one call; the gallery below lists what
        // this stored.
        api.modifyHousePhoto("5001", paths.toString()).toBlocking().single();

        // From the house detail: pick three of the photos.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the intent on the detail activity's shadow, so the gallery is built
        // from that recorded intent.
        PuzzleGalleryActivity.start(detail, "5001");
        final PuzzleGalleryActivity gallery = Robolectric.buildActivity(PuzzleGalleryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.puzzle_gallery_recyclerview);
        // The gallery gets its photos after its load completes, so the test waits for an adapter
        // holding all four.
        SharedTests.await("the survey photos", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4;
            }
        });
        // Laying the grid out binds its cells, so getChildAt returns them.
        layOut(grid);
        for (int i = 0; i < 3; i++) {
            // ButterKnife takes one click a frame.
            grid.getChildAt(i).findViewById(R.id.iv_pic).performClick();
            // Without the idle, the later clicks would be dropped and fewer than three photos
            // would be picked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Confirming starts the playing screen, recorded on the gallery's shadow.
        gallery.findViewById(R.id.puzzle_gallery_confirm_tv).performClick();

        // The puzzle: the three photos above the house card, saved as one image.
        final PuzzlePlayingActivity playing = Robolectric.buildActivity(PuzzlePlayingActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        final ViewGroup puzzle = (ViewGroup) playing.findViewById(R.id.puzzle_drag_container);
        // The container has four children; the loop below treats the first three as the photos'
        // ImageViews.
        assertEquals(4, puzzle.getChildCount());
        // the house's card: its rooms (the detail's 户型) and its price as the detail shows them
        assertEquals("1室1厅1厨1卫  74平米 616万", ((TextView) playing.findViewById(R.id.tv_puzzle_room_area)).getText()
                + " " + ((TextView) playing.findViewById(R.id.tv_puzzle_price)).getText());
        // The photos load after the screen starts, so the test waits until each of the first three
        // has a drawable.
        SharedTests.await("the photos of the puzzle", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < 3; i++) {
                    if (((ImageView) puzzle.getChildAt(i)).getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            }
        });
        // The decor view is laid out before saving, so the saved image has a size.
        layOut(playing.getWindow().getDecorView());
        // The right button of the playing title bar saves the puzzle as one image and starts the
        // share screen.
        playing.findViewById(R.id.puzzle_playing_titlebar).findViewById(R.id.right).performClick();

        Intent share = shadowOf(playing).getNextStartedActivity();
        assertEquals(PuzzleShareActivity.class.getName(), share.getComponent().getClassName());
        // The "data" extra carries the path of the saved image file.
        String image = share.getStringExtra("data");
        Bitmap bitmap = BitmapFactory.decodeFile(image);
        assertNotNull("one image at " + image, bitmap);
        assertTrue(new File(image).length() > 0);
        // The playing screen finishes itself once it has handed the image on.
        assertTrue(playing.isFinishing());

        // Shared to a WeChat chat: WeChat (the stand-in) answers through <package>.wxapi.WXEntryActivity.
        PuzzleShareActivity shareScreen = Robolectric.buildActivity(PuzzleShareActivity.class, share).setup().get();
        // The chat button starts its intent from the application context, so the intent is read
        // from the application's shadow rather than the activity's.
        shareScreen.findViewById(R.id.wechat).performClick();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving the intent checks where it lands: targetActivity is set when the resolved
        // entry is an activity-alias, and it must point to WXEntryActivity.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0);
        assertEquals(WXEntryActivity.class.getName(), entry.activityInfo.targetActivity);
        // EventBus delivers to a plain @Subscribe method on the posting thread, so the event
        // arrives during setup. Unregistering right after keeps this test instance off the default
        // bus for later tests.
        EventBus.getDefault().register(this);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        EventBus.getDefault().unregister(this);
        assertEquals(ShareEvent.SHARE_WEIXIN, mShared.type);
        assertTrue(mShared.result);
    }

    /**
     * Called by EventBus for each ShareEvent posted while the test is registered; it keeps only
     * the last one.
     */
    @Subscribe
    public void onShare(ShareEvent event) {
        mShared = event;
    }

    /**
     * Measures at exactly 720 wide and at most 1280 high, then places the view at the origin with
     * its measured size, so the grid binds its cells and the saved image has a size.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}

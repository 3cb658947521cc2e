/*
 * Opens the picture viewer on two QR-code images from the test server, pages to the second, and
 * picks the puzzle entry from the viewer's menu. It then checks that the template screen receives
 * that image's URL, shows the agent's card and the picture, and starts the share screen with a
 * decodable image file when its title bar's right button is pressed. findListView finds the menu's
 * list inside the dialog's view tree.
 */
package com.cydetec.home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.puzzle.PuzzleShareActivity;
import com.cydetec.home.common.puzzle.PuzzleTemplateActivity;
import com.cydetec.home.library.core.view.photoview.PictureViewerActivity;
import com.cydetec.home.main.StartTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Job 40 and the photo path of job 38: the picture viewer pages through its pictures and puts the
 * shown one into the puzzle template with the agent's card, which is saved for sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    /**
     * The agent's login is stored first, because the template screen shows that agent's card.
     */
    @Before
    public void setUp() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
    }

    @Test
    public void usePuzzleOfTheShownPictureOpensTheTemplateWithTheAgentsCard() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        // Both images come from the test server's qrcode endpoint for different mobile numbers, so
        // the URL handed on shows which page was shown.
        images.add(SharedTests.baseUrl() + "/wx.app.example/wx/qrcode?mobile=" + SharedTests.AGENT);
        images.add(SharedTests.baseUrl() + "/wx.app.example/wx/qrcode?mobile=" + SharedTests.MANAGER);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity only records the intent on the caller's shadow, so the viewer is built
        // from that recorded intent on the next line.
        PictureViewerActivity.startActivity(caller, images, 0, true, true, true);
        PictureViewerActivity viewer = Robolectric.buildActivity(PictureViewerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // Swipe to the second picture.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(R.id.container)).getChildAt(0);
        // Moves to the second page; tv_index counts pages from 1, so it reads "2".
        pager.setCurrentItem(1);
        assertEquals("2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());

        // Menu, then "use puzzle": the registered template screen, with the shown picture.
        viewer.findViewById(R.id.btn_menu).performClick();
        // The menu is a dialog, so its list is found by walking the dialog window's decor view.
        ListView menu = findListView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The click below is by position, so position 1 must hold the use_puzzle entry.
        assertEquals(viewer.getString(R.string.use_puzzle), menu.getAdapter().getItem(1));
        // performItemClick needs a row view, which getView(1, null, menu) builds fresh; the
        // position and the id are both 1.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Intent template = shadowOf(viewer).getNextStartedActivity();
        assertNotNull("template screen started", template);
        assertEquals(PuzzleTemplateActivity.class.getName(), template.getComponent().getClassName());
        // The template receives the shown picture's URL under the "data" extra, which here is the
        // second image.
        assertEquals(images.get(1), template.getStringExtra("data"));

        final PuzzleTemplateActivity puzzle = Robolectric.buildActivity(PuzzleTemplateActivity.class, template).setup().get();
        // The card and the picture fill in only after the looper has run, so the test waits until
        // the card container is visible and the first photo view has a drawable.
        SharedTests.await("the card and the picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup photo = (ViewGroup) puzzle.findViewById(R.id.ll_container);
                return puzzle.findViewById(R.id.agent_info_container).getVisibility() == View.VISIBLE
                        && ((ImageView) photo.getChildAt(0)).getDrawable() != null;
            }
        });
        // The name and store are the agent's data on the test server.
        assertEquals("王芳", ((TextView) puzzle.findViewById(R.id.tv_agent_name)).getText().toString());
        assertEquals("朝阳一店", ((TextView) puzzle.findViewById(R.id.tv_agent_org)).getText().toString());
        View root = puzzle.getWindow().getDecorView();
        // The decor view is laid out at 720 wide and up to 1280 high before saving, so the saved
        // image has a real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The title bar's right button saves the image and starts the share screen.
        puzzle.findViewById(R.id.title_bar).findViewById(R.id.right).performClick();
        Intent share = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(PuzzleShareActivity.class.getName(), share.getComponent().getClassName());
        // decodeFile returns null for a missing or non-image file, so a non-null result shows that
        // an image was written at the given path.
        assertNotNull(BitmapFactory.decodeFile(share.getStringExtra("data")));
    }

    /**
     * Depth-first search for the first ListView in the tree; it returns null if there is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

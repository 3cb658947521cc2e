/*
 * Drives the photo collection screens under Robolectric. The first test starts from a proof page
 * in a web view, picks two album pictures, uploads them, hands them back to the page's script, and
 * stores them as the application's proof. The other tests cover the crop box's reported size, back
 * from a picture's preview, back after the activity is recreated, and two quick turns in the
 * editor. The nested Album provider serves the album's rows from a static path list, which the
 * first test fills before registering the provider. preview() builds a two-colour picture and
 * opens the wall on its preview, and both the back and the turn tests start from it. layOut gives
 * a view a fixed frame so RecyclerView children exist before they are clicked, and withText finds
 * buttons by their label.
 */
package com.cydetec.home.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.main.UserApi;
import com.cydetec.photocollection.PageName;
import com.cydetec.photocollection.PhotoMainActivity;
import com.cydetec.photocollection.PictureCutView;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.router2.Router;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Job 37: the photo collection, as the address proof page opens it: pictures picked from the
 * album come back to the page, uploaded through FileUploadUtils; back from a picture's preview;
 * the crop box and the turns of its editor.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollectionTest {

    /** The rejected application of the agent (data.json) whose proof is uploaded again. */
    private static final String APPLICATION = "AP0901";

    /**
     * Each test stores the shared agent's login before it opens any screen or calls any service.
     */
    @Before
    public void setUp() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
    }

    @Test
    public void picturesFromTheAlbumComeBackUploaded() throws Exception {
        // Two pictures in the device's album.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // sPaths is static and outlives a single test, so it is emptied first; leftover paths
        // would make the album show more than 2 rows, and the wait below would then time out.
        Album.sPaths.clear();
        // Each picture gets its own colour: i=0 writes 0x208040 and i=1 writes 0x208040+0x101010 =
        // 0x309050.
        for (int i = 0; i < 2; i++) {
            File picture = new File(dir, "album" + i + ".png");
            try (OutputStream out = new FileOutputStream(picture)) {
                out.write(SharedTests.png(0x208040 + i * 0x101010));
            }
            // The provider reports these paths in this order, so row 0 of the album is album0.png.
            Album.sPaths.add(picture.getPath());
        }
        // Registering Album under MediaStore.AUTHORITY sends the album screen's media store
        // queries to it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);

        // The proof page, as the add-house result page opens it.
        Activity result = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the proof page through the router as the add-house result page does; the URL
        // leaves address and standardHouseId empty and carries the rejected application as
        // houseAddressApplyProcessId.
        Router.create("lianjiahome://web/compaign").with("url", UriUtil.RemoteH5.UPLOAD_ADDRESS_INFO
                + "?address=&standardHouseId=&houseAddressApplyProcessId=" + APPLICATION).navigate(result);
        // navigate only records the intent on the result activity's shadow, so the web activity
        // exists only once it is built from that intent here.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        // url is the page's own address; it is fetched again at the end and also gives the base of
        // the evidence endpoint.
        String url = shadowOf(webView).getLastLoadedUrl();
        // Fetches the page directly and follows the link with the given text, which starts the
        // photo wall from the web activity.
        SharedTests.followLink(webView, SharedTests.fetch(url), "上传证明");

        // The photo wall: add, from the album, both pictures.
        ActivityController<PhotoMainActivity> controller = Robolectric.buildActivity(PhotoMainActivity.class,
                shadowOf(web).getNextStartedActivity()).setup();
        // Final locals are needed because the anonymous Callables below read photos and wall.
        final PhotoMainActivity photos = controller.get();
        final RecyclerView wall = (RecyclerView) photos.findViewById(R.id.rv_sort_picture);
        // setup lays the activity out, so a zero height here means the wall cannot show any cell.
        assertTrue("the wall has height", wall.getHeight() > 0);
        // Measuring and laying out the RecyclerView makes it bind its cells; without it
        // getChildAt(0) returns null.
        layOut(wall);
        // On an empty wall the first cell holds the add button; its click opens a dialog whose
        // album button opens the gallery.
        wall.getChildAt(0).findViewById(R.id.iv_add_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_select_album_picture).performClick();
        // The gallery view appears and fills only after later tasks have run, so the looper is
        // idled until rv_gallery exists and shows both sPaths entries.
        SharedTests.await("the album", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView album = (RecyclerView) photos.findViewById(R.id.rv_gallery);
                return album != null && album.getAdapter().getItemCount() == 2;
            }
        });
        RecyclerView album = (RecyclerView) photos.findViewById(R.id.rv_gallery);
        // The gallery is laid out for the same reason as the wall, so that both of its cells
        // exist.
        layOut(album);
        // Clicking each cell's container selects it; the send button is then found by its string
        // resource text, because withText searches the whole decor view.
        album.getChildAt(0).findViewById(R.id.sl_container).performClick();
        album.getChildAt(1).findViewById(R.id.sl_container).performClick();
        withText(photos.getWindow().getDecorView(), photos.getString(R.string.lib_photo_chat_send)).performClick();
        // The pictures reach the wall only after further looper work, so the count is awaited
        // rather than checked once.
        SharedTests.await("the pictures on the wall", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // two pictures, the add button and the footer
                return wall.getAdapter().getItemCount() == 4;
            }
        });

        // Back to the page: uploaded, and handed to its callback.
        withText(wall.getRootView(), photos.getString(R.string.lib_photo_back)).performClick();
        // webView is not final, so a final copy is needed for the anonymous Callable.
        final WebView page = webView;
        // Pressing back is what uploads the pictures; the page learns the result only when a
        // javascript: URL calling onImagesUploaded is loaded into the web view.
        SharedTests.await("the page's callback", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // startsWith rather than equals, because the argument holds the uploaded pictures
                // and is only known once the upload answers.
                return shadowOf(page).getLastLoadedUrl().startsWith("javascript:onImagesUploaded(");
            }
        });
        String callback = shadowOf(webView).getLastLoadedUrl();
        // Takes the text between "('" and the last "')": for javascript:onImagesUploaded('[a,b]')
        // this yields [a,b], parsed as a JSON array of the two uploaded pictures.
        JSONArray pictures = new JSONArray(callback.substring(callback.indexOf("('") + 2, callback.lastIndexOf("')")));
        assertEquals(2, pictures.length());
        // After handing the pictures back, the wall has finished itself.
        assertTrue(photos.isFinishing());

        // The page stores them as the application's proof (its script), which now waits for review.
        String secret = SharedTests.call(ServiceGenerator.createService(UserApi.class).getSecretInfo("device-1")).data.secret;
        // The evidence endpoint is the proof URL cut just before "upload?" with "evidence"
        // appended, so .../upload?address=... becomes .../evidence. The secret and the pictures
        // are URL-encoded; the fixed application id needs no encoding.
        post(url.substring(0, url.indexOf("upload?")) + "evidence", "secret=" + URLEncoder.encode(secret, "UTF-8")
                + "&processId=" + APPLICATION + "&pictures=" + URLEncoder.encode(pictures.toString(), "UTF-8"));
        // Fetching the proof page again must show the stored count of two pictures and the
        // waiting-for-review state.
        String proof = SharedTests.fetch(url);
        assertTrue(proof, proof.contains("已上传证明 2 张") && proof.contains("待审核"));
    }

    /**
     * The box is reported only through the listener, so the test records its four values and
     * compares them after the touch.
     */
    @Test
    public void cropBoxReportsItsWholeSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity supplies the context, and a null AttributeSet builds the view with its
        // defaults.
        PictureCutView cut = new PictureCutView(activity, null);
        // Laying the view out first gives it a 720-wide frame to place the box in.
        layOut(cut);
        // The order is x, y, width, height, the same order as the listener's arguments and the
        // expected array.
        final int[] reported = new int[4];
        cut.setonImageDetailsSizeChangged(new PictureCutView.OnImageCutSizeChanged() {
            @Override
            public void onImageCutSizeChanged(int x, int y, int width, int height) {
                reported[0] = x;
                reported[1] = y;
                reported[2] = width;
                reported[3] = height;
            }
        });
        // The picture is shown at 20,30 in 600 x 800: the box starts around all of it.
        cut.setFourPosition(20, 30, 620, 830, 1f);
        // A touch inside the box, then its release: the box is reported as it stands.
        cut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0));
        // The up event is at the same point as the down, so nothing moves and the box reported on
        // release is the one set: left 20, top 30, width 620 - 20 = 600, height 830 - 30 = 800.
        cut.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 400, 0));
        assertArrayEquals(new int[]{20, 30, 600, 800}, reported);
    }

    /**
     * preview() leaves the activity on a picture's preview. Back must return to the sort wall,
     * which is checked after idling by rv_sort_picture being shown.
     */
    @Test
    public void backFromThePreviewReturnsToTheWall() throws Exception {
        PhotoMainActivity photos = preview();
        photos.onBackPressed();
        StartTests.idle();
        assertTrue(photos.findViewById(R.id.rv_sort_picture).isShown());
    }

    /** The device turned while the wall is open: back still hands the pictures to the caller. */
    @Test
    public void afterATurnTheWallStillHandsThePicturesBack() throws Exception {
        // One small picture on disk is enough, since only its path is compared at the end.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(SharedTests.png(0x208040));
        }
        ArrayList<PictureEntity> pictures = new ArrayList<>();
        pictures.add(new PictureEntity(null, picture.getPath(), picture.getPath()));
        // handed records every onDataBack call, so the size check fails if the callback fires
        // never or more than once.
        final List<List<PictureEntity>> handed = new ArrayList<>();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent comes from getStartActivityIntent with the callback passed in, as a calling
        // page builds it.
        ActivityController<PhotoMainActivity> controller = Robolectric.buildActivity(PhotoMainActivity.class,
                PhotoMainActivity.getStartActivityIntent(pictures, PageName.SortPage, 0, 500, page, true,
                        new PhotoMainActivity.OnDataBack() {
                            @Override
                            public void onDataBack(List<PictureEntity> list) {
                                handed.add(list);
                            }
                        })).setup();
        // recreate() destroys and rebuilds the activity as a turn of the device does. The callback
        // must outlive that, because back is pressed on the new instance.
        controller.recreate();
        controller.get().onBackPressed();
        // Idling runs the looper tasks that follow the back press before the result is checked.
        StartTests.idle();
        assertEquals(1, handed.size());
        // The one hand-back carries the one picture, with its path unchanged.
        assertEquals(picture.getPath(), handed.get(0).get(0).getPath());
    }

    /** The editor of the preview: 旋转 tapped again while the first turn runs turns it once more. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoTurnsInARowBothTurn() throws Exception {
        // NATIVE graphics mode makes getPixel and draw return real pixel values. Since the
        // picture's left half is red, a red pixel at 0,0 shows that the picture's own bitmap is
        // displayed.
        final PhotoMainActivity photos = preview();
        SharedTests.await("the picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable shown = ((ImageView) photos.findViewById(R.id.pv_photo)).getDrawable();
                return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) == Color.RED;
            }
        });
        // Opening the editor shows the crop box once it is ready, so its visibility is awaited
        // before the turns.
        photos.findViewById(R.id.tv_show_picture_edit).performClick();
        StartTests.idle();
        final View cropBox = photos.findViewById(R.id.custom_edit_photo_cut);
        Callable<Boolean> cropBoxShown = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropBox.getVisibility() == View.VISIBLE;
            }
        };
        SharedTests.await("the editor", cropBoxShown);
        View rotate = photos.findViewById(R.id.iv_edit_rotate_right_button);
        // The two clicks come back to back with no idle between them, so the second arrives while
        // the first turn is still running.
        rotate.performClick();
        rotate.performClick();
        // Waits until the crop box is visible after both clicks before the picture is drawn.
        SharedTests.await("the crop box after the turns", cropBoxShown);
        // turned twice, the right half (green) is on the left
        View picture = photos.findViewById(R.id.custom_edit_photo);
        // Draws the editor's picture view into a bitmap of its own size, because the view's pixels
        // are what the assertion reads.
        Bitmap shown = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(shown));
        // The point sits in the middle of the left half; for a 720-wide view it is x = 180.
        assertEquals(Color.GREEN, shown.getPixel(picture.getWidth() / 4, picture.getHeight() / 2));
    }

    /** The wall, as the web page opens it, with a picture (red left half, green right), and its preview. */
    private static PhotoMainActivity preview() throws Exception {
        // Builds a 120 x 90 picture: red where x < 60 and green from x = 60 on, so any half-turn
        // swaps the colours of the two halves.
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                image.setRGB(x, y, x < 60 ? 0xff0000 : 0x00ff00);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "halves.png");
        // Written as PNG by the JVM's ImageIO, so the app decodes it like any picture file.
        ImageIO.write(image, "png", picture);
        ArrayList<PictureEntity> pictures = new ArrayList<>();
        pictures.add(new PictureEntity(null, picture.getPath(), picture.getPath()));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened with a null callback, since the tests that use this helper never check what is
        // handed back.
        PhotoMainActivity photos = Robolectric.buildActivity(PhotoMainActivity.class, PhotoMainActivity.getStartActivityIntent(
                pictures, PageName.SortPage, 0, 500, page, true, null)).setup().get();
        RecyclerView wall = (RecyclerView) photos.findViewById(R.id.rv_sort_picture);
        // With one picture on the wall, its cell is child 0, and clicking its photo opens the
        // preview.
        layOut(wall);
        wall.getChildAt(0).findViewById(R.id.iv_sort_photo).performClick();
        // Idling lets the preview appear before callers look for its views.
        StartTests.idle();
        return photos;
    }

    /**
     * Sends the form as a UTF-8 body with the form content type; setDoOutput makes the request a
     * POST.
     */
    private static void post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code completes the request, and any status but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * Depth-first search of the view tree for the first TextView, buttons included, whose text
     * equals the given text exactly. It returns null when nothing matches, so a missing label
     * fails at the caller's performClick with a NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures at exactly 720 wide and at most 1280 high, then places the view at the origin with
     * its measured size, so RecyclerViews bind their visible cells.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The device's media store, as far as the album reads it: its pictures and their folder. */
    public static class Album extends ContentProvider {

        /**
         * Static, so the provider instance that Robolectric creates reads what the test wrote. The
         * list lives as long as the JVM, and that is why the test clears it first.
         */
        static final List<String> sPaths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider is ready to answer queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection as its columns, and each row puts the path
            // first and "Camera" second. The query must therefore ask for exactly two columns in
            // that order, or MatrixCursor.addRow throws IllegalArgumentException for the
            // mismatched length.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : sPaths) {
                cursor.addRow(new Object[]{path, "Camera"});
            }
            return cursor;
        }

        /**
         * The album only queries, so the remaining operations do nothing: no type, no insert, and
         * zero rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

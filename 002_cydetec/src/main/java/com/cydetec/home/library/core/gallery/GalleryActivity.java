/*
 * Shows local photos in a three-column grid and lets the user choose up to a limit, then returns
 * the choice as the result. load queries the media store on an io thread and passes the folder map
 * to the main thread. showFolder then feeds one folder's list to the adapter. mSelected holds the
 * selection, which is shared by taps, the preview round trip and sending. Each item's selected
 * flag is kept in step with whether it is in mSelected, and the grid is redrawn after every
 * change.
 */
package com.cydetec.home.library.core.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.ImageItem;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The local photo picker: the phone's pictures, newest first, by folder; up to "max" of them are
 * chosen, looked at in the preview, and sent back as "data" (a List of ImageItem, each with its
 * file in imagePath) with RESULT_OK.
 */
public class GalleryActivity extends BaseActivity {

    private static final String KEY_MAX = "max";
    private static final String KEY_DATA = "data";
    private static final int REQUEST_PREVIEW = 1;
    private static final int SPAN_COUNT = 3;

    TextView btn_send;
    TextView btn_category;
    LinearLayout btn_preview;
    TextView tv_count;
    RecyclerView rv_photoList;
    RelativeLayout rl_bottom;
    TextView tv_preview;

    /**
     * The most pictures that may be chosen, taken from the "max" extra.
     */
    private int mMax;
    private GalleryImageAdapter mAdapter;
    /**
     * Selection in tap order, which is also the order sent. The entries are the same objects the
     * grid shows, so clearing a flag here also unticks the grid cell.
     */
    private final List<ImageItem> mSelected = new ArrayList<>();
    /**
     * Null until the query delivers. Keys are in insertion order: the all-pictures list first,
     * then each directory in the order its newest picture appears.
     */
    private Map<String, List<ImageItem>> mFolders;
    /**
     * Kept so that onDestroy can stop the query from delivering into a finished screen.
     */
    private Subscription mLoading;

    /**
     * The result comes back in the fragment's onActivityResult with requestCode.
     */
    public static void startActivityForResult(Fragment fragment, int max, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GalleryActivity.class);
        intent.putExtra(KEY_MAX, max);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        // A caller that passes no max gets single selection.
        mMax = getIntent().getIntExtra(KEY_MAX, 1);

        mAdapter = new GalleryImageAdapter(this);
        mAdapter.setCallback(new GalleryImageAdapter.Callback() {
            @Override
            public void onItemClick(ImageItem item) {
                // Deselecting is allowed even at the limit. remove matches by ImageItem.equals,
                // which compares path and URL.
                if (item.isSelected()) {
                    item.setSelected(false);
                    mSelected.remove(item);
                } else if (mSelected.size() >= mMax) {
                    ToastUtil.toast(getString(R.string.common_ui_send_pic_number_limit, mMax));
                    return;
                } else {
                    item.setSelected(true);
                    mSelected.add(item);
                }
                mAdapter.updateAndNotifyItems();
                updateSelection();
            }
        });
        rv_photoList.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        rv_photoList.setAdapter(mAdapter);
        // Shows "0/max" with send and preview disabled before any picture has loaded.
        updateSelection();
        load();
    }

    @Override
    protected void onDestroy() {
        if (mLoading != null) {
            mLoading.unsubscribe();
        }
        super.onDestroy();
    }

    private void load() {
        // Using the application context keeps the io-thread query from holding this activity.
        final Context context = getApplicationContext();
        // Read once on the main thread; it is both the map key of the all-pictures list and the
        // folder shown first.
        final String allName = getString(R.string.gallery_all_pictures);
        mLoading = Observable.fromCallable(new Callable<Map<String, List<ImageItem>>>() {
            @Override
            public Map<String, List<ImageItem>> call() {
                return queryFolders(context, allName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, List<ImageItem>>>() {
                    @Override
                    public void call(Map<String, List<ImageItem>> folders) {
                        // Runs on the main thread because of observeOn, so views and mFolders are
                        // touched only there.
                        mFolders = folders;
                        showFolder(allName);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure mFolders stays null, so the category button does nothing.
                        mAdapter.onError(throwable);
                    }
                });
    }

    /**
     * The pictures of the media store, newest first: all of them under allName, then by directory.
     */
    private static Map<String, List<ImageItem>> queryFolders(Context context, String allName) {
        // Insertion order puts all pictures first in the folder dialog, with directories after
        // them in first-seen order.
        Map<String, List<ImageItem>> folders = new LinkedHashMap<>();
        List<ImageItem> all = new ArrayList<>();
        folders.put(allName, all);
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorting by DATE_ADDED descending makes every list, both the full one and each
        // directory's, newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves only the empty all-pictures list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ImageItem item = new ImageItem();
                    // Column indexes follow the projection: 0 is the file path and 1 is the bucket
                    // name.
                    item.setImagePath(cursor.getString(0));
                    all.add(item);
                    // The same ImageItem object goes into both lists, so a picture chosen in one
                    // folder also shows as chosen in "all".
                    List<ImageItem> folder = folders.get(cursor.getString(1));
                    if (folder == null) {
                        folder = new ArrayList<>();
                        folders.put(cursor.getString(1), folder);
                    }
                    folder.add(item);
                }
            } finally {
                // finally closes the cursor even if reading a row throws.
                cursor.close();
            }
        }
        return folders;
    }

    private void showFolder(String name) {
        btn_category.setText(name);
        // just emits the list and completes at once on this thread, so the adapter, acting as an
        // Observer, receives it through the same interface as load's error path.
        Observable.just(mFolders.get(name)).subscribe(mAdapter);
    }

    private void updateSelection() {
        int count = mSelected.size();
        // For example, "2/9" with two chosen out of nine.
        tv_count.setText(count + "/" + mMax);
        btn_send.setEnabled(count > 0);
        btn_preview.setEnabled(count > 0);
        tv_preview.setEnabled(count > 0);
    }

    void onSendClick() {
        Intent intent = new Intent();
        // Sends a copy, so the result does not follow later changes to mSelected. The cast picks
        // the Serializable putExtra overload.
        intent.putExtra(KEY_DATA, (Serializable) new ArrayList<>(mSelected));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void onCategoryClick() {
        if (mFolders == null) {
            return;
        }
        // The array keeps map order, so the dialog's index which maps straight back to a key.
        final String[] names = mFolders.keySet().toArray(new String[0]);
        new MyAlertDialog(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showFolder(names[which]);
            }
        }).show();
    }

    void onPreviewClick() {
        // Preview is refused with nothing chosen.
        if (mSelected.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, GalleryPreviewIMActivity.class);
        intent.putExtra("IMAGE_TYPE", "LOCAL_TYPE");
        intent.putExtra("pageIndex", 0);
        intent.putExtra(KEY_DATA, new ArrayList<>(mSelected));
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    void onBackClick() {
        finish();
    }

    /**
     * The preview hands back the pictures it showed with their flags: the ones unticked there
     * leave the selection; SEND sends the rest.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a result with no data, leave the selection untouched.
        if (requestCode != REQUEST_PREVIEW || data == null) {
            return;
        }
        List<ImageItem> shown = (List<ImageItem>) data.getSerializableExtra(KEY_DATA);
        if (shown != null) {
            for (ImageItem item : shown) {
                if (!item.isSelected()) {
                    // The returned items are copies made through the Intent, so indexOf finds the
                    // held item by path and URL. The held item, not the copy, gets its flag
                    // cleared so the grid follows.
                    int index = mSelected.indexOf(item);
                    if (index >= 0) {
                        mSelected.remove(index).setSelected(false);
                    }
                }
            }
            mAdapter.updateAndNotifyItems();
            updateSelection();
        }
        // SEND sends whatever is still selected after the unticking above.
        if (resultCode == GalleryPreviewIMActivity.SEND) {
            onSendClick();
        }
    }
}

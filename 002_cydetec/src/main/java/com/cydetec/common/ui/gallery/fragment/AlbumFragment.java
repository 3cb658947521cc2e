/*
 * onCreateView builds the picture grid, the folder list and the folder-name bar. load then queries
 * the media store on an io thread and, on the main thread, feeds the folder list and shows the
 * first folder. showFolder moves the checked mark and pushes the folder's pictures to the grid.
 * toggle keeps mSelected in tap order, with at most mMaxCount entries. The same ImageEntity
 * objects sit in "all pictures" and in their directory's folder, so a choice shows in both.
 * mTitleBar is set only by newInstance, not from the arguments.
 */
package com.cydetec.common.ui.gallery.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.common.ui.R;
import com.cydetec.common.ui.gallery.adapter.AlbumAdapter;
import com.cydetec.common.ui.gallery.adapter.AlbumFolderAdapter;
import com.cydetec.common.ui.gallery.entity.FolderEntity;
import com.cydetec.common.ui.gallery.entity.ImageEntity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTitleBar;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The phone's pictures in a grid, newest first, by folder ("all pictures" first; the folder list
 * opens from the bar below). Up to maxCount pictures are chosen by tapping; the listener hears
 * each change of their number and, on backWithResult, their files in the order chosen.
 */
public class AlbumFragment extends Fragment {

    private static final String KEY_MAX_COUNT = "max_count";
    /**
     * Columns of the picture grid.
     */
    private static final int SPAN_COUNT = 4;

    public interface OnSelectListener {
        void onSelect(List<String> imageUrlList);

        void onSelectChange(int imageCount);
    }

    private int mMaxCount;
    private CommonTitleBar mTitleBar;
    private OnSelectListener mSelectListener;
    private AlbumAdapter mAlbumAdapter;
    private AlbumFolderAdapter mFolderAdapter;
    private RecyclerView mFolderList;
    private TextView mFolderName;
    private FolderEntity mCurrentFolder;
    /**
     * A list, not a set, so backWithResult keeps tap order; remove finds the entry through
     * ImageEntity.equals, that is, by path.
     */
    private final List<ImageEntity> mSelected = new ArrayList<>();
    /**
     * Kept so onDestroyView can stop the query's result from arriving after the views are gone.
     */
    private Subscription mLoading;

    /**
     * immersive tells whether the title bar lies under the status bar; the bar (set up by the
     * caller) already allows for it. The fragment shows the folder's name as the bar's title.
     */
    public static AlbumFragment newInstance(int maxCount, boolean immersive, CommonTitleBar titleBar) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MAX_COUNT, maxCount);
        fragment.setArguments(args);
        // Held in a field, not in the arguments, so a fragment recreated by the system has no
        // title bar to update.
        fragment.mTitleBar = titleBar;
        return fragment;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Depends on the arguments set by newInstance.
        mMaxCount = getArguments().getInt(KEY_MAX_COUNT);
        View view = inflater.inflate(R.layout.common_ui_fragment_album, container, false);
        Context context = inflater.getContext();

        RecyclerView grid = (RecyclerView) view.findViewById(R.id.rv_gallery);
        grid.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        mAlbumAdapter = new AlbumAdapter(context);
        mAlbumAdapter.setOnItemClickListener(new OnItemClickListener<ImageEntity>() {
            @Override
            public void onItemClick(int pos, ImageEntity image, View v) {
                toggle(pos, image);
            }
        });
        grid.setAdapter(mAlbumAdapter);

        mFolderList = (RecyclerView) view.findViewById(R.id.rv_category);
        mFolderList.setLayoutManager(new LinearLayoutManager(context));
        mFolderAdapter = new AlbumFolderAdapter(context);
        mFolderAdapter.setOnItemClickListener(new OnItemClickListener<FolderEntity>() {
            @Override
            public void onItemClick(int pos, FolderEntity folder, View v) {
                showFolder(folder);
                mFolderList.setVisibility(View.GONE);
            }
        });
        mFolderList.setAdapter(mFolderAdapter);

        mFolderName = (TextView) view.findViewById(R.id.tv_gallery_category);
        mFolderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                mFolderList.setVisibility(mFolderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        load(context.getApplicationContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mLoading != null) {
            mLoading.unsubscribe();
        }
        super.onDestroyView();
    }

    private void load(final Context context) {
        // Read here on the main thread, while the fragment is attached, before the work moves to
        // the io thread.
        final String allName = getString(R.string.common_ui_all_pictures);
        mLoading = Observable.fromCallable(new Callable<List<FolderEntity>>() {
            @Override
            public List<FolderEntity> call() {
                return queryFolders(context, allName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FolderEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Query failures go to the grid adapter.
                        mAlbumAdapter.onError(e);
                    }

                    @Override
                    public void onNext(List<FolderEntity> folders) {
                        // The folder adapter is itself an Observer of the folder list.
                        Observable.just(folders).subscribe(mFolderAdapter);
                        // queryFolders always puts "all pictures" first, even with no pictures, so
                        // index 0 always exists.
                        showFolder(folders.get(0));
                    }
                });
    }

    /**
     * The pictures of the media store, newest first: "all pictures", then one folder per
     * directory.
     */
    private static List<FolderEntity> queryFolders(Context context, String allName) {
        FolderEntity all = new FolderEntity(allName);
        Map<String, FolderEntity> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // A null cursor leaves only the empty "all pictures" folder.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                // Pictures are appended in cursor order, so every folder stays newest first, and
                // the LinkedHashMap orders folders by their newest picture.
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // The bucket may be null; the map accepts a null key, so such pictures share
                    // one folder with a null name.
                    String bucket = cursor.getString(1);
                    // One object is shared by "all pictures" and the directory folder.
                    ImageEntity image = new ImageEntity(path);
                    all.getImages().add(image);
                    FolderEntity folder = folders.get(bucket);
                    if (folder == null) {
                        folder = new FolderEntity(bucket);
                        folders.put(bucket, folder);
                    }
                    folder.getImages().add(image);
                }
            } finally {
                cursor.close();
            }
        }
        List<FolderEntity> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        return result;
    }

    private void showFolder(FolderEntity folder) {
        FolderEntity old = mCurrentFolder;
        mCurrentFolder = folder;
        folder.setChecked(true);
        // Choosing the folder already shown skips the list update; otherwise the old folder is
        // unchecked and the adapter is told about both folders.
        if (old != null && old != folder) {
            old.setChecked(false);
            mFolderAdapter.updateItemData(old, folder);
        }
        mFolderName.setText(folder.getFolderName());
        if (mTitleBar != null) {
            mTitleBar.setTitle(folder.getFolderName());
        }
        // The grid adapter observes the new picture list.
        Observable.just(folder.getImages()).subscribe(mAlbumAdapter);
    }

    private void toggle(int position, ImageEntity image) {
        if (image.isChecked()) {
            image.setChecked(false);
            mSelected.remove(image);
        } else {
            // Example: with maxCount 9 and nine chosen, a tenth tap only shows the toast;
            // unchecking is always allowed, and with maxCount 0 nothing can be chosen.
            if (mSelected.size() >= mMaxCount) {
                ToastUtil.toast(getContext(), getString(R.string.common_ui_send_pic_number_limit, mMaxCount));
                return;
            }
            image.setChecked(true);
            mSelected.add(image);
        }
        // Only the tapped cell is redrawn.
        mAlbumAdapter.notifyItemChanged(position);
        if (mSelectListener != null) {
            mSelectListener.onSelectChange(mSelected.size());
        }
    }

    /**
     * Back: closes the folder list when it is open (true), else leaves back to the caller (false).
     */
    public boolean onBackPress() {
        // mFolderList is null before onCreateView.
        if (mFolderList != null && mFolderList.getVisibility() == View.VISIBLE) {
            mFolderList.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Hands the chosen files to the listener.
     */
    public void backWithResult() {
        // Built in tap order; with nothing chosen the listener still gets an empty list.
        List<String> paths = new ArrayList<>(mSelected.size());
        for (ImageEntity image : mSelected) {
            paths.add(image.getImagePath());
        }
        if (mSelectListener != null) {
            mSelectListener.onSelect(paths);
        }
    }

    /**
     * Leaves without choosing.
     */
    public void backWithoutResult() {
        // Hiding the list first makes onBackPress return false.
        if (mFolderList != null) {
            mFolderList.setVisibility(View.GONE);
        }
        getActivity().onBackPressed();
    }
}

/*
 * Runs a photo capture screen: a camera child fragment above a horizontal strip of captured
 * photos, with sizes taken from the screen through ViewHelper. The camera first asks
 * isCanTakePicture, which refuses while a capture is in progress or the limit is reached. The
 * captured bytes are then decoded, scaled and rotated off the main thread, and the bitmap opens an
 * edit screen. A successful edit appends the saved path to mBitmapList, the list shared with the
 * strip's adapter, and either returns at once or adds the item to the strip. The import button
 * hands the list to the registered OnPictureCallBack and closes the screen, while back asks before
 * discarding photos.
 */
package com.cydetec.photocollection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.ui.view.LoadingView;
import com.cydetec.home.library.core.util.BitmapUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TakePicturePhotoFragment extends BasePhotoFragment implements CameraFragment.CameraTakePictureCallBack, EditPicturePhotoFragment.OnEditFinishListener, View.OnClickListener {
    private static final String KEY_MAX_PICTURE_SIZE = "key_max_picture_size";
    private static final String KEY_BACK_FROM_EDIT = "key_back_from_edit";
    /**
     * Camera preview height and width, in that order, copied from computeCameraSize and given to
     * the camera fragment.
     */
    private int[] mCameraSize = new int[2];
    private CheckBox mFlashBtn;
    private View mImportButton;
    /**
     * Paths of edited photos; the adapter holds this same list object, so both sides see adds and
     * deletes.
     */
    private List<String> mBitmapList = new ArrayList<>();
    private ImageView mBackBtn;

    private CameraFragment mCameraFragment;
    private RecyclerView mPictureView;
    private TakePicturePhotoAdapter mPictureAdapter;

    private LoadingView mLoadingView;
    /**
     * True from an accepted capture request until its processing succeeds, fails or is cancelled;
     * a second capture is refused meanwhile.
     */
    private boolean mTakingPhoto = false;
    private TextView mEmptyPictureHint;
    private TextView mMaxPictureSizeHint;
    /**
     * Capture limit from the arguments; when the argument is absent it is -1, so every list size
     * counts as the limit reached and no capture is accepted.
     */
    private int mMaxPictureCount;
    private OnPictureCallBack mPictureCallBack;
    private RelativeLayout mPhotoLayout;
    /**
     * When true, a successful edit returns the list straight away instead of staying here for more
     * photos.
     */
    private boolean mBackFromEdit;
    /**
     * Pending decode pipeline, kept so onDestroyView can cancel it.
     */
    private Subscription mPictureSubscription;

    public static TakePicturePhotoFragment newInstance(int maxPictureSize, boolean isBackFromEdit) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MAX_PICTURE_SIZE, maxPictureSize);
        bundle.putBoolean(KEY_BACK_FROM_EDIT, isBackFromEdit);
        TakePicturePhotoFragment fragment = new TakePicturePhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxPictureCount = getArguments().getInt(KEY_MAX_PICTURE_SIZE, -1);
        mBackFromEdit = getArguments().getBoolean(KEY_BACK_FROM_EDIT, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_photo_fragment_take_picture;
    }

    @Override
    public void init() {
        int[] result = ViewHelper.computeCameraSize(getContext());
        // mPhotoLayout comes from initView, so that method has to have run first; index 0 is the
        // bottom strip height, indexes 1 and 2 the preview height and width.
        mPhotoLayout.getLayoutParams().height = result[0];
        mCameraSize[0] = result[1];
        mCameraSize[1] = result[2];
        // mCameraSize is filled before the camera fragment is created, since getCameraFragment
        // passes this array to it.
        replaceCameraFragment();
        initTakePhotoList();
        mImportButton.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        updateImportButtonAndEmptyHint();
        // The limit hint carries the maximum count in its text; its visibility is handled by
        // updateTakePictureEnable.
        mMaxPictureSizeHint.setText(String.format(getString(R.string.lib_photo_max_take_picture_size), mMaxPictureCount));
        mFlashBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A return value of 1 from the analytics hook skips the flash change.
                if (1 == AnalyticsEventsBridge.onCompoundButtonCheckedChange(buttonView, isChecked)) {
                    return;
                }
                if (mCameraFragment != null) {
                    mCameraFragment.setFlash(isChecked);
                }
            }
        });
        mLoadingView = new LoadingView(getActivity());
    }

    @Override
    public void initView(View view) {
        mPictureView = (RecyclerView) view.findViewById(R.id.rl_take_picture_photo);
        mImportButton = view.findViewById(R.id.rlyt_import);
        mBackBtn = (ImageView) view.findViewById(R.id.iv_back);
        mFlashBtn = (CheckBox) view.findViewById(R.id.chk_flash);
        mEmptyPictureHint = (TextView) view.findViewById(R.id.tv_empty_hint);
        mMaxPictureSizeHint = (TextView) view.findViewById(R.id.tv_max_picture_size_hint);
        mPhotoLayout = (RelativeLayout) view.findViewById(R.id.rlyt_photo);
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    @Override
    public boolean onBackPress() {
        // Returns true so the back press counts as consumed; leaving goes through the same
        // confirmation as the back icon.
        backWithoutResult();
        return true;
    }

    /**
     * Creates the camera fragment once and reuses it afterwards, wiring this fragment as its
     * capture callback and passing the preview size.
     */
    private Fragment getCameraFragment() {
        if (mCameraFragment == null) {
            mCameraFragment = new CameraFragment();
            mCameraFragment.setCameraTakePictureCallBack(this);
            mCameraFragment.setCameraSize(mCameraSize);
        }
        return mCameraFragment;
    }

    private void replaceEditFragment(Bitmap bitmap) {
        EditPicturePhotoFragment editPictureFragment = EditPicturePhotoFragment.newInstance(bitmap);
        editPictureFragment.setEditFinishListener(this);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;

        // The animation rectangle starts below the title bar, as wide as the screen and four
        // thirds as tall; 1080 wide gives 1080 by 1440, the preview area computeCameraSize yields
        // when the bottom strip is tall enough.
        editPictureFragment.setAnimationViewPosition(0, getResources().getDimensionPixelSize(R.dimen.title_height), windowWidth, (int) (windowWidth / 3d * 4d));
        editPictureFragment.showMeAdd();
    }

    private void replaceCameraFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flyt_camera, getCameraFragment()).commit();
    }

    public void updateImportButtonAndEmptyHint() {
        // A null or empty list hides the import button and shows the empty hint; any photo
        // reverses both.
        if (mBitmapList == null || mBitmapList.size() == 0) {
            mImportButton.setVisibility(View.GONE);
            mEmptyPictureHint.setVisibility(View.VISIBLE);
        } else {
            mImportButton.setVisibility(View.VISIBLE);
            mEmptyPictureHint.setVisibility(View.GONE);
        }
    }

    private int computeItemWidth() {
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_height);

        // Height left below a 3:4 preview and the title, times three quarters, so an item of this
        // width at the adapter's width-to-height ratio of 3:4 is as tall as that space; 1080 by
        // 1920 with a 144 px title gives (1920 - 1440 - 144) * 3/4 = 252, and 252 * 4/3 = 336.
        return (int) ((windowHeight - windowWidth / 3d * 4d - titleHeight) / 4d * 3d);

    }


    private void initTakePhotoList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException from a layout pass is dropped instead of
                // propagating.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {

                }
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPictureView.setLayoutManager(linearLayoutManager);
        // Passes the fragment's own list object, so the adapter and this fragment share it.
        mPictureAdapter = new TakePicturePhotoAdapter(mPictureView, this, mBitmapList, computeItemWidth());
        mPictureView.setAdapter(mPictureAdapter);

        mPictureView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the first gets a left gap of margin_1, so space appears only
                // between items.
                if (parent.getChildLayoutPosition(view) != 0) {
                    int side = (int) getResources().getDimensionPixelSize(R.dimen.margin_1);
                    outRect.set(side, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.rlyt_import) {
            backWithResult();
        } else if (v.getId() == R.id.iv_back) {
            backWithoutResult();
        }
    }

    private void backWithResult() {
        // Without a registered callback the list goes nowhere, but the screen still closes.
        if (mPictureCallBack != null) {
            mPictureCallBack.onPictureCallBack(mBitmapList);
        }
        popBack();
    }

    private void backWithoutResult() {
        // With photos present, a dialog asks before discarding: confirm leaves full-screen mode
        // and closes, cancel changes nothing. With no photos the screen closes at once.
        if (mBitmapList.size() > 0) {
            PhotoBaseDialog.newInstance(getContext(), new PhotoBaseDialog.CallBack() {
                @Override
                public void delete() {
                    updateFullScreenStatus(false);
                    popBack();
                }

                @Override
                public void cancel() {

                }
            },
                    R.string.lib_photo_sure,
                    R.string.lib_photo_cancel).setContent(R.string.lib_photo_gave_up_this_picture);
        } else {
            updateFullScreenStatus(false);
            popBack();
        }
    }

    void updateTakePictureEnable() {
        // Only the limit hint is toggled here; the capture itself is refused in isCanTakePicture.
        // Visibility is written only when it differs.
        if (mBitmapList.size() >= mMaxPictureCount) {
            if (mMaxPictureSizeHint.getVisibility() != View.VISIBLE) {
                mMaxPictureSizeHint.setVisibility(View.VISIBLE);
            }
        } else {
            if (mMaxPictureSizeHint.getVisibility() != View.GONE) {
                mMaxPictureSizeHint.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onEditSuccess(String url) {
        mBitmapList.add(url);
        // In this mode the new path goes straight back to the caller together with any earlier
        // ones.
        if (mBackFromEdit) {
            backWithResult();
        } else {
            if (mBitmapList.size() == 1) {
                // The first photo also brings in the trailing item.
                mPictureAdapter.notifyItemRangeInserted(0, 2);
            } else {
                // The new photo goes at index size - 1, just before the trailing item; growing
                // from 2 to 3 photos inserts at 2 and moves the trailing item to 3.
                mPictureAdapter.notifyItemInserted(mBitmapList.size() - 1);
            }
            // After 500 ms the strip scrolls right by one item width, toward the new photo at the
            // end.
            mPictureView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPictureView.smoothScrollBy(computeItemWidth(), 0);
                }
            }, 500);
            updateImportButtonAndEmptyHint();
        }
    }

    @Override
    public void onEditCancel() {

    }

    @Override
    public boolean isCanTakePicture() {
        // A refusal also refreshes the limit hint; acceptance sets the busy flag and shows the
        // loading view until onPictureBack finishes.
        if (mBitmapList.size() >= mMaxPictureCount || mTakingPhoto) {
            updateTakePictureEnable();
            return false;
        } else {
            mTakingPhoto = true;
            mLoadingView.show();
            return true;
        }
    }

    @Override
    public void onPictureBack(final byte[] data, final float rotation) {
        // Decoding, scaling and rotation run on the computation scheduler and the result arrives
        // on the main thread, where the edit screen opens. Success and error both clear the busy
        // flag and hide the loading view, so a failed decode does not block later captures.
        mPictureSubscription = Observable.just(data)
                .map(new Func1<byte[], Bitmap>() {
                    @Override
                    public Bitmap call(byte[] data) {
                        return BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                })
                .map(new Func1<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap call(Bitmap bitmap) {
                        // Keeps the bitmap's width and sets the height to three quarters of it
                        // before rotation; 1600 wide becomes 1600 by 1200.
                        return BitmapUtils.scale(bitmap, bitmap.getWidth(), (int) (bitmap.getWidth() / 4d * 3d));
                    }
                })
                .map(new Func1<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap call(Bitmap bitmap) {
                        return CameraHelper.rotateBitmapToRightPosition(bitmap, (int) rotation);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .subscribe(new SingleSubscriber<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap value) {
                        replaceEditFragment(value);
                        mTakingPhoto = false;
                        mLoadingView.cancel();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mTakingPhoto = false;
                        mLoadingView.cancel();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a pending result from opening the edit screen after the view is
        // gone, so the busy flag and loading view are reset here instead of in the subscriber.
        if (mPictureSubscription != null && !mPictureSubscription.isUnsubscribed()) {
            mPictureSubscription.unsubscribe();
            mTakingPhoto = false;
            mLoadingView.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Must be set before the import button is used, or the list reaches no caller.
     */
    public void setImportPictureCallBack(OnPictureCallBack importPictureCallBack) {
        mPictureCallBack = importPictureCallBack;
    }


    public interface OnPictureCallBack {
        void onPictureCallBack(List<String> bitmapList);
    }
}

/*
 * Shows a house delegation's photos in a three-column grid, lets the user sort, delete and add
 * them, and uploads the result. Two lists are kept: mBitmapUrlList is the committed list and
 * mCacheBitmapUrlList is the working list handed to SortPictureAdapter. Sorting, deleting and
 * adding change the working list, then copy it into the committed one. A three-value status
 * (normal, sort, delete) set by updateStatus drives the title bar, the bottom buttons and the
 * adapter mode, and the title bar's left and right actions branch on it. Confirming uploads the
 * local photos one at a time, then sends the combined path string with the delegation id and
 * finishes the activity on success.
 */
package com.cydetec.home.house.view.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cydetec.common.ui.view.CommonTitleBar;
import com.cydetec.home.R;
import com.cydetec.home.house.activity.add.HousePhotoActivity;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.HousePhotoUploadResult;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.photocollection.AnimationUtils;
import com.cydetec.photocollection.BasePhotoFragment;
import com.cydetec.photocollection.Constant;
import com.cydetec.photocollection.GalleryFragment;
import com.cydetec.photocollection.ItemTouchHelperCallback;
import com.cydetec.photocollection.OnStartDragListener;
import com.cydetec.photocollection.PageName;
import com.cydetec.photocollection.PhotoBaseDialog;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.photocollection.SortPictureAdapter;
import com.cydetec.photocollection.TakePicturePhotoFragment;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Receives drag starts, camera results, gallery selections and adapter clicks, and routes each
 * into the working list or the status machine.
 */
public class HousePhotoFragment extends BasePhotoFragment implements OnStartDragListener, TakePicturePhotoFragment.OnPictureCallBack,
        GalleryFragment.OnSelectListener, SortPictureAdapter.OnItemClickListener {

    private static final String TAG = HousePhotoFragment.class.getSimpleName();
    private static final String KEY_PHOTO_URL_LIST = "key_photo_url_list";
    private static final String KEY_PAGE_NAME = "key_page_name";
    private static final String KEY_IS_EDITABLE = "key_is_editable";
    /**
     * Column count of the grid, shared by the layout manager, the span lookup, the item decoration
     * and the picture width computation.
     */
    private static final int PICTURE_RAW = 3;
    /**
     * The three status values are only compared against mCurrentStatus and passed to the adapter;
     * their numbers carry no other meaning.
     */
    private static final int STATUS_SORT = 100;
    private static final int STATUS_DELETE = 101;
    private static final int STATUS_NORMAL = 102;
    /**
     * Written only by updateStatus; initTitleBar sets it to normal during init, so click handlers
     * never see it unset.
     */
    private int mCurrentStatus;
    private ArrayList<PictureEntity> mBitmapUrlList;  //当前图片url列表，不能进行操作
    private ArrayList<PictureEntity> mCacheBitmapUrlList;  //在当前图片列表基础上进行缓存，进行一些操作
    private PageName mPageName;
    private boolean mIsEditable;
    private RecyclerView mPictureView;
    private SortPictureAdapter mAdapter;
    private Button mConfirmButton;
    private Button mDeleteButton;
    private ViewGroup mButtonContainer;
    private OnDataBack mDataBack;
    private TextView mTitleRightView;
    private TextView mAddPictureSizeHint;
    private CommonTitleBar mTitleBar;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Read from the "id" argument and sent with modifyHousePhoto once the uploads finish.
     */
    private String houseDelegationId;
    private HouseSourceApi houseSourceApi;


    @Override
    public int getLayoutId() {
        return R.layout.lib_photo_fragment_sort_picture;
    }

    /**
     * The delegation id is stored under the literal key "id", which onCreate reads back; the list,
     * page name and edit flag use the KEY_ constants.
     */
    public static HousePhotoFragment newInstance(String delegationId, ArrayList<PictureEntity> urls, PageName pageName, boolean isEditable) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_PHOTO_URL_LIST, urls);
        args.putString("id", delegationId);
        args.putSerializable(KEY_PAGE_NAME, pageName);
        args.putBoolean(KEY_IS_EDITABLE, isEditable);
        HousePhotoFragment fragment = new HousePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null here, so the fragment must be built through
        // newInstance.
        houseDelegationId = getArguments().getString("id");
        mBitmapUrlList = getArguments().getParcelableArrayList(KEY_PHOTO_URL_LIST);
        mPageName = (PageName) getArguments().getSerializable(KEY_PAGE_NAME);
        mIsEditable = getArguments().getBoolean(KEY_IS_EDITABLE, false);
        // The working list starts as a copy of the committed list holding the same PictureEntity
        // objects; a missing list becomes empty, so neither list is ever null afterwards.
        mCacheBitmapUrlList = new ArrayList<>();
        if (mBitmapUrlList == null) {
            mBitmapUrlList = new ArrayList<>();
        } else {
            mCacheBitmapUrlList.addAll(mBitmapUrlList);
        }
        houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the import or sort hint so a fading hint is not left on screen when the fragment
        // returns.
        if (mAddPictureSizeHint.getVisibility() == View.VISIBLE) {
            mAddPictureSizeHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // An IndexOutOfBoundsException thrown during a layout pass is logged and swallowed instead
        // of reaching the RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), PICTURE_RAW) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With an empty list and editing off, position 0 takes all 3 columns; with editing
                // on every position takes 1.
                if (mCacheBitmapUrlList == null || mCacheBitmapUrlList.size() == 0) {
                    return !mIsEditable && position == mCacheBitmapUrlList.size() ? PICTURE_RAW : 1;
                } else {
                    // With 4 photos and editing on, position 5 (size + 1) spans all 3 columns;
                    // with editing off, position 4 (size) spans all 3 instead; every other
                    // position takes 1.
                    return mIsEditable && position == mCacheBitmapUrlList.size() + 1 ? PICTURE_RAW : !mIsEditable && position == mCacheBitmapUrlList.size() ? PICTURE_RAW : 1;
                }
            }
        });
        mPictureView.setLayoutManager(layoutManager);
        // The adapter gets the working list itself, so later changes to mCacheBitmapUrlList are
        // what it shows once notified.
        mAdapter = new SortPictureAdapter(this, this, mPictureView, mCacheBitmapUrlList, computeShowPictureWidth(), mIsEditable);
        mPictureView.setAdapter(mAdapter);
        ItemTouchHelper.Callback mCallBack = new ItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mCallBack);
        mItemTouchHelper.attachToRecyclerView(mPictureView);
        mPictureView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int space = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                int position = parent.getChildLayoutPosition(view);
                // The item at size + 1 gets only a top gap and no side insets, matching the
                // full-row item from the span lookup when editing.
                if (position == mCacheBitmapUrlList.size() + 1) {
                    outRect.set(0, space, 0, 0);
                } else {
                    int left = 0, right = 0;
                    int top;
                    // Insets follow the column from position % 3: with space = 16 px, column 0
                    // gets left 16, column 1 gets 8 on each side, column 2 gets right 16, and
                    // every item gets top 16.
                    if (position % PICTURE_RAW == 0) {
                        left = space;
                        top = space;
                    } else if (position % PICTURE_RAW == 1) {
                        left = space / 2;
                        right = space / 2;
                        top = space;
                    } else {
                        top = space;
                        right = space;
                    }
                    outRect.set(left, top, right, 0);

                }
            }
        });
        mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is consumed there and this handler
                // does nothing else; every click listener in this class follows the same rule.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                showDeleteDialog();
            }
        });
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                startUploadPhoto();
            }
        });
        // Order matters: initTitleBar calls updateStatus, which needs mAdapter, and
        // updateAdjustButton needs mTitleRightView, which initTitleBar creates.
        initTitleBar();
        updateAdjustButton();
        // Opens the camera or the album straight away when the page name asks for one; any other
        // page name just shows the grid.
        toPageFromPageName();
    }

    private void startUploadPhoto() {
        // Reads the committed list, not the working list.
        Observable<PictureEntity> observable = Observable.from(mBitmapUrlList);
        observable.filter(new Func1<PictureEntity, Boolean>() {
            @Override
            public Boolean call(PictureEntity pictureEntity) {
                String path = pictureEntity.getPath();
                // Keeps entries whose path is non-empty and does not start with "http", so only
                // those paths are uploaded.
                return !TextUtils.isEmpty(path) && !path.startsWith("http");
            }
        }).concatMap(new Func1<PictureEntity, Observable<String>>() {
            @Override
            public Observable<String> call(PictureEntity pictureEntity) {
                return Observable.just(pictureEntity.getPath());
            }
        }).concatMap(new Func1<String, Observable<Result<HousePhotoUploadResult>>>() {
            @Override
            public Observable<Result<HousePhotoUploadResult>> call(String path) {
                return houseSourceApi.createHousePhoto(createMultipartBody(path));
            }
        }).toList().concatMap(new Func1<List<Result<HousePhotoUploadResult>>, Observable<Result>>() {
            @Override
            public Observable<Result> call(List<Result<HousePhotoUploadResult>> results) {
                // Builds the comma-joined path string sent to modifyHousePhoto. The first loop
                // adds scale paths of entries in the committed list; the second adds the server
                // paths returned by the uploads. A comma goes before every path but the first.
                StringBuilder stringBuffer = new StringBuilder();
                int i = 0, size = mBitmapUrlList.size();
                for (; i < size; i++) {
                    String path = mBitmapUrlList.get(i).getScalePath();
                    // A scale path is added only when it is non-empty and does not start with
                    // "http"; entries failing that add nothing from this loop.
                    if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(',');
                        }
                        stringBuffer.append(path);
                    }
                }
                if (results != null) {
                    i = 0;
                    size = results.size();
                    for (; i < size; i++) {
                        Result<HousePhotoUploadResult> result = results.get(i);
                        // A result with a non-zero errno or null data ends the chain in onError.
                        if (result.errno != 0 || result.data == null) {
                            return Observable.error(new IOException("photo upload failed"));
                        }
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(',');
                        }
                        stringBuffer.append(result.data.path);
                    }
                }
                // Only reached when every upload result passed the check above.
                return houseSourceApi.modifyHousePhoto(houseDelegationId, stringBuffer.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Result>() {
            // Created with the subscriber, shown in onStart before any request, and dismissed in
            // onCompleted or onError.
            private MyProgressBar myProgressBar = new MyProgressBar(getActivity());


            @Override
            public void onStart() {
                super.onStart();
                myProgressBar.show();
            }

            @Override
            public void onCompleted() {
                myProgressBar.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Only IOException, including the one raised for a failed upload result, shows the
                // network toast; other errors just dismiss the progress bar.
                if (e instanceof IOException) {
                    ToastUtil.toast("网络请求失败，请重试");
                }
                myProgressBar.dismiss();
            }

            @Override
            public void onNext(Result result) {
                // The server message is toasted for any result; the activity finishes with
                // RESULT_OK only when errno is 0, otherwise the page stays open for another try.
                ToastUtil.toast(result.error);
                if (result.errno == 0) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }


    private void initTitleBar() {
        int action_string_color = getResources().getColor(R.color.white);
        mTitleBar.setLeftTextColor(action_string_color);
        mTitleBar.setMainTitleColor(action_string_color);
        // The right-hand text action's view is kept in mTitleRightView so its text and visibility
        // can be changed per status.
        CommonTitleBar.TextAction textAction = new CommonTitleBar.TextAction(getString(R.string.lib_photo_adjust), action_string_color);
        mTitleBar.addAction(textAction);
        mTitleRightView = (TextView) mTitleBar.getViewByAction(textAction);
        mTitleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Right action: normal opens the sort and delete menu, delete calls the adapter's
                // deleteAll (labelled lib_photo_all_select in this mode), and sort commits the new
                // order.
                if (mCurrentStatus == STATUS_NORMAL) {
                    showSortDeleteMenu();
                } else if (mCurrentStatus == STATUS_DELETE) {
                    mAdapter.deleteAll();
                } else if (mCurrentStatus == STATUS_SORT) {
                    dealSortStatus(true);
                }
            }
        });
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Left action: sort and delete cancel back to normal without changing the lists,
                // and normal leaves the page with the working list.
                if (mCurrentStatus == STATUS_SORT) {
                    dealSortStatus(false);
                } else if (mCurrentStatus == STATUS_DELETE) {
                    dealDeleteStatus(false);
                } else if (mCurrentStatus == STATUS_NORMAL) {
                    backWithResult();
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTitleBar.setImmersive(true);
        }
        // Sets the first status and with it the first title, buttons and adapter mode.
        updateStatus(STATUS_NORMAL);
    }

    private void updateTitleBar() {
        String titleName = null;
        int titleLeftRes = 0, titleLeftImageRes = 0, titleRightRes = 0;
        if (mCurrentStatus == STATUS_DELETE) {
            titleLeftRes = R.string.lib_photo_cancel;
            titleLeftImageRes = 0;
            titleRightRes = R.string.lib_photo_all_select;
            // The delete title always starts with a count of 0; updateDeleteSelectSize rewrites it
            // as items are checked.
            titleName = getResources().getString(R.string.lib_photo_has_select_picture_size, 0);
        } else if (mCurrentStatus == STATUS_SORT) {
            titleLeftImageRes = 0;
            titleLeftRes = R.string.lib_photo_cancel;
            titleName = getResources().getString(R.string.lib_photo_sort);
            titleRightRes = R.string.lib_photo_complete;
        } else {
            // The normal title depends on the host activity: HousePhotoActivity shows the house
            // photo title, any other activity shows the id photo title.
            titleName = getActivity() instanceof HousePhotoActivity ? getResources().getString(R.string.lib_photo_house_photo) : getResources().getString(R.string.lib_photo_id_photo);
            titleLeftRes = R.string.lib_photo_back;
            titleLeftImageRes = R.drawable.lib_photo_ic_arrow_left;
            titleRightRes = R.string.lib_photo_adjust;
        }
        mTitleBar.setLeftText(titleLeftRes);
        mTitleBar.setLeftImageResource(titleLeftImageRes);
        mTitleBar.setTitle(titleName);
        mTitleRightView.setText(titleRightRes);
    }

    private void updateStatus(int status) {
        if (status == STATUS_SORT) {
            mCurrentStatus = STATUS_SORT;
            // Sort mode hides the whole bottom bar, delete mode shows only the delete button, and
            // normal shows only the confirm button.
            mButtonContainer.setVisibility(View.GONE);
            mDeleteButton.setVisibility(View.GONE);
            mConfirmButton.setVisibility(View.GONE);
        } else if (status == STATUS_DELETE) {
            mCurrentStatus = STATUS_DELETE;
            mButtonContainer.setVisibility(View.VISIBLE);
            mDeleteButton.setVisibility(View.VISIBLE);
            mConfirmButton.setVisibility(View.GONE);
        } else {
            mCurrentStatus = STATUS_NORMAL;
            mButtonContainer.setVisibility(View.VISIBLE);
            mDeleteButton.setVisibility(View.GONE);
            mConfirmButton.setVisibility(View.VISIBLE);
        }
        // The adapter is told the mode before the title is redrawn, so both reflect the same
        // status.
        mAdapter.setCurrentStatus(mCurrentStatus);
        updateTitleBar();
    }


    @Override
    public void initView(View view) {
        mButtonContainer = (ViewGroup) view.findViewById(R.id.btn_sort_container);
        mDeleteButton = (Button) view.findViewById(R.id.btn_sort_delete);
        mConfirmButton = (Button) view.findViewById(R.id.btn_sort_confirm);
        mPictureView = (RecyclerView) view.findViewById(R.id.rv_sort_picture);
        mAddPictureSizeHint = (TextView) view.findViewById(R.id.tv_sort_header_hint);
        mTitleBar = (CommonTitleBar) view.findViewById(R.id.ctb_title_bar);
    }

    @Override
    public boolean onBackPress() {
        backWithResult();
        return true;
    }

    /**
     * Hands the working list, not the committed one, to the listener if one was set, then pops
     * this fragment.
     */
    public void backWithResult() {
        if (mDataBack != null) {
            mDataBack.onDataBack(mCacheBitmapUrlList);
        }
        popBack();
    }

    private void toPageFromPageName() {
        if (mPageName == PageName.AlbumPage) {
            startAlbumPage();
        } else if (mPageName == PageName.CameraPage) {
            startTakePicturePage();
        }
    }

    /**
     * 处理删除状态
     *
     * @param isConfirm 是否确定删除
     */

    private void dealDeleteStatus(boolean isConfirm) {
        if (!isConfirm) {
            updateStatus(STATUS_NORMAL);
        } else {
            Set<Integer> deleteItemList = mAdapter.getDeleteItemSet();
            Iterator<PictureEntity> iterable = mCacheBitmapUrlList.iterator();
            // i counts positions in the list as it was before removal, because iterator removal
            // does not change i; with the set {1, 3} over 5 entries, entries 1 and 3 go and
            // entries 0, 2 and 4 stay.
            int i = 0;
            while (iterable.hasNext()) {
                iterable.next();
                if (deleteItemList.contains(i)) {
                    iterable.remove();
                }
                i++;
            }
            // Clearing the set keeps the next delete mode from starting with old selections;
            // copying to the committed list may hide the adjust action if nothing is left.
            mAdapter.clearDeleteItemList();
            updateBitmapUrlList();
            updateStatus(STATUS_NORMAL);
        }
    }

    private void dealSortStatus(boolean isConfirm) {
        if (isConfirm) {
            // Confirming copies the order built in sort mode into the committed list.
            mBitmapUrlList.clear();
            mBitmapUrlList.addAll(mCacheBitmapUrlList);
        } else {
            // Cancelling restores the working list from the committed order, discarding any
            // reordering made in sort mode, and redraws the whole grid.
            mCacheBitmapUrlList.clear();
            mCacheBitmapUrlList.addAll(mBitmapUrlList);
            mAdapter.notifyDataSetChanged();
        }
        updateStatus(STATUS_NORMAL);
    }

    private void updateAdjustButton() {
        // The adjust action is hidden when the committed list is empty or editing is off, so sort
        // and delete can only start with photos to act on.
        if (mBitmapUrlList == null || mBitmapUrlList.size() == 0 || !mIsEditable) {
            mTitleRightView.setVisibility(View.GONE);
        } else {
            mTitleRightView.setVisibility(View.VISIBLE);
        }
    }


    private int computeShowPictureWidth() {
        int screen_width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int item_margin = getResources().getDimensionPixelSize(R.dimen.width_15);
        // Splits the screen width into 3 columns after 4 margins: a 1080 px screen with a 30 px
        // margin gives (1080 - 120) / 3 = 320 px.
        return (screen_width - (item_margin * (PICTURE_RAW + 1))) / PICTURE_RAW;
    }

    /**
     * 展示排序/删除菜单
     */
    private void showSortDeleteMenu() {
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.lib_photo_dialog_adjust_menu, null, false);
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mContentView);
        Window window = dialog.getWindow();
        // The menu window is anchored to the top-end corner, pushed down by title_height and in by
        // width_7, with a transparent background.
        window.setGravity(Gravity.TOP | Gravity.END);
        window.setBackgroundDrawableResource(R.color.color_transparent);
        window.getAttributes().y = getResources().getDimensionPixelSize(R.dimen.title_height);
        window.getAttributes().x = getResources().getDimensionPixelSize(R.dimen.width_7);
        dialog.show();
        mContentView.findViewById(R.id.tv_menu_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Each menu choice switches the status before closing the menu.
                updateStatus(STATUS_SORT);
                dialog.dismiss();
            }
        });
        mContentView.findViewById(R.id.tv_menu_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                updateStatus(STATUS_DELETE);
                dialog.dismiss();
            }
        });
    }

    private void showAddPictureSizeHint(int size) {
        // Formats the number of imported photos into the hint, then runs AnimationUtils.Alpha from
        // 1 to 0 with a duration argument of 2000.
        mAddPictureSizeHint.setText(String.format(getString(R.string.lib_photo_success_import_picture_size), size));
        AnimationUtils.Alpha(1f, 0, 2000, true, mAddPictureSizeHint);
    }

    private void showSortPictureHint() {
        mAddPictureSizeHint.setText(R.string.lib_photo_sort_picture_hint);
        AnimationUtils.Alpha(1f, 0, 2000, true, mAddPictureSizeHint);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Drag requests are ignored unless the grid is in sort mode.
        if (mCurrentStatus == STATUS_SORT) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    private void updateBitmapUrlList() {
        // Makes the committed list match the working list and refreshes the adjust action; every
        // path that adds or deletes photos ends here.
        mBitmapUrlList.clear();
        mBitmapUrlList.addAll(mCacheBitmapUrlList);
        updateAdjustButton();

    }

    private static MultipartBody.Part createMultipartBody(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    private void showDeleteDialog() {
        int size = mAdapter.getDeleteItemSet().size();
        // Nothing happens with no selection; with a selection, confirming the dialog runs the
        // delete through dealDeleteStatus(true) and cancelling leaves the selection as it is.
        if (size > 0) {
            PhotoBaseDialog mDialog = PhotoBaseDialog.newInstance(getContext(), new PhotoBaseDialog.CallBack() {
                @Override
                public void delete() {
                    dealDeleteStatus(true);
                }

                @Override
                public void cancel() {

                }
            }, R.string.lib_photo_sure, R.string.lib_photo_cancel);
            mDialog.setContent(String.format(getString(R.string.lib_photo_delete_some_dialog_content), size));
        }
    }

    @Override
    public void onPictureCallBack(List<String> path) {
        for (String s : path) {
            PictureEntity pictureEntity = new PictureEntity("", s);
            mCacheBitmapUrlList.add(pictureEntity);
        }
        updateBitmapUrlList();
        // With 4 photos and 2 new ones, the working list grows to 6 and items 4 and 5 are reported
        // inserted.
        mAdapter.notifyItemRangeInserted(mCacheBitmapUrlList.size() - path.size(), path.size());
        // The last adapter item is also refreshed after the insert.
        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        showAddPictureSizeHint(path.size());
        // Only the camera path restores the non-full-screen state; the gallery path in onSelect
        // does not.
        updateFullScreenStatus(false);
    }

    @Override
    public void onSelect(List<String> pathList) {
        for (String s : pathList) {
            PictureEntity pictureEntity = new PictureEntity("", s);
            mCacheBitmapUrlList.add(pictureEntity);
        }
        updateBitmapUrlList();
        mAdapter.notifyItemRangeInserted(mCacheBitmapUrlList.size() - pathList.size(), pathList.size());
        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        showAddPictureSizeHint(pathList.size());
    }

    /**
     * 点击添加图片按钮后弹出的选择对话框
     */

    private void showAddPictureDialog(final Context context) {
        // Bottom sheet offering camera, album or cancel; the width and gravity are applied after
        // show, from the window's current attributes.
        View rootView = LayoutInflater.from(context).inflate(R.layout.lib_photo_alert_dialog_add_picture, null, false);
        final Dialog dialog = new Dialog(context, R.style.fill_width_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.show();
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();
        mLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(mLayoutParams);
        rootView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.btn_dialog_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // The dialog is dismissed before the next page opens.
                dialog.dismiss();
                startTakePicturePage();
            }
        });
        rootView.findViewById(R.id.btn_dialog_select_album_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dialog.dismiss();
                startAlbumPage();
            }
        });
    }

    private void startTakePicturePage() {
        // The camera may take the remaining slots, capped at 20: with 5 slots left the limit is 5,
        // with 30 slots left it is 20.
        TakePicturePhotoFragment takePicturePhotoFragment = TakePicturePhotoFragment.newInstance(Constant.MAX_PICTURE_COUNT - mBitmapUrlList.size() <= 20 ? Constant.MAX_PICTURE_COUNT - mBitmapUrlList.size() : 20, false);
        takePicturePhotoFragment.setImportPictureCallBack(HousePhotoFragment.this);
        takePicturePhotoFragment.showMe();
    }

    private void startAlbumPage() {
        GalleryFragment addPictureFragment = new GalleryFragment();
        addPictureFragment.setSelectListener(HousePhotoFragment.this);
        addPictureFragment.showMeAdd();
    }

    @Override
    public void clickAddButton(View view) {
        // At the maximum count only a notice is shown, with -1 as the second button text and empty
        // callbacks; otherwise the add dialog opens.
        if (Constant.MAX_PICTURE_COUNT <= mBitmapUrlList.size()) {
            PhotoBaseDialog mDialog = PhotoBaseDialog.newInstance(getContext(), new PhotoBaseDialog.CallBack() {
                @Override
                public void delete() {
                }

                @Override
                public void cancel() {

                }
            }, R.string.lib_photo_sure, -1);
            mDialog.setContent(String.format(getString(R.string.lib_photo_max_upload_picture_hint), Constant.MAX_PICTURE_COUNT));
        } else {
            showAddPictureDialog(getContext());
        }
    }

    @Override
    public void clickDeleteButton(int position, boolean checked) {
        updateDeleteSelectSize();
    }

    @Override
    public void onShowPictureBack() {
        updateBitmapUrlList();
    }

    private void updateDeleteSelectSize() {
        // Runs only in delete mode, and counts a null selection set as 0.
        if (mCurrentStatus == STATUS_DELETE) {
            int size = mAdapter.getDeleteItemSet() == null ? 0 : mAdapter.getDeleteItemSet().size();
            mTitleBar.setTitle(getString(R.string.lib_photo_has_select_picture_size, size));
        }
    }

    /**
     * The listener set here receives the working list when backWithResult runs.
     */
    public void setDataBack(OnDataBack back) {
        mDataBack = back;
    }

    public interface OnDataBack {
        void onDataBack(List<PictureEntity> pictureList);
    }

}

/*
 * Full-screen viewer that pages through a list of pictures, lets the user retake, edit or delete
 * the current one, and hands the updated list back on exit. It keeps the caller's data list
 * (strings for type 100, PictureEntity for type 101) alongside a parallel mPictureUrlList of URIs
 * for a child PhotoPreviewFragment, both indexed by mCurrentPage. Each change writes both lists at
 * the same index and then rebuilds the preview fragment. Edit and retake results return through
 * the listener interfaces this class implements, and back() reports the list to OnPictureBack
 * before popping.
 */
package com.cydetec.photocollection;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.ui.gallery.fragment.PhotoPreviewFragment;
import com.cydetec.common.ui.view.CommonTitleBar;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class ShowPicturePhotoFragment extends BasePhotoFragment implements EditPicturePhotoFragment.OnEditFinishListener
        , TakePicturePhotoFragment.OnPictureCallBack
        , View.OnClickListener {

    private static final String KEY_PHOTO_LIST = "photo_list_key";
    private static final String KEY_TYPE = "type_key";
    private static final String KEY_POSITION = "position_key";
    private static final String KEY_IS_EDITABLE = "key_is_editable";
    private static final String FILE_HEAD = "file://";

    private TextView mRemakeBtn;
    private TextView mEditBtn;
    private TextView mDeleteBtn;
    private LinearLayout mBottomLayout;
    private OnPictureBack mPictureBack;
    private PhotoPreviewFragment mPreviewFragment;
    private int mType;
    private List<String> mPictureUrlList;
    private List<String> mBitmapUrlList;
    private List<PictureEntity> mEntityList;
    /**
     * Zero-based index of the shown picture into all three lists; the title displays it plus one.
     */
    private int mCurrentPage;
    private boolean mIsEditable;
    private CommonTitleBar mTitleBar;

    /**
     * String path lists always open as editable.
     */
    public static ShowPicturePhotoFragment newInstanceWithUrl(ArrayList<String> bitmapList,
                                                              int position) {
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PHOTO_LIST, bitmapList);
        args.putInt(KEY_TYPE, 100);
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_IS_EDITABLE, true);
        ShowPicturePhotoFragment fragment = new ShowPicturePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ShowPicturePhotoFragment newInstanceWithEntity(ArrayList<PictureEntity> bitmapList,
                                                                 int position,
                                                                 boolean isEditable) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_PHOTO_LIST, bitmapList);
        args.putInt(KEY_TYPE, 101);
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_IS_EDITABLE, isEditable);
        ShowPicturePhotoFragment fragment = new ShowPicturePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments mType stays 0, no data list is loaded and mPictureUrlList stays empty.
        if (args != null) {
            mType = args.getInt(KEY_TYPE);

            if (mType == 100) {
                mBitmapUrlList = args.getStringArrayList(KEY_PHOTO_LIST);
            } else if (mType == 101) {
                mEntityList = args.getParcelableArrayList(KEY_PHOTO_LIST);
            } else {
                // Only types 100 and 101 are accepted; any other value stops creation here.
                throw new IllegalArgumentException("data type error,please fix it for show picture!");
            }

            mCurrentPage = args.getInt(KEY_POSITION, 0);
            mIsEditable = args.getBoolean(KEY_IS_EDITABLE);
        }

        mPictureUrlList = new ArrayList<>();
        //change the path to the uri path
        if (mType == 100) {
            for (String string : mBitmapUrlList) {
                mPictureUrlList.add(FILE_HEAD + string);
            }
        } else if (mType == 101) {
            for (PictureEntity entity : mEntityList) {
                if (entity.getPath().startsWith("http")) {
                    mPictureUrlList.add(entity.getPath());
                } else {
                    mPictureUrlList.add(FILE_HEAD + entity.getPath());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_photo_fragment_show_picture;
    }

    @Override
    public void init() {
        // Relies on initView having already bound these fields, since it is the only place they
        // are set.
        mRemakeBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mEditBtn.setOnClickListener(this);

        initTitleBar();

        initPhotoViewFragment();

        // Non-editable viewers hide the bottom button bar from the start.
        if (!mIsEditable) {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        // The left text stays 0 when mType is neither 100 nor 101.
        int leftTextRes = 0;
        int colorWhite = getResources().getColor(R.color.white);
        if (mType == 100) {
            leftTextRes = R.string.lib_photo_back;
        } else if (mType == 101) {
            leftTextRes = R.string.lib_photo_id_photo;
        }

        //set the left text
        mTitleBar.setLeftText(leftTextRes);
        mTitleBar.setLeftTextColor(colorWhite);
        mTitleBar.setMainTitleColor(colorWhite);
        mTitleBar.setLeftTextSize(getResources().getDimension(R.dimen.textsize_16));
        mTitleBar.setMainTitleSize(getResources().getDimension(R.dimen.textsize_18));
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    back();
                }
            }
        });
        // Immersive mode is requested only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTitleBar.setImmersive(true);
        }

        updateTitle();
    }

    private void initPhotoViewFragment() {
        // The preview receives mCurrentPage plus one as its starting position.
        mPreviewFragment = PhotoPreviewFragment.newInstance(mPictureUrlList, mCurrentPage + 1,
                ImageView.ScaleType.FIT_CENTER);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace swaps out any earlier preview, so each call rebuilds the pager from the current
        // lists; commitAllowingStateLoss lets the commit go through even after the state has been
        // saved.
        transaction.replace(R.id.flyt_container, mPreviewFragment).commitAllowingStateLoss();

        mPreviewFragment.setPlaceHolderDrawable(getResources().getDrawable(
                R.drawable.icon_gridview_picture_placeholder));
        mPreviewFragment.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping mCurrentPage in step is what lets edit, retake and delete act on the
                // page on screen.
                mCurrentPage = position;
                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });

        mPreviewFragment.setOnClickListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Taps toggle the title and bottom bars together, but the bottom bar comes back
                // only when editable, so it stays hidden for read-only viewers.
                if (mTitleBar.getVisibility() == View.VISIBLE) {
                    mTitleBar.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.GONE);
                } else {
                    mTitleBar.setVisibility(View.VISIBLE);
                    if (mIsEditable) {
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        mEditBtn = (TextView) view.findViewById(R.id.tv_show_picture_edit);
        mRemakeBtn = (TextView) view.findViewById(R.id.tv_show_picture_remake);
        mDeleteBtn = (TextView) view.findViewById(R.id.tv_show_picture_delete);
        mBottomLayout = (LinearLayout) view.findViewById(R.id.llyt_bottom_button);
        mTitleBar = (CommonTitleBar) view.findViewById(R.id.ctb_title_bar);
    }

    //when the picture edit success, the method will invoked
    @Override
    public void onEditSuccess(String url) {
        // The edited picture replaces the current slot before the rebuild, so the new image shows
        // at the same page.
        updateUrlData(url);

        //reset the image view viewpager
        initPhotoViewFragment();
        updateFullScreenStatus(false);
    }

    @Override
    public void onEditCancel() {
        updateFullScreenStatus(false);
    }

    @Override
    public void onPictureCallBack(List<String> pictureUrlList) {
        // Only the first returned picture is used, replacing the current one.
        updateUrlData(pictureUrlList.get(0));

        //reset the image view view pager
        initPhotoViewFragment();
        updateFullScreenStatus(false);
    }

    private void updateUrlData(String url) {
        // Type 101 replaces the whole entity at that index with a new one built from the url, and
        // the URI list entry always gets FILE_HEAD whatever the url starts with.
        if (mType == 100) {
            //update the bitmap url list
            mBitmapUrlList.set(mCurrentPage, url);
        } else if (mType == 101) {
            //update the entity list
            mEntityList.set(mCurrentPage, new PictureEntity("", url));
        }
        //update the picture url list used for the picture view pager
        mPictureUrlList.set(mCurrentPage, FILE_HEAD + url);
    }

    private void back() {
        if (mPictureBack != null) {
            // The listener receives the live lists, including edits and deletions; the two types
            // pass different flags to updateFullScreenStatus and call it on opposite sides of the
            // callback.
            if (mType == 100) {
                mPictureBack.onBackWithBitmap(mBitmapUrlList);
                updateFullScreenStatus(true);
            } else if (mType == 101) {
                updateFullScreenStatus(false);
                mPictureBack.onBackWithEntity(mEntityList);
            }
        }
        // popBack runs even when no listener is set.
        popBack();
    }

    @Override
    public boolean onBackPress() {
        back();
        // back() always runs, and true is always returned.
        return true;
    }

    public void setPictureBack(OnPictureBack pictureBack) {
        this.mPictureBack = pictureBack;
    }

    @Override
    public void onClick(View v) {
        // Buttons act only when the analytics bridge call does not return 1.
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            if (v.getId() == R.id.tv_show_picture_edit) {
                // The drawable is cast to BitmapDrawable, so this branch expects a bitmap-backed
                // image on screen.
                Drawable drawable = mPreviewFragment.getCurrentDrawable();
                BitmapDrawable bd = (BitmapDrawable) drawable;

                // The bitmap's on-screen rectangle, sized against the display width and height,
                // becomes the edit fragment's animation start as left, top, width and height.
                Rect position = ViewHelper.computeBitmapShowSize(bd.getBitmap(),
                        getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels);

                EditPicturePhotoFragment fragment =
                        EditPicturePhotoFragment.newInstance(bd.getBitmap());
                fragment.setAnimationViewPosition(position.left, position.top,
                        position.width(), position.height());
                // Registering this fragment routes onEditSuccess and onEditCancel back here.
                fragment.setEditFinishListener(this);
                fragment.showMeAdd();
            } else if (v.getId() == R.id.tv_show_picture_remake) {
                TakePicturePhotoFragment fragment = TakePicturePhotoFragment.newInstance(1, true);
                // The retaken picture arrives in onPictureCallBack.
                fragment.setImportPictureCallBack(this);
                fragment.showMe();
            } else if (v.getId() == R.id.tv_show_picture_delete) {
                initDeleteDialog();
            }
        }
    }

    private void updateTitle() {
        int totalSize = 0;
        if (mType == 100) {
            totalSize = mBitmapUrlList.size();
        } else if (mType == 101) {
            totalSize = mEntityList.size();
        }

        // E.g. mCurrentPage 0 with 5 pictures passes 1 and 5 to the page-index string.
        mTitleBar.setTitle(getString(R.string.lib_photo_page_index,
                mCurrentPage + 1, totalSize));
    }

    private void initDeleteDialog() {
        PhotoBaseDialog.CallBack callBack = new PhotoBaseDialog.CallBack() {
            @Override
            public void delete() {
                // The data list and the URI list are trimmed at the same index to keep them
                // parallel.
                if (mType == 101) {
                    mEntityList.remove(mCurrentPage);
                } else if (mType == 100) {
                    mBitmapUrlList.remove(mCurrentPage);
                }
                mPictureUrlList.remove(mCurrentPage);

                // Steps back one page unless on the first; e.g. deleting index 2 of 3 moves to
                // index 1, while deleting index 0 stays at 0 and shows the next picture.
                if (mCurrentPage != 0) {
                    mCurrentPage--;
                }

                // With nothing left the viewer exits through back(), reporting the empty list;
                // otherwise the title shows the new count.
                if (mPictureUrlList.size() == 0) {
                    back();
                } else {
                    updateTitle();
                }

                // Rebuilds the preview from the shortened list at the adjusted page.
                initPhotoViewFragment();
            }

            @Override
            public void cancel() {

            }
        };
        // The dialog calls delete() or cancel() on the callback; cancel leaves every list
        // unchanged.
        PhotoBaseDialog.newInstance(getActivity(),
                callBack,
                R.string.lib_photo_delete,
                R.string.lib_photo_cancel)
                .setContent(R.string.lib_photo_delete_one_dialog_content);
    }

    /**
     * Receives the final list on close: onBackWithBitmap for type 100, onBackWithEntity for type
     * 101.
     */
    interface OnPictureBack {
        void onBackWithBitmap(List<String> bitmapUrlList);

        void onBackWithEntity(List<PictureEntity> entityList);
    }
}

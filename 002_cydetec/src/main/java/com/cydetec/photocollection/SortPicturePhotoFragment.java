/*
 * Shows a three-column picture grid that switches between a picture wall (status 102), a
 * drag-to-sort mode (100) and a multi-select delete mode (101), and lets the user add pictures
 * from the camera or an album. Two lists hold the state: mBitmapUrlList is the committed list, and
 * mCacheBitmapUrlList is a working copy that the adapter displays and drags reorder. Sorting edits
 * only the working copy until it is confirmed or cancelled, while adding and deleting change the
 * working copy and then copy it into the committed list through updateBitmapUrlList. init relies
 * on the views found in initView and on the arguments read in onCreate. Leaving the page hands the
 * working list to the OnDataBack listener before popping back.
 */
package com.cydetec.photocollection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cydetec.common.ui.view.CommonTitleBar;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 照片墙和排序照片界面
 */
public class SortPicturePhotoFragment extends BasePhotoFragment implements OnStartDragListener, TakePicturePhotoFragment.OnPictureCallBack,
		GalleryFragment.OnSelectListener, SortPictureAdapter.OnItemClickListener {

	private static final String TAG = SortPicturePhotoFragment.class.getSimpleName();
	private static final String KEY_PHOTO_URL_LIST = "key_photo_url_list";
	private static final String KEY_PAGE_NAME = "key_page_name";
	private static final String KEY_IS_EDITABLE = "key_is_editable";
	private RecyclerView mPictureView;
	/**
	 * Holds 100 (sort), 101 (delete) or 102 (wall); only updateStatus assigns it, and it also
	 * decides what the title bar buttons, drag starts and the selection count do.
	 */
	private int mCurrentStatus;
	private ItemTouchHelper mItemTouchHelper;
	private ViewGroup mButtonContainer;
	private Button mDeleteButton;
	/**
	 * Committed list; the remaining capacity for new pictures is computed from its size, and a
	 * cancelled sort restores the working list from it.
	 */
	private ArrayList<PictureEntity> mBitmapUrlList;
	private SortPictureAdapter mAdapter;
	private TextView mAddPictureSizeHint;
	private PageName mPageName;
	/**
	 * Working list, handed by reference to the adapter, so drags, additions and deletions made
	 * here are what the grid shows.
	 */
	private ArrayList<PictureEntity> mCacheBitmapUrlList;
	//返回时回传图片列表
	private OnDataBack mDataBack;
	private CommonTitleBar mTitleBar;
	private TextView mTitleRightView;
	private boolean mIsEditable;
	/**
	 * Column count; also used as the span of the full-width item and as the modulo for column
	 * spacing.
	 */
	private static final int PICTURE_RAW = 3;

	@Override
	public int getLayoutId() {
		return R.layout.lib_photo_fragment_sort_picture;
	}

	/**
	 * The list may be null; onCreate replaces a null list with an empty one.
	 */
	public static SortPicturePhotoFragment newInstance(ArrayList<PictureEntity> bitmapUrlList, PageName pageName, boolean isEditable) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(KEY_PHOTO_URL_LIST, bitmapUrlList);
		bundle.putSerializable(KEY_PAGE_NAME, pageName);
		bundle.putBoolean(KEY_IS_EDITABLE, isEditable);
		SortPicturePhotoFragment fragment = new SortPicturePhotoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBitmapUrlList = getArguments().getParcelableArrayList(KEY_PHOTO_URL_LIST);
		mPageName = (PageName) getArguments().getSerializable(KEY_PAGE_NAME);
		mIsEditable = getArguments().getBoolean(KEY_IS_EDITABLE, false);
		//缓存已经上传图片 用于排序或者删除操作
		mCacheBitmapUrlList = new ArrayList<>();
		// A null argument becomes an empty list so later size() calls work; otherwise both lists
		// start with the same entries.
		if (mBitmapUrlList == null) {
			mBitmapUrlList = new ArrayList<>();
		} else {
			mCacheBitmapUrlList.addAll(mBitmapUrlList);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mAddPictureSizeHint.getVisibility() == View.VISIBLE) {
			mAddPictureSizeHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void init() {
		// Exceptions of type IndexOutOfBoundsException thrown while laying out children are logged
		// and swallowed instead of crashing the page.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), PICTURE_RAW) {

			@Override
			public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
				try {
					super.onLayoutChildren(recycler, state);
				} catch (IndexOutOfBoundsException e) {
					Log.e(TAG, e.getLocalizedMessage());
				}
			}
		};

		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// The item after the pictures gets the full row: when editable with 4 pictures,
				// position 5 spans 3 columns; when not editable, position 4 does. When editable
				// with no pictures, no item gets the full span.
				if (mCacheBitmapUrlList != null && mCacheBitmapUrlList.size() != 0 && mIsEditable
						&& position == mCacheBitmapUrlList.size() + 1) {
					return PICTURE_RAW;
				}
				if (!mIsEditable && position == mCacheBitmapUrlList.size()) {
					return PICTURE_RAW;
				}
				return 1;
			}
		});

		mPictureView.setLayoutManager(gridLayoutManager);
		// The adapter receives the same working list instance, so the notify calls after list
		// changes keep the grid in sync.
		mAdapter = new SortPictureAdapter(this, this, mPictureView, mCacheBitmapUrlList, computeShowPictureWidth(), mIsEditable);
		mPictureView.setAdapter(mAdapter);
		// Connects drag handling to the adapter; drags actually start only through onStartDrag.
		ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAdapter);
		mItemTouchHelper = new ItemTouchHelper(callback);
		mItemTouchHelper.attachToRecyclerView(mPictureView);
		mPictureView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
				int childPosition = parent.getChildLayoutPosition(view);
				int left = spacing;
				int right = 0;
				int top = spacing;
				int bottom = 0;

				// The item at size+1 gets only a top gap. Other items take their column from
				// position modulo 3: with an 8px spacing, column 0 gets left 8, column 1 gets 4 on
				// each side, and column 2 gets right 8.
				if (childPosition == mCacheBitmapUrlList.size() + 1) {
					outRect.set(0, top, 0, 0);
				} else {
					if ((childPosition % PICTURE_RAW) == 0) {   // 第1列：左边留间距，右边为0
						left = spacing;
						right = 0;
					} else if (childPosition % PICTURE_RAW == 1) { //第2列：左右各留一半间距
						left = spacing / 2;
						right = spacing / 2;
					} else {  //第3列：左边为0，右边留间距
						left = 0;
						right = spacing;
					}
					outRect.set(left, top, right, bottom);
				}
			}
		});

		mDeleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the analytics bridge returns 1, the click is consumed and the normal action
				// is skipped.
				if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
					return;
				}
				showDeleteDialog();
			}
		});

		// Order matters: initTitleBar creates mTitleRightView and calls updateStatus, which uses
		// mAdapter, so the adapter must already exist, and updateAdjustButton needs
		// mTitleRightView.
		initTitleBar();
		updateAdjustButton();
		toPageFromPageName();
	}

	private void initTitleBar() {

		int color = getResources().getColor(R.color.white);
		// 设置TitleBar背景色
		mTitleBar.setBackgroundColor(getResources().getColor(R.color.new_deep_black));

		mTitleBar.setLeftTextColor(color);
		// 设置TitleBar主标题文字颜色
		mTitleBar.setMainTitleColor(color);

		// 设置TitleBar右边文字标签
		CommonTitleBar.TextAction rightTextAction = new CommonTitleBar.TextAction(getString(R.string.lib_photo_adjust), color);
		mTitleBar.addAction(rightTextAction);
		// This text view is kept because updateTitleBar relabels it and updateAdjustButton hides
		// it.
		mTitleRightView = (TextView) mTitleBar.getViewByAction(rightTextAction);
		mTitleRightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
					return;
				}
				// The right action depends on the mode: the wall opens the sort/delete menu,
				// delete mode selects all, and sort mode commits the new order.
				if (mCurrentStatus == 102) {
					showSortDeleteMenu();
				} else if (mCurrentStatus == 101) {
					mAdapter.deleteAll();
				} else if (mCurrentStatus == 100) {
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
				// The left action cancels the current mode (sort restores the old order), or on
				// the wall it returns with the result.
				if (mCurrentStatus == 100) {
					dealSortStatus(false);
				} else if (mCurrentStatus == 101) {
					dealDeleteStatus(false);
				} else if (mCurrentStatus == 102) {
					backWithResult();
				}
			}
		});

		//透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// >= 4.4版本 让titlebar高度增高一个手机状态栏的高度
			mTitleBar.setImmersive(true);
		}

		// The page always opens in wall mode.
		updateStatus(102);

	}

	private void updateTitleBar() {
		int leftValue;
		int leftSrc;
		int rightValue;
		String title;
		// In delete mode the title starts at a count of 0 and is updated by updateDeleteSelectSize
		// as boxes are checked; a leftSrc of 0 drops the back arrow icon.
		if (mCurrentStatus == 101) {
			leftValue = R.string.lib_photo_cancel;
			rightValue = R.string.lib_photo_all_select;
			title = getResources().getString(R.string.lib_photo_has_select_picture_size, 0);
			leftSrc = 0;
		} else if (mCurrentStatus == 100) {
			leftValue = R.string.lib_photo_cancel;
			rightValue = R.string.lib_photo_complete;
			title = getResources().getString(R.string.lib_photo_sort);
			leftSrc = 0;
		} else {
			leftValue = R.string.lib_photo_back;
			rightValue = R.string.lib_photo_adjust;
			title = getResources().getString(R.string.lib_photo_id_photo);
			leftSrc = R.drawable.lib_photo_ic_arrow_left;
		}
		mTitleBar.setLeftText(leftValue);
		mTitleBar.setLeftImageResource(leftSrc);
		mTitleBar.setTitle(title);
		mTitleRightView.setText(rightValue);
	}


	// 100：排序，101：删除，其余：照片墙（102）
	private void updateStatus(int status) {
		// Only delete mode shows the button container with the delete button.
		if (status == 100) {
			mCurrentStatus = 100;
			mButtonContainer.setVisibility(View.GONE);
			mDeleteButton.setVisibility(View.GONE);
		} else if (status == 101) {
			mCurrentStatus = 101;
			mButtonContainer.setVisibility(View.VISIBLE);
			mDeleteButton.setVisibility(View.VISIBLE);
		} else {
			mCurrentStatus = 102;
			mButtonContainer.setVisibility(View.GONE);
			mDeleteButton.setVisibility(View.GONE);
		}
		// The adapter is told the new mode before the title bar is relabelled for it.
		mAdapter.setCurrentStatus(mCurrentStatus);
		updateTitleBar();

	}

	@Override
	public void initView(View root) {
		mButtonContainer = (ViewGroup) root.findViewById(R.id.btn_sort_container);
		mDeleteButton = (Button) root.findViewById(R.id.btn_sort_delete);
		mPictureView = (RecyclerView) root.findViewById(R.id.rv_sort_picture);
		mAddPictureSizeHint = (TextView) root.findViewById(R.id.tv_sort_header_hint);
		mTitleBar = (CommonTitleBar) root.findViewById(R.id.ctb_title_bar);
	}

	@Override
	public boolean onBackPress() {
		// Back is always consumed here; it returns the working list and pops.
		backWithResult();
		return true;
	}


	public void backWithResult() {
		if (mDataBack != null) {
			// The listener receives the working list instance itself, including any uncommitted
			// sort order.
			mDataBack.onDataBack(mCacheBitmapUrlList);
		}
		popBack();
	}

	private void toPageFromPageName() {
		// Right after setup, the page may jump straight to the album or camera, depending on the
		// page name passed in; any other value leaves the wall showing.
		if (mPageName == PageName.AlbumPage) {
			startAlbumPage();
		} else if (mPageName == PageName.CameraPage) {
			startTakePicturePage();
		}
	}

	private void dealDeleteStatus(boolean isSure) {
		if (!isSure) {
			updateStatus(102);
		} else {
			// Deletes by position. The running index is compared with the adapter's selected set,
			// and iterator.remove keeps later indexes stable: [A,B,C,D] with {0,2} becomes [B,D].
			Set<Integer> ids = mAdapter.getDeleteItemSet();
			Iterator<PictureEntity> iterator = mCacheBitmapUrlList.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				iterator.next();
				//按位置删除选中的照片
				if (ids.contains(index)) {
					iterator.remove();
				}
				index++;
			}

			// Clears the selection, copies the result into the committed list and returns to the
			// wall.
			mAdapter.clearDeleteItemList();
			updateBitmapUrlList();
			updateStatus(102);
		}
	}

	private void dealSortStatus(boolean isSure) {
		if (isSure) {
			//重新赋值为新的图片路径
			mBitmapUrlList.clear();
			mBitmapUrlList.addAll(mCacheBitmapUrlList);
		} else {
			// Cancelling restores the working list from the committed list and redraws the whole
			// grid.
			mCacheBitmapUrlList.clear();
			mCacheBitmapUrlList.addAll(mBitmapUrlList);
			mAdapter.notifyDataSetChanged();
		}
		updateStatus(102);
	}

	private void updateAdjustButton() {
		// The adjust action is hidden when there are no pictures or editing is off.
		if (mBitmapUrlList == null || mBitmapUrlList.size() == 0 || !mIsEditable) {
			mTitleRightView.setVisibility(View.GONE);
		} else {
			mTitleRightView.setVisibility(View.VISIBLE);
		}
	}

	private int computeShowPictureWidth() {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		// Cell width is the screen width minus four margins, split three ways: a 1080px screen
		// with 45px margins gives (1080 - 180) / 3 = 300.
		int screenWidth = display.getWidth();
		int horizontalStartSpace = getResources().getDimensionPixelSize(R.dimen.width_15);
		return (screenWidth - horizontalStartSpace * (PICTURE_RAW + 1)) / PICTURE_RAW;
	}

	private void showSortDeleteMenu() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_photo_dialog_adjust_menu, null, false);

		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Anchors the menu at the top-right corner, offset down by the title height.
		dialogWindow.setGravity(Gravity.TOP | Gravity.END);
		dialogWindow.setBackgroundDrawableResource(R.color.color_transparent);
		dialogWindow.getAttributes().y = getResources().getDimensionPixelSize(R.dimen.title_height);
		dialogWindow.getAttributes().x = getResources().getDimensionPixelSize(R.dimen.width_7);

		dialog.show();

		view.findViewById(R.id.tv_menu_sort).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
					return;
				}
				updateStatus(100);
				dialog.dismiss();
			}
		});

		view.findViewById(R.id.tv_menu_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
					return;
				}
				updateStatus(101);
				dialog.dismiss();
			}
		});

	}

	private void showAddPictureSizeHint(int addPictureSize) {
		mAddPictureSizeHint.setText(String.format(getString(R.string.lib_photo_success_import_picture_size), addPictureSize));
		// The hint fades from fully visible to invisible over 2000 ms.
		AnimationUtils.Alpha(1.0f, 0.0f, 2000, true, mAddPictureSizeHint);
	}

	private void showSortPictureHint() {
		mAddPictureSizeHint.setText(R.string.lib_photo_sort_picture_hint);
		AnimationUtils.Alpha(1.0f, 0.0f, 2000, true, mAddPictureSizeHint);
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		// Drags start only in sort mode.
		if (mCurrentStatus == 100) {
			mItemTouchHelper.startDrag(viewHolder);
		}
	}

	private void updateBitmapUrlList() {
		// Makes the committed list equal to the working list, then refreshes the adjust button's
		// visibility.
		mBitmapUrlList.clear();
		mBitmapUrlList.addAll(mCacheBitmapUrlList);
		updateAdjustButton();
	}

	private void showDeleteDialog() {
		int selectSize = mAdapter.getDeleteItemSet().size();
		// The confirm dialog appears only when at least one picture is selected; confirming runs
		// the positional delete.
		if (selectSize > 0) {
			PhotoBaseDialog.newInstance(getContext(), new PhotoBaseDialog.CallBack() {
				@Override
				public void delete() {
					dealDeleteStatus(true);
				}

				@Override
				public void cancel() {

				}
			}, R.string.lib_photo_sure, R.string.lib_photo_cancel).setContent(String.format(getString(R.string.lib_photo_delete_some_dialog_content), selectSize));
		}

	}

	@Override
	public void onPictureCallBack(List<String> pictureUrlList) {
		// Camera results are appended as new entries. The inserted range starts at the new size
		// minus the added count (5 existing + 2 new gives start 5, count 2), and the last adapter
		// item is refreshed.
		for (String pictureUrl : pictureUrlList) {
			PictureEntity pictureEntity = new PictureEntity("", pictureUrl);
			mCacheBitmapUrlList.add(pictureEntity);
		}
		updateBitmapUrlList();
		mAdapter.notifyItemRangeInserted(mCacheBitmapUrlList.size() - pictureUrlList.size(), pictureUrlList.size());
		mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
		showAddPictureSizeHint(pictureUrlList.size());
		updateFullScreenStatus(false);
	}

	@Override
	public void onSelect(List<String> imageUrlList) {
		// Same append flow for album selections, without the full-screen status change.
		for (String pictureUrl : imageUrlList) {
			PictureEntity pictureEntity = new PictureEntity("", pictureUrl);
			mCacheBitmapUrlList.add(pictureEntity);
		}
		updateBitmapUrlList();
		mAdapter.notifyItemRangeInserted(mCacheBitmapUrlList.size() - imageUrlList.size(), imageUrlList.size());
		mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
		showAddPictureSizeHint(imageUrlList.size());
	}

	private void showAddPictureDialog(final Context context) {

		View view = LayoutInflater.from(context).inflate(R.layout.lib_photo_alert_dialog_add_picture, null, false);

		// Shown as a full-width sheet at the bottom of the screen; the layout params are set after
		// show().
		final Dialog dialog = new Dialog(context, R.style.fill_width_dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);

		dialog.show();

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = context.getResources().getDisplayMetrics().widthPixels;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);

		view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
					return;
				}
				dialog.dismiss();
			}
		});

		view.findViewById(R.id.btn_dialog_take_picture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
					return;
				}
				dialog.dismiss();
				startTakePicturePage();
			}
		});

		view.findViewById(R.id.btn_dialog_select_album_picture).setOnClickListener(new View.OnClickListener() {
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
		//限制20张直接拍摄
		int takePictureMax = Constant.MAX_PICTURE_COUNT - mBitmapUrlList.size() <= 20 ? Constant.MAX_PICTURE_COUNT - mBitmapUrlList.size() : 20;
		TakePicturePhotoFragment takePicturePhotoFragment = TakePicturePhotoFragment.newInstance(takePictureMax, false);
		takePicturePhotoFragment.setImportPictureCallBack(this);
		takePicturePhotoFragment.showMe();
	}

	private void startAlbumPage() {
		GalleryFragment galleryFragment = new GalleryFragment();
		galleryFragment.setSelectListener(this);
		// The album may select up to the number of remaining slots.
		galleryFragment.setMaxCount(Constant.MAX_PICTURE_COUNT - mBitmapUrlList.size());
		galleryFragment.showMeAdd();
	}

	@Override
	public void clickAddButton(View view) {
		// At or above the maximum, only an information dialog with a single confirm button and
		// empty callbacks is shown; otherwise the add-source dialog opens.
		if (Constant.MAX_PICTURE_COUNT <= mBitmapUrlList.size()) {
			PhotoBaseDialog.newInstance(getContext(), new PhotoBaseDialog.CallBack() {

				@Override
				public void delete() {

				}

				@Override
				public void cancel() {

				}
			}, R.string.lib_photo_sure, -1).setContent(String.format(getString(R.string.lib_photo_max_upload_picture_hint), Constant.MAX_PICTURE_COUNT));
		} else {
			showAddPictureDialog(getContext());
		}
	}

	@Override
	public void clickDeleteButton(int position, boolean isCheck) {
		// Any checkbox change refreshes the selected count in the title.
		updateDeleteSelectSize();
	}

	@Override
	public void onShowPictureBack() {
		// Re-syncs the committed list from the working list when returning from the picture view.
		updateBitmapUrlList();
	}

	private void updateDeleteSelectSize() {
		if (mCurrentStatus == 101) {
			// Updates the title only in delete mode; a null selection set counts as 0.
			int size = mAdapter.getDeleteItemSet() == null ? 0 : mAdapter.getDeleteItemSet().size();
			mTitleBar.setTitle(getString(R.string.lib_photo_has_select_picture_size, size));
		}
	}

	public void setDataBack(OnDataBack dataBack) {
		mDataBack = dataBack;
	}

	/**
	 * Receives the working list when the page is left by back press or by the title bar's back
	 * action.
	 */
	public interface OnDataBack {
		void onDataBack(List<PictureEntity> pictureEntityList);
	}
}

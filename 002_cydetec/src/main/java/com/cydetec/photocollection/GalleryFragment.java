/*
 * Hosts an album picker as a child fragment and turns the chosen files into saved images for a
 * listener. init sets up the title bar first, because that step decides immersive mode, then
 * creates the album with the count limit, that flag and the title bar. The album reports the
 * selection count, which enables Send, and the final list through onSelect. onSelect decodes each
 * file at reduced size on a new thread, saves it through ImageManager, collects the resulting
 * strings and hands them to the listener before leaving. A back press the album does not consume
 * unsubscribes pending work and stops its results from being delivered.
 */
package com.cydetec.photocollection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.cydetec.common.ui.gallery.fragment.AlbumFragment;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTitleBar;
import com.cydetec.common.ui.view.LoadingView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GalleryFragment extends BasePhotoFragment implements AlbumFragment.OnSelectListener{
    private static final int MAX_COUNT = 10;
    private int mMaxCount = MAX_COUNT;
    /**
     * Set by initTitleBar on KitKat and later; read when the album is created.
     */
    private boolean mImmersive = false;
    private AlbumFragment mAlbumFragment;
    /**
     * Once set, the pending save's callbacks neither deliver results nor press back again.
     */
    private boolean mHasBack = false;
    /**
     * True while a send runs; a second selection in that time only shows a toast.
     */
    private boolean mSavingPicture = false;
    /**
     * Kept so a back press can unsubscribe the running send.
     */
    private Subscription mSendOperation;
    private CommonTitleBar mTitleBar;
    private OnSelectListener mOnSelectListener;
    private View mRightView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    public void init() {
        initTitleBar();
        mAlbumFragment = AlbumFragment.newInstance(mMaxCount, mImmersive, mTitleBar);
        mAlbumFragment.setSelectListener(this);
        replaceAlbumFragment(mAlbumFragment);
    }

    /**
     * The pictures the caller can still take: the album allows no more than these, nor MAX_COUNT.
     */
    public void setMaxCount(int remaining) {
        // Must be called before init, which reads the limit: 3 remaining gives 3, 25 gives 10.
        mMaxCount = Math.min(MAX_COUNT, remaining);
    }

    @Override
    public boolean onBackPress() {
        // If the album handles back itself, nothing else happens; otherwise the pending send is
        // stopped and its callbacks suppressed.
        boolean result = mAlbumFragment.onBackPress();
        if (!result) {
            mHasBack = true;
            if (mSendOperation != null && !mSendOperation.isUnsubscribed()) {
                mSendOperation.unsubscribe();
            }
        }
        return result;
    }

    private void replaceAlbumFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.flyt_container, fragment);
        // Commits even after state is saved, in which case the replacement can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        final int textColor = getResources().getColor(R.color.white);

        mTitleBar.setLeftText(R.string.lib_photo_action_back);
        mTitleBar.setLeftTextColor(textColor);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                mAlbumFragment.backWithoutResult();
            }
        });
        final CommonTitleBar.TextAction rightAction = new CommonTitleBar.TextAction(getString(R.string.lib_photo_chat_send), textColor);
        mTitleBar.addAction(rightAction);
        mRightView = mTitleBar.getViewByAction(rightAction);
        // Send starts disabled; onSelectChange enables it once at least one picture is chosen.
        mRightView.setEnabled(false);
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                mAlbumFragment.backWithResult();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTitleBar.setImmersive(true);
            mImmersive = true;
        }
    }

    @Override
    public void initView(View view) {
        mTitleBar = (CommonTitleBar) view.findViewById(R.id.ctb_title_bar);
    }

    @Override
    public void onSelect(final List<String> imageUrlList) {
        // Without a listener the selection is dropped and nothing is decoded.
        if (mOnSelectListener != null) {
            if (mSavingPicture) {
                ToastUtil.toast(getActivity(), R.string.common_ui_sending_picture);
            } else {
                final LoadingView loadingView = new LoadingView(getActivity());
                loadingView.show();
                mSavingPicture = true;
                mSendOperation = Observable.from(imageUrlList)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                // Skips remaining files once the fragment has no activity.
                                return getActivity() != null;
                            }
                        })
                        .map(new Func1<String, Bitmap>() {
                            @Override
                            public Bitmap call(String s) {
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(s, opts);
                                int width = opts.outWidth;
                                // Integer ratio of image width to screen width: 4000 on a 1080
                                // screen gives 3, which the decoder rounds down to 2; narrower
                                // images give 0, treated as 1.
                                opts.inSampleSize = width / (getResources().getDisplayMetrics()).widthPixels;
                                opts.inJustDecodeBounds = false;
                                return BitmapFactory.decodeFile(s, opts);
                            }
                        })
                        .flatMap(new Func1<Bitmap, Observable<String>>() {
                            @Override
                            public Observable<String> call(Bitmap bitmap) {
                                return ImageManager.getInstance().saveBitmap(bitmap);
                            }
                        })
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .toList()
                        .toSingle()
                        .subscribe(new SingleSubscriber<List<String>>() {
                            @Override
                            public void onSuccess(List<String> value) {
                                // Results go to the listener and the screen is closed only if the
                                // user has not already backed out.
                                if (!mHasBack) {
                                    mOnSelectListener.onSelect(value);
                                    getActivity().onBackPressed();
                                }
                                loadingView.cancel();
                                mSavingPicture = false;
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (!mHasBack) {
                                    getActivity().onBackPressed();
                                }
                                loadingView.cancel();
                                Log.e(TAG, Log.getStackTraceString(error));
                                // On failure the listener is not called; the error is logged and a
                                // toast shown.
                                ToastUtil.toast(getContext(), R.string.lib_photo_import_fail);
                                mSavingPicture = false;
                            }
                        });
            }
        }
    }

    @Override
    public void onSelectChange(int imageCount) {
        if (imageCount > 0) {
            mRightView.setEnabled(true);
        } else {
            mRightView.setEnabled(false);
        }
    }

    /**
     * Receives the strings returned by ImageManager for each saved picture, not the original file
     * paths.
     */
    public interface OnSelectListener {
        void onSelect(List<String> imageUrlList);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.mOnSelectListener = selectListener;
    }
}

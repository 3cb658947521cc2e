/*
 * Shows a picture for cropping and quarter-turn rotation, then saves the cropped result. On start
 * a substitute image view animates from the rectangle given to setAnimationViewPosition, which
 * init reads, so that call must come first, to where the picture will be drawn; then the real
 * picture view and crop overlay fade in. The picture view reports its drawn rectangle and scale
 * through onDrawListener, and the crop overlay reports its rectangle through
 * onImageCutSizeChanged. A rotation runs a view animation and a background bitmap rotation side by
 * side, joined on a main-thread handler. Completing crops in bitmap pixels, checks free space,
 * saves, and reports through OnEditFinishListener.
 */
package com.cydetec.photocollection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.view.LoadingView;
import com.cydetec.home.library.core.util.BitmapUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Stack;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditPicturePhotoFragment extends BasePhotoFragment implements View.OnClickListener,
        PictureCutView.OnImageCutSizeChanged, PictureShowView.OnDrawListener {
    private static final String TAG = EditPicturePhotoFragment.class.getSimpleName();
    private PictureCutView mPictureCutView;
    private PictureShowView mPictureView;
    /**
     * Crop rectangle as left, top, width, height in view pixels; dealCutBitmapData adjusts it in
     * place and cutPicture divides it by mBitmapScaleRatio.
     */
    private int[] mCutPictureSize = new int[4];
    private Bitmap mSourcePicture;
    /**
     * View pixels per bitmap pixel, as last reported by onDrawListener; 0.5 means a
     * 2000-pixel-wide bitmap is drawn 1000 pixels wide.
     */
    private float mBitmapScaleRatio = 1.0f;
    /**
     * Start rectangle of the entry animation, filled by setAnimationViewPosition.
     */
    private RectF mAnimationPosition = new RectF();
    private ImageView mAnimationView;
    private View mButtonLayout;
    private TextView mEditHintView;
    /**
     * Set when the rotate animator ends; together with mComputerPicture it tells the handler both
     * halves of a rotation are done.
     */
    private boolean mRotateAnimationFinish;
    private boolean mComputerPicture;
    private LoadingView mLoadingView;
    private View mRotateButton;
    private OnEditFinishListener mEditFinishListener;
    /**
     * True from a rotate tap until the handler finishes; while set, complete taps are ignored and
     * rotate taps are queued.
     */
    private boolean mRotatingPicture;

    /**
     * Runs on the main looper, so the two completion messages are handled one after the other and
     * never race on the flags.
     */
    private Handler mRotatePictureHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Does nothing unless both flags are set; the bitmap's end and the animation's end
            // each send a message, so the later of the two runs it.
            if (mRotateAnimationFinish && mComputerPicture) {
                refreshPicture();
                // The new bitmap is already turned, so the rotation and scale the animator left on
                // the view are undone at the same moment it is shown.
                mPictureView.setRotation(0);
                mPictureView.setScaleX(1.0f);
                mPictureView.setScaleY(1.0f);
                mPictureCutView.setVisibility(View.VISIBLE);
                mRotateAnimationFinish = false;
                mComputerPicture = false;
                mRotatingPicture = false;
                // Each rotate tap that arrived during this rotation left one entry; popping one
                // and replaying the click turns the picture again, one rotation at a time.
                if (mRotateCache.size() > 0) {
                    mRotateCache.pop();
                    mRotateButton.performClick();
                }
            }
        }
    };
    /**
     * One entry per rotate tap received while rotating; only the count matters, the pushed values
     * are not read.
     */
    private Stack<Integer> mRotateCache = new Stack<>();

    /**
     * The bitmap is held in a field, not in the arguments Bundle, which stays empty.
     */
    public static EditPicturePhotoFragment newInstance(Bitmap bitmap) {
        Bundle args = new Bundle();
        EditPicturePhotoFragment fragment = new EditPicturePhotoFragment();
        fragment.setSourcePicture(bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    private void setSourcePicture(Bitmap bitmap) {
        mSourcePicture = bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_photo_fragment_edit_picture;
    }

    @Override
    public void init() {
        mPictureCutView.setonImageDetailsSizeChangged(this);
        mPictureView.setOnDrawListener(this);

        mLoadingView = new LoadingView(getActivity());

        refreshPicture();
        computeButtonLayoutHeight();
        mAnimationView.setImageBitmap(mSourcePicture);
        // The real views stay hidden while the substitute moves, and appear only when its
        // animation ends.
        mPictureView.setVisibility(View.INVISIBLE);
        mPictureCutView.setVisibility(View.INVISIBLE);
        mAnimationView.setVisibility(View.VISIBLE);
        initAnimationViewPosition();
        // The end rectangle is computed when this runs, 200 ms later, from the picture view's size
        // at that moment.
        mAnimationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Rect endRect =
                        ViewHelper.computeBitmapShowSize(mSourcePicture, mPictureView.getWidth(), mPictureView.getHeight());
                AnimationSet animationSet =
                        AnimationUtils.moveAndScale((int)mAnimationPosition.left,
                                endRect.left,
                                (int)mAnimationPosition.right,
                                endRect.right,
                                (int)mAnimationPosition.top,
                        //12 dp is the padding between top and picture
                                endRect.top + getResources().getDimensionPixelSize(R.dimen.padding_12),
                                (int)mAnimationPosition.bottom,
                                endRect.bottom,
                                300);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The buttons and hint fade in over the same 300 ms as the move.
                        AnimationUtils.Alpha(0, 1f, 300, false, mButtonLayout);
                        AnimationUtils.Alpha(0, 1f, 300, false, mEditHintView);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The substitute is removed and the real picture shown in its place; the
                        // crop overlay then fades in over 500 ms.
                        mAnimationView.setVisibility(View.GONE);
                        mPictureView.setVisibility(View.VISIBLE);
                        AnimationUtils.Alpha(0, 1f, 500, false, mPictureCutView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mAnimationView.startAnimation(animationSet);
            }
        }, 200);
    }

    private void initAnimationViewPosition() {
        mAnimationView.setX(mAnimationPosition.left);
        mAnimationView.setY(mAnimationPosition.top);

        ViewGroup.LayoutParams layout = mAnimationView.getLayoutParams();
        layout.width = (int) mAnimationPosition.width();
        layout.height = (int) mAnimationPosition.height();
    }

    public void setAnimationViewPosition(float x, float y, int width, int height) {
        mAnimationPosition.left = x;
        mAnimationPosition.top = y;
        mAnimationPosition.right = width + x;
        mAnimationPosition.bottom = height + y;
    }

    /**
     * Bottom bar height is what remains below a 4:3 area as wide as the screen and a title bar; on
     * a 1080x1920 screen with a 144-pixel title: 1920 - 1440 - 144 = 336.
     */
    private void computeButtonLayoutHeight() {
        Resources resources = getResources();
        final int screenWidth = resources.getDisplayMetrics().widthPixels;
        final int screenHeight = resources.getDisplayMetrics().heightPixels;
        mButtonLayout.getLayoutParams().height = (int) ((screenHeight - screenWidth / 3.0 * 4.0) - resources
                .getDimensionPixelSize(R.dimen.title_height));
    }

    private void refreshPicture() {
        mPictureView.setImageBitmap(mSourcePicture);
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.iv_edit_complete_button).setOnClickListener(this);
        view.findViewById(R.id.iv_edit_cancel_button).setOnClickListener(this);
        mRotateButton = view.findViewById(R.id.iv_edit_rotate_right_button);
        mRotateButton.setOnClickListener(this);
        mPictureView = (PictureShowView) view.findViewById(R.id.custom_edit_photo);
        mPictureCutView = (PictureCutView) view.findViewById(R.id.custom_edit_photo_cut);
        mButtonLayout = view.findViewById(R.id.llyt_bottom_button);
        mAnimationView = (ImageView) view.findViewById(R.id.iv_animation_substitute);
        mEditHintView = (TextView) view.findViewById(R.id.tv_edit_hint);
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click counts as handled and nothing below runs.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.iv_edit_complete_button) {
            // While a save or a rotation is in progress, a tap is ignored.
            if (mLoadingView.isShowing() || mRotatingPicture) {
                return;
            }
            makePictureDone();
        } else if (v.getId() == R.id.iv_edit_cancel_button) {
            if (mEditFinishListener != null) {
                mEditFinishListener.onEditCancel();
            }
            popBack();
        } else if (v.getId() == R.id.iv_edit_rotate_right_button) {
            // A tap during a rotation only queues another turn; the handler replays it afterwards.
            if (mRotatingPicture) {
                mRotateCache.push(1);
            } else {
                mRotatingPicture = true;
                // This chain has no scheduler, so it runs at once on the clicking thread: it hides
                // the crop overlay, passes the current bitmap's height and width, and starts the
                // animator.
                Observable.just(mPictureCutView)
                        .map(new Func1<PictureCutView, Bitmap>() {
                            @Override
                            public Bitmap call(PictureCutView view) {
                                view.setVisibility(View.GONE);
                                return mSourcePicture;
                            }
                        })
                        .map(new Func1<Bitmap, int[]>() {
                            @Override
                            public int[] call(Bitmap bitmap) {
                                return new int[]{bitmap.getHeight(), bitmap.getWidth()};
                            }
                        })
                        .map(new Func1<int[], AnimatorSet>() {
                            @Override
                            public AnimatorSet call(int[] ints) {
                                return rotatePicture(ints);
                            }
                        })
                        .toSingle()
                        .subscribe(new SingleSubscriber<AnimatorSet>() {
                            @Override
                            public void onSuccess(AnimatorSet value) {
                                value.start();
                            }

                            @Override
                            public void onError(Throwable error) {
                                //ignore.
                            }
                        });
                // Rotates the bitmap by 90 degrees; both maps run on a computation thread, so
                // mSourcePicture is reassigned there, and only the result reaches the main thread.
                Observable.just(mSourcePicture)
                        .map(new Func1<Bitmap, Bitmap>() {
                            @Override
                            public Bitmap call(final Bitmap prePicture) {
                                return BitmapUtils.rotate(prePicture, 90);
                            }
                        })
                        .map(new Func1<Bitmap, Void>() {
                            @Override
                            public Void call(Bitmap bitmap) {
                                mSourcePicture = bitmap;
                                return null;
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toSingle()
                        .subscribe(new SingleSubscriber<Void>() {
                            @Override
                            public void onSuccess(Void value) {
                                // The handler acts only if the animator has ended too; whichever
                                // finishes second triggers the refresh.
                                mComputerPicture = true;
                                mRotatePictureHandler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onError(Throwable error) {
                                //ignore.
                            }
                        });
            }
        }
    }

    /**
     * Builds a 300 ms animator that turns the picture view 90 degrees and scales it evenly. Tall
     * picture (height > width) in a 1080x1440 view: scale 1080/1440 = 0.75; wide picture:
     * 1440/1080, about 1.33. Its end sets mRotateAnimationFinish and messages the handler.
     */
    private AnimatorSet rotatePicture(int[] picSize) {
        float scaleXY;
        if (picSize[0] > picSize[1]) {
            scaleXY = 1.0f * mPictureView.getWidth() / mPictureView.getHeight();
        } else {
            scaleXY = 1.0f * mPictureView.getHeight() / mPictureView.getWidth();
        }
        ObjectAnimator rotateAnimation =
                ObjectAnimator.ofFloat(mPictureView, "rotation", 0, 90);
        ObjectAnimator scaleXAnimation =
                ObjectAnimator.ofFloat(mPictureView, "scaleX", 1.0f, scaleXY);
        ObjectAnimator scaleYAnimation =
                ObjectAnimator.ofFloat(mPictureView, "scaleY", 1.0f, scaleXY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(rotateAnimation, scaleXAnimation, scaleYAnimation);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRotateAnimationFinish = true;
                mRotatePictureHandler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animatorSet;
    }

    private void makePictureDone() {
        // The bitmap and crop rectangle are kept because cutPicture and dealCutBitmapData change
        // both; they are put back if there is too little space.
        Bitmap sourcePicture = mSourcePicture;
        int[] cutPictureSize = mCutPictureSize.clone();
        cutPicture();
        // The cropped bitmap's byte count in whole mebibytes, by integer division: 12,000,000
        // bytes gives 11, compared with ImageManager's reported remaining space.
        if ((((long) mSourcePicture.getByteCount()) / 1024 / 1024) > ImageManager.getAvailableRemainingSpace()) {
            mSourcePicture = sourcePicture;
            mCutPictureSize = cutPictureSize;
            // Its delete callback notifies cancel and leaves the screen; its cancel callback does
            // nothing, so the user stays to edit.
            PhotoBaseDialog.newInstance(getContext(), new PhotoBaseDialog.CallBack() {
                @Override
                public void delete() {
                    if (mEditFinishListener != null) {
                        mEditFinishListener.onEditCancel();
                    }
                    popBack();
                }

                @Override
                public void cancel() {
                    //ignore.
                }
            }, R.string.lib_photo_know, -1)
                    .setContent(R.string.lib_photo_fill_sdcard_hint);
        } else {
            // The loading view also marks a save in progress; onClick ignores complete taps while
            // it shows.
            mLoadingView.show();
            ImageManager.getInstance().save(mSourcePicture, new ImageManager.OnSaveCallBack() {
                @Override
                public void saveSuccess(String url) {
                    if (mEditFinishListener != null) {
                        mEditFinishListener.onEditSuccess(url);
                    }
                    mLoadingView.cancel();
                    popBack();
                }

                @Override
                public void saveFail(Throwable throwable) {
                    // A failed save reaches the listener as a cancel, not as an error.
                    mLoadingView.cancel();
                    if (mEditFinishListener != null) {
                        mEditFinishListener.onEditCancel();
                    }
                    popBack();
                }
            });
        }
    }

    /**
     * Turns the crop rectangle into bitmap pixels by dividing by the scale: with scale 0.5, (100,
     * 50, 400, 300) becomes (200, 100, 800, 600). On any exception the bitmap stays uncropped and
     * that full picture is what gets saved.
     */
    private void cutPicture() {
        dealCutBitmapData();
        try {
            mSourcePicture = Bitmap.createBitmap(mSourcePicture,
                    (int) (mCutPictureSize[0] / mBitmapScaleRatio),
                    (int) (mCutPictureSize[1] / mBitmapScaleRatio),
                    (int) (mCutPictureSize[2] / mBitmapScaleRatio),
                    (int) (mCutPictureSize[3] / mBitmapScaleRatio));
        } catch (Exception e) {
            Log.d(TAG, "cut picture fail!");
        }
    }

    @Override
    public void onImageCutSizeChanged(int left, int top, int width, int height) {
        mCutPictureSize[0] = left;
        mCutPictureSize[1] = top;
        mCutPictureSize[2] = width;
        mCutPictureSize[3] = height;
    }

    /**
     * Subtracts the picture view's offset so the crop is relative to the drawn picture: with
     * translateY 120 a top of 200 becomes 80. Only one axis changes; a positive Y offset leaves
     * the left edge as it is.
     */
    private void dealCutBitmapData() {
        if (mPictureView.getTranslateY() > 0) {
            mCutPictureSize[1] -= mPictureView.getTranslateY();
        } else if (mPictureView.getTranslateX() > 0) {
            mCutPictureSize[0] -= mPictureView.getTranslateX();
        }
    }

    @Override
    public void onDrawListener(int left, int top, int width, int height, float scale) {
        if (mPictureCutView != null) {
            mPictureCutView.setFourPosition(left, top, left + width, top + height, scale);
        }
        mBitmapScaleRatio = scale;
    }

    public void setEditFinishListener(OnEditFinishListener listener) {
        this.mEditFinishListener = listener;
    }

    interface OnEditFinishListener {
        void onEditCancel();

        void onEditSuccess(String url);
    }
}

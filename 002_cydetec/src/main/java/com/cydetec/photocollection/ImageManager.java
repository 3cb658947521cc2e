/*
 * Loads images into ImageViews through one shared Picasso instance and saves bitmaps as JPEG
 * files. init must run before getInstance returns anything but null. The constructor wires Picasso
 * to an OkHttp client whose disk cache lives under the app cache directory, and every network
 * fetch passes through the inner downloader, which turns Picasso's network policy into OkHttp
 * cache headers. The load methods differ only in source type, sizing, cropping, pixel format,
 * transformation and callback. Saving runs on an IO thread and reports the resulting path or error
 * on the main thread.
 */
package com.cydetec.photocollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cydetec.home.library.core.util.BitmapUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageManager {
    /**
     * 最大15M的缓存，避免存储空间被占完
     */
    private static final int MAX_CACHE_SIZE = 1024 * 1024 * 15;

    private static ImageManager sInstance;
    private Picasso mPicassoInstance;
    private String mSavePictureDir;
    private final Drawable placeholderDrawable;

    /**
     * Double-checked locking: only the first call builds the instance, and the Context of any
     * later call is ignored.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (ImageManager.class) {
                if (sInstance == null) {
                    sInstance = new ImageManager(context);
                }
            }
        }
    }

    public static ImageManager getInstance() {
        return sInstance;
    }

    private ImageManager(Context context) {
        // The HTTP cache lives in its own folder under getCacheDir, apart from the folder for
        // saved pictures.
        OkHttpClient okHttpCli = new OkHttpClient.Builder().cache(new Cache(new File(getCachePath(context)), MAX_CACHE_SIZE))
                .build();

        // Supplying a custom downloader makes Picasso fetch remote images with this client, so its
        // cache and cache headers apply.
        mPicassoInstance = new Picasso.Builder(context)
                .downloader(new OkHttpDownLoader(okHttpCli))
                .build();
        mSavePictureDir = getSavePath(context);
        // One Drawable shared by most load methods as both placeholder and error image.
        placeholderDrawable = context.getResources().getDrawable(R.drawable.icon_gridview_picture_placeholder);
    }

    public Picasso getPicassoInstance() {
        return mPicassoInstance;
    }

    private String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/picasso_photo_module/";
    }

    private String getSavePath(Context context) {
        // Saved JPEGs go into this folder under the internal cache directory, not into external
        // storage.
        return context.getCacheDir().getAbsolutePath() + "/photo_collection_module";
    }


    public void load(ImageView imageView, String url, int width, int height) {
        // URL loads show a new gray ColorDrawable instead of the shared placeholder; resize
        // without a crop mode scales to exactly width by height, so the aspect ratio can change.
        mPicassoInstance.load(url)
                      .placeholder(new ColorDrawable(Color.GRAY))
                      .error(new ColorDrawable(Color.GRAY))
                      .resize(width, height)
                      .into(imageView);
    }


    public void load(ImageView imageView, File file, int width, int height) {
        mPicassoInstance.load(file)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .resize(width, height)
                      .into(imageView);
    }


    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; centerCrop after resize fills
     * the whole box and cuts off the overflow.
     */
    public void loadCenCrop(ImageView imageView, File file, int width, int height) {
        mPicassoInstance.load(file)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .config(Bitmap.Config.RGB_565)
                      .resize(width, height)
                      .centerCrop()
                      .into(imageView);
    }

    public void loadCenCrop(ImageView imageView, String url, int width, int height) {
        mPicassoInstance.load(url)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .resize(width, height)
                      .centerCrop()
                      .into(imageView);
    }


    /**
     * No resize here, so the transformation receives the full decoded bitmap and sets the final
     * size itself.
     */
    public void load(ImageView imageView, String url, Transformation transform) {
        mPicassoInstance.load(url)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .transform(transform)
                      .into(imageView);
    }


    public void load(ImageView imageView, File file) {
        mPicassoInstance.load(file)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .config(Bitmap.Config.RGB_565)
                      .into(imageView);
    }


    /**
     * The callback receives Picasso's success or error once the request ends.
     */
    public void load(ImageView imageView, String url, Transformation transform, Callback callback) {
        mPicassoInstance.load(url)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .transform(transform)
                      .into(imageView, callback);
    }


    public void load(ImageView imageView, File file, Transformation transform, Callback callback) {
        mPicassoInstance.load(file)
                      .placeholder(placeholderDrawable)
                      .error(placeholderDrawable)
                      .config(Bitmap.Config.RGB_565)
                      .transform(transform)
                      .into(imageView, callback);
    }

    /**
     * 存储图片
     */
    public void save(Bitmap bitmap, final OnSaveCallBack saveCallBack) {
        // A null bitmap does nothing and never reaches the callback. If saving fails, the filter
        // in saveBitmap leaves the stream empty, toSingle turns that into a
        // NoSuchElementException, and saveFail gets it.
        if (bitmap != null)
            saveBitmap(bitmap)
                  .toSingle()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SingleSubscriber<String>() {
                      @Override
                      public void onSuccess(String value) {
                          if (saveCallBack != null)
                              saveCallBack.saveSuccess(value);
                      }

                      @Override
                      public void onError(Throwable error) {
                          if (saveCallBack != null)
                              saveCallBack.saveFail(error);
                      }
                  });
    }


    public Observable<String> saveBitmap(final Bitmap bitmap) {
        return Observable.just(bitmap)
                      .map(new Func1<Bitmap, String>() {
                          @Override
                          public String call(Bitmap bitmap) {
                              String fileName = "cydetec_" + System.currentTimeMillis() + ".jpg";
                              // The file is written under Constant.MAX_PICTURE_SIZE_KB, the limit
                              // PhotoMainActivity sets on each launch; success yields dir + "/" +
                              // name, failure yields null.
                              return BitmapUtils.saveBitmapToFile(mSavePictureDir, fileName, bitmap, Constant.MAX_PICTURE_SIZE_KB) ? (mSavePictureDir + "/" + fileName) : null;
                          }
                      })
                      .filter(new Func1<String, Boolean>() {
                          @Override
                          public Boolean call(String s) {
                              // Drops the null from a failed save, so callers of saveBitmap see a
                              // stream that completes with no item.
                              return !TextUtils.isEmpty(s);
                          }
                      });

    }

    /**
     * 获取剩余可用空间（单位：M）
     */
    public static long getAvailableRemainingSpace() {
        // Measures external storage, not the save folder under the cache directory.
        File pathFile = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(pathFile.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        // Computed in long to avoid overflow: 1,000,000 blocks × 4096 bytes = 4,096,000,000 bytes,
        // / 1024 / 1024 = 3906 MB after integer division truncates.
        return availableBlocks * blockSize / 1024 / 1024;
    }

    /**
     * 自定义okhttp下载器，优化缓存策略
     */
    private class OkHttpDownLoader implements Downloader {
        private OkHttpClient mOkHttpClient = null;

        public OkHttpDownLoader(OkHttpClient okHttpClient) {
            this.mOkHttpClient = okHttpClient;
        }

        /**
         * Builds an OkHttp request whose CacheControl follows Picasso's policy bits, runs it
         * synchronously on the calling thread, and hands the body stream back to Picasso.
         */
        @Override
        public Response load(Uri uri, int networkPolicy) throws IOException {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            // Policy 0 leaves the CacheControl empty, so normal HTTP caching rules apply.
            if (networkPolicy != 0) {
                if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                    // OkHttp answers an uncached request under onlyIfCached with a 504, which the
                    // isSuccessful check below turns into a ResponseException.
                    cacheBuilder.onlyIfCached();
                } else {
                    if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy))
                        cacheBuilder.noCache();
                    if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy))
                        cacheBuilder.noStore();
                }
            }
            Request request = new Request.Builder().cacheControl(cacheBuilder.build()).url(uri.toString()).build();
            okhttp3.Response response = mOkHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                // The body is closed before throwing so the connection is released.
                response.body().close();
                throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
            }
            // contentLength is -1 when the server does not send a length.
            return new Response(response.body().byteStream(), false, response.body().contentLength());
        }

        /**
         * Does nothing, so the client and its cache stay open for the life of the singleton.
         */
        @Override
        public void shutdown() {
        }
    }

    /**
     * save invokes these on the main thread, at most one per call.
     */
    public interface OnSaveCallBack {

        void saveSuccess(String path);

        void saveFail(Throwable throwable);
    }

}

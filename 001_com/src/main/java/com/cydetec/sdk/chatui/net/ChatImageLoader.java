/*
 * Sets up one process-wide Glide instance whose network fetches go through an OkHttp client that
 * adds IM headers and uses an HTTP disk cache, then loads chat images into ImageViews scaled with
 * center-inside. init must run before any load method: until it has set sGlide, the loaders fall
 * back to the placeholder or to an error callback. A later init keeps the Glide instance and the
 * HTTP cache but registers a new client built from the new IM parameters. Load results reach
 * callers through Callback, which PicassoCallbackAdapter can also drive from Picasso's own
 * callback.
 */
package com.cydetec.sdk.chatui.net;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.chatui.glide.okhttp3.OkHttpUrlLoader;
import com.cydetec.sdk.chatui.util.CacheUtil;
import com.cydetec.sdk.im.net.api.IMHeaderInterceptor;
import com.cydetec.sdk.im.param.IMParam;

import java.io.File;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ChatImageLoader {
    /**
     * Set once by the first init and never cleared; the load methods also read it as a flag for
     * whether init has run.
     */
    private static Glide sGlide;
    /**
     * Kept across init calls so that only one Cache object ever owns the okhttp folder, even when
     * several clients are built.
     */
    private static Cache sHttpCache;

    public static void init(@NonNull Context context, @NonNull IMParam imParam) {
        // The OkHttp HTTP cache and Glide's disk cache are both given a folder of this directory
        // and the same size limit (one folder each: their journals would clash in one).
        File chatImageDiskCacheDir = CacheUtil.createChatImageDiskCacheDir(context);
        // The size is derived from the directory itself, so both caches get the same limit.
        long size = CacheUtil.calculateDiskCacheSize(chatImageDiskCacheDir);
        if (sHttpCache == null) {
            sHttpCache = new Cache(new File(chatImageDiskCacheDir, "okhttp"), size);
        }
        // A fresh client is built on every init so that the header interceptor reflects the
        // IMParam passed this time.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(sHttpCache)
                .addInterceptor(new IMHeaderInterceptor(context, imParam))
                .build();

        // Glide is built once per process: Glide.init installs it as the global instance, which
        // the static Glide.with calls below use (GlideBuilder.build is not public in Glide 4). A
        // later init (IM opened again, e.g. for another user) keeps it, since building again would
        // shut down the engine that open screens still load with; only the client changes.
        if (sGlide == null) {
            GlideBuilder builder = new GlideBuilder()
                    .setMemoryCache(new LruResourceCache(CacheUtil.calculateMemoryCacheSize(context)))
                    .setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .setDiskCache(new DiskLruCacheFactory(chatImageDiskCacheDir.getAbsolutePath(), "glide", (int) size));
            Glide.init(context, builder);
            sGlide = Glide.get(context);
            // HIGH raises Glide's memory cache and bitmap pool limits above their defaults, on top
            // of the size computed above.
            sGlide.setMemoryCategory(MemoryCategory.HIGH);
        }
        // Runs on every init, not only the first, so GlideUrl fetches (network URLs) always go
        // through the newest client and its headers.
        sGlide.getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * Decodes to width by height before center-inside; with a blank path or before init it shows
     * the placeholder synchronously and the callback is never called.
     */
    public static void loadResizeCenterInside(String path, @DrawableRes int placeholderRes, @DrawableRes int errorRes,
                                              @NonNull ImageView target, int width, int height, @NonNull Context context, @Nullable Callback callback) {
        if (StringUtil.isBlanks(path) || sGlide == null) {
            target.setImageResource(placeholderRes);
            return;
        }
        sGlide
                .with(context)
                .load(path)
                .apply(RequestOptions.centerInsideTransform()
                        .error(context.getResources().getDrawable(errorRes))
                        .placeholder(context.getResources().getDrawable(placeholderRes))
                        .override(width, height))
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide still show the error drawable in the target after
                    // the callback has run.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return false;
                    }

                    // Returning false lets Glide put the drawable into the target itself; the
                    // callback only reports the result.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSucceed();
                        }
                        return false;
                    }
                })
                .into(target);
    }

    public static void loadCenterInside(Context context, String path, @DrawableRes int placeholderRes,
                                        @DrawableRes int errorRes, @NonNull ImageView target) {
        // Same fallback as above: the placeholder, with no request started.
        if (StringUtil.isBlanks(path) || sGlide == null) {
            target.setImageResource(placeholderRes);
            return;
        }
        sGlide
                .with(context)
                .load(path)
                .apply(RequestOptions.centerInsideTransform()
                        .error(context.getResources().getDrawable(errorRes))
                        .placeholder(context.getResources().getDrawable(placeholderRes)))
                .into(target);
    }

    /**
     * 加载成功且为 BitmapDrawable 时由监听器自行设置图片并回调成功
     */
    public static void loadBitmap(String path, @DrawableRes int placeholderRes, @DrawableRes int errorRes, @NonNull ImageView imageView, @NonNull Callback callback) {
        // Unlike the other loaders, a blank path or a missing init reports an error and leaves the
        // view unchanged.
        if (StringUtil.isBlanks(path) || sGlide == null) {
            callback.onError();
            return;
        }

        // Binding the request to the view ties it to that view's lifecycle rather than to a passed
        // Context.
        Glide.with(imageView)
                .load(path)
                .apply(RequestOptions.centerInsideTransform()
                        .error(imageView.getContext().getResources().getDrawable(errorRes))
                        .placeholder(imageView.getContext().getResources().getDrawable(placeholderRes)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable after reporting the
                        // failure.
                        callback.onError();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Any drawable that is not a BitmapDrawable falls through to Glide's own
                        // handling, so the callback hears neither success nor error for it.
                        if (resource != null && resource instanceof BitmapDrawable) {
                            imageView.setImageDrawable(resource);
                            callback.onSucceed();
                            // True tells Glide the result is handled, so it does not set it into
                            // the target; this is why the view is set by hand above.
                            return true;
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Completion hook for the load methods; each method documents when it calls these, and some
     * paths call neither.
     */
    public interface Callback {
        void onSucceed();

        void onError();
    }

    /**
     * Lets code that loads with Picasso report through the same Callback; a null callback simply
     * drops both events.
     */
    public static class PicassoCallbackAdapter implements com.squareup.picasso.Callback {
        private final Callback mCallback;

        public PicassoCallbackAdapter(@Nullable Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess() {
            if (mCallback != null) {
                mCallback.onSucceed();
            }
        }

        @Override
        public void onError() {
            if (mCallback != null) {
                mCallback.onError();
            }
        }
    }
}

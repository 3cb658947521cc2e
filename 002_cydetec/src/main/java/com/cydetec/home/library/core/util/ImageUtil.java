/*
 * Wraps Picasso's shared instance for the app's common image loads and for saving a picture to the
 * public picture folder. The load methods differ only in source, scaling and placeholders, and
 * each tags its request with the given context. saveImageFromUrl builds a Target that writes the
 * bitmap through BitmapUtils into a StorageUtil folder. That Target stays in a static set from the
 * moment it is handed to Picasso until one of its callbacks runs.
 */
package com.cydetec.home.library.core.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.cydetec.home.library.core.storage.StorageUtil;
import com.cydetec.home.library.core.view.CropCircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Image loading through Picasso's singleton (set up by the application).
 */
public class ImageUtil {

    /**
     * Picasso holds Targets weakly; the saves in flight are held here until they finish.
     */
    private static final Set<Target> sSaveTargets = new HashSet<>();

    public interface SaveListener {
        void onSuccess(File file);

        void onFailed();
    }

    public static Picasso getInstance(Context context) {
        return Picasso.with(context);
    }

    /**
     * fit() waits until the ImageView has a size and decodes to that size; the context tag lets
     * Picasso pause or cancel all requests of that context together.
     */
    public static void loadCenterCrop(Context context, String url, int placeholderResId, int errorResId, ImageView imageView) {
        getInstance(context).load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .fit()
                .centerCrop()
                .tag(context)
                .into(imageView);
    }

    public static void loadCenterCrop(Context context, File file, int placeholderResId, int errorResId, ImageView imageView) {
        getInstance(context).load(file)
                .placeholder(placeholderResId)
                .error(errorResId)
                .fit()
                .centerCrop()
                .tag(context)
                .into(imageView);
    }

    public static void loaderCenterInside(Context context, String url, Drawable placeholder, Drawable error, ImageView imageView) {
        getInstance(context).load(url)
                .placeholder(placeholder)
                .error(error)
                .fit()
                .centerInside()
                .tag(context)
                .into(imageView);
    }

    /**
     * There is no fit() here, so the whole picture is decoded before CropCircleTransformation cuts
     * it to a circle.
     */
    public static void loadImageCircle(Context context, String url, int placeholderResId, int errorResId, ImageView imageView) {
        getInstance(context).load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .transform(new CropCircleTransformation())
                .tag(context)
                .into(imageView);
    }

    /**
     * Loads the picture at url (http(s) or a local path) and writes it as a JPEG into the public
     * picture folder, then tells the media scanner. The listener is called on the main thread.
     */
    public static void saveImageFromUrl(final Context context, String url, final SaveListener listener) {
        // The Target is kept in a static set, so it holds the application context rather than the
        // caller's.
        final Context appContext = context.getApplicationContext();
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removed before anything else, so the set lets go of the Target whether writing
                // succeeds or fails.
                sSaveTargets.remove(this);
                File dir = StorageUtil.getPublicDirectory(appContext, StorageUtil.DRI_IMG);
                String fileName = System.currentTimeMillis() + ".jpg";
                if (BitmapUtils.saveBitmapToFile(dir.getPath(), fileName, bitmap, Bitmap.CompressFormat.JPEG)) {
                    File file = new File(dir, fileName);
                    // The scan broadcast makes the new file show up in media listings.
                    appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    listener.onSuccess(file);
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                sSaveTargets.remove(this);
                listener.onFailed();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Added before into(), because Picasso can call onBitmapLoaded at once from its memory
        // cache, and the remove there must find the Target already in the set.
        sSaveTargets.add(target);
        // A string holding "://", such as an https address, loads as a URL; anything else, such as
        // /sdcard/a.jpg, loads as a local file.
        if (url.contains("://")) {
            getInstance(context).load(url).into(target);
        } else {
            getInstance(context).load(new File(url)).into(target);
        }
    }
}

/*
 * Helpers for common bitmap work: scaling by size or by long side, rotating, drawing a View into a
 * bitmap, decoding a file downsampled to a size limit, and writing a bitmap as JPEG bytes or to a
 * file. The JPEG paths step quality down by 10 from 100 until the output fits a size budget in KB.
 * getBitmapFromFile and compressBitmapToBytes both use scale(bitmap, maxSize) to cap the long
 * side.
 */
package com.cydetec.home.library.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.io.CloseableUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类,解决一些公共图片处理
 */
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * 对Bitmap进行缩放压缩
     *
     * @return byte[]
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, int reSize, int memory) {
        // Caps the long side at reSize first. A null bitmap gives an empty array rather than null.
        bitmap = scale(bitmap, reSize);
        if (bitmap == null) {
            return new byte[0];
        }
        byte[] bytes;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            if (memory > 0) {
                int options = 100;
                // 质量不可低于0
                while (options >= 0 && baos.toByteArray().length / 1024 > memory) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                }
            }
            bytes = baos.toByteArray();
        } finally {
            CloseableUtil.closeSilently(baos);
        }
        return bytes;
    }

    /**
     * 保存图片
     *
     * @param bitmap   图片
     * @param dirPath  文件路径
     * @param fileName 文件名称
     * @param format   图片格式
     */
    public static boolean saveBitmapToFile(String dirPath, String fileName,
                                           Bitmap bitmap, Bitmap.CompressFormat format) {
        if (TextUtils.isEmpty(dirPath)
                || TextUtils.isEmpty(fileName) || bitmap == null) {
            return false;
        }

        if (format == null) {
            // PNG is lossless, so the quality of 100 passed below has no effect for it.
            format = Bitmap.CompressFormat.PNG;
        }

        boolean success = false;
        FileOutputStream fileOutputStream = null;

        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                boolean createDirSuccess = dir.mkdirs();
                if (!createDirSuccess) {
                    return false;
                }
            }

            File file = new File(dirPath, fileName);
            // Any existing file with that name is removed before writing.
            if (file.exists()) {
                file.delete();
            }

            fileOutputStream = new FileOutputStream(file);
            // Returns true only when compress reports success and the flush does not throw.
            if (bitmap.compress(format, 100, fileOutputStream)) {
                fileOutputStream.flush();
                success = true;
            }
        } catch (FileNotFoundException e) {
            LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
        } catch (IOException e) {
            LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
        } finally {
            CloseableUtil.closeSilently(fileOutputStream);
        }
        return success;
    }

    /**
     * 获取View的缓存视图
     */
    public static Bitmap retrieveViewSnapshot(View view, int left, int top, int right, int bottom) {
        // The four arguments are margins trimmed from each edge. Example: a 1080x1920 view with
        // top 100 and the others 0 gives a 1080x1820 bitmap. If the result is not positive,
        // Bitmap.createBitmap throws.
        int width = view.getWidth() - left - right;
        int height = view.getHeight() - top - bottom;
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        // Shifts drawing so that the point (left, top) of the view lands at the bitmap origin,
        // which crops the left and top margins.
        canvas.translate(-left, -top);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        view.draw(canvas);
        return snapshot;
    }

    /**
     * 缩放到指定宽高；宽高不变时返回原图
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 等比缩放，使长边不超过maxSize；已不超过时返回原图
     */
    public static Bitmap scale(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= maxSize) {
            return bitmap;
        }
        // Example: 4000x3000 with maxSize 1000 gives a ratio of 0.25 and a 1000x750 result. The
        // max(1, …) keeps a very thin image such as 4000x1 from rounding to zero height.
        float ratio = (float) maxSize / longSide;
        return scale(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)));
    }

    /**
     * 顺时针旋转degrees度，返回新图，原图不回收
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取图片文件，按2的幂采样使长边接近maxSize，再缩放到长边不超过maxSize；读取失败返回null
     */
    public static Bitmap getBitmapFromFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the dimensions are read. A zero or negative size means
        // the file could not be decoded.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles the sample size while half the sampled long side still reaches maxSize. Example:
        // 4000 and 1000 give sample sizes 2, then 4, and stop at 8 because 500 < 1000, so the
        // image decodes about 1000 pixels long.
        while (longSide / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Bitmap scaled = scale(bitmap, maxSize);
        // Recycles the decoded bitmap only when scaling made a new one; when the decode returns
        // null, scale also returns null and nothing is recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 以JPEG保存图片，逐步降低质量直到不超过maxSizeKb（质量最低到0）
     */
    public static boolean saveBitmapToFile(String dirPath, String fileName, Bitmap bitmap, int maxSizeKb) {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName) || bitmap == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The whole encoding happens in memory before the file is opened, so the file is opened
        // only after a quality has been chosen. A maxSizeKb of zero or less keeps quality 100.
        while (maxSizeKb > 0 && quality > 0 && baos.size() / 1024 > maxSizeKb) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates any existing file of that name.
            fileOutputStream = new FileOutputStream(new File(dir, fileName));
            baos.writeTo(fileOutputStream);
            fileOutputStream.flush();
            return true;
        } catch (IOException e) {
            LogUtils.logError(TAG, "save bitmap failed", e);
            return false;
        } finally {
            CloseableUtil.closeSilently(fileOutputStream);
        }
    }
}

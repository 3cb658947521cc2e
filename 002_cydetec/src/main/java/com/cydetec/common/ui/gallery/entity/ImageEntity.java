package com.cydetec.common.ui.gallery.entity;

import android.text.TextUtils;

/**
 * A picture of the album: its file and whether it is chosen. Equal when the file is.
 */
public class ImageEntity {
    private final String mImagePath;
    private boolean mChecked;

    public ImageEntity(String imagePath) {
        mImagePath = imagePath;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageEntity && TextUtils.equals(mImagePath, ((ImageEntity) o).mImagePath);
    }

    @Override
    public int hashCode() {
        return mImagePath != null ? mImagePath.hashCode() : 0;
    }
}

package com.cydetec.common.ui.gallery.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the album: its name, its pictures (the first one is its cover) and whether it is the
 * folder shown. Equal when the name is.
 */
public class FolderEntity {
    private final String mFolderName;
    private final List<ImageEntity> mImages = new ArrayList<>();
    private boolean mChecked;

    public FolderEntity(String folderName) {
        mFolderName = folderName;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public List<ImageEntity> getImages() {
        return mImages;
    }

    public int getImageCount() {
        return mImages.size();
    }

    /**
     * The cover's file, null for an empty folder.
     */
    public String getThumbPath() {
        return mImages.isEmpty() ? null : mImages.get(0).getImagePath();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FolderEntity && TextUtils.equals(mFolderName, ((FolderEntity) o).mFolderName);
    }

    @Override
    public int hashCode() {
        return mFolderName != null ? mFolderName.hashCode() : 0;
    }
}

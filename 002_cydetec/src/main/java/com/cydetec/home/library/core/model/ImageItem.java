package com.cydetec.home.library.core.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A picture of the gallery: a local file (imagePath) or a remote one (imageUrl), with its
 * selection state. Two items are equal when they name the same file and URL, so an item that
 * came back through an Intent matches the one held here.
 */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imagePath;
    private String imageUrl;
    private boolean selected;
    private int nativePosition;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getNativePosition() {
        return nativePosition;
    }

    public void setNativePosition(int nativePosition) {
        this.nativePosition = nativePosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        return TextUtils.equals(imagePath, other.imagePath) && TextUtils.equals(imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        int result = imagePath != null ? imagePath.hashCode() : 0;
        return 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }
}

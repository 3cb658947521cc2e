package com.cydetec.photocollection;

/**
 * The page the photo collection opens on: the photo wall (SortPage), or the album or the camera
 * right over it.
 */
public enum PageName {
    SortPage,
    AlbumPage,
    CameraPage
}

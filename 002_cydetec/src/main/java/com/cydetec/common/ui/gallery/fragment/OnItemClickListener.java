package com.cydetec.common.ui.gallery.fragment;

/**
 * A tapped item of the album lists: the library's
 * {@link com.cydetec.home.library.core.itf.OnItemClickListener}.
 */
public interface OnItemClickListener<T> extends com.cydetec.home.library.core.itf.OnItemClickListener<T> {
}

package com.cydetec.home.library.core.dialog;

/**
 * One grid cell: imgRes drawable, describe caption, plus a free-form tag carried to callbacks.
 */
public class ImgListDialogVo {
    public int imgRes;
    public String describe;
    public String tag;

    public ImgListDialogVo(int imgRes, String describe, String tag) {
        this.imgRes = imgRes;
        this.describe = describe;
        this.tag = tag;
    }
}

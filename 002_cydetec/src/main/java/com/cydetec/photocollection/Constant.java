package com.cydetec.photocollection;

/**
 * Limits of the photo collection, set by the screen that opens it.
 */
public class Constant {
    /** Most pictures the collection holds */
    public static int MAX_PICTURE_COUNT = 200;
    /** Largest size of one saved picture, in KB */
    public static int MAX_PICTURE_SIZE_KB = 1024 * 5;
}

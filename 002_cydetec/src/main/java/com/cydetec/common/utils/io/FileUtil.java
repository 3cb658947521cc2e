package com.cydetec.common.utils.io;

import java.io.File;
import java.io.IOException;

/**
 * File and directory helpers.
 */
public final class FileUtil {

    private FileUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * Makes the directory and its parents when missing.
     *
     * @return whether the directory exists afterwards
     */
    public static boolean checkAndMkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     *
     * @throws IOException when the directory is missing or something in it cannot be deleted
     */
    public static void cleanDirectory(File directory) throws IOException {
        if (!directory.isDirectory()) {
            throw new IOException(directory + " is not a directory");
        }
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("failed to list contents of " + directory);
        }
        IOException failure = null;
        for (File file : files) {
            try {
                forceDelete(file);
            } catch (IOException e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    /**
     * Deletes the file, or the directory with all it holds.
     */
    private static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            cleanDirectory(file);
        }
        if (!file.delete() && file.exists()) {
            throw new IOException("unable to delete " + file);
        }
    }
}

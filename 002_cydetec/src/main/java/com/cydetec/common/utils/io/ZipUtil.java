package com.cydetec.common.utils.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives.
 */
public final class ZipUtil {

    private static final int BUFFER_SIZE = 8 * 1024;

    private ZipUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * Writes the files (each by its name, at the archive's top) into a new zip file, replacing any
     * file of that name. Null slots and missing files are skipped.
     */
    public static void zipFiles(File[] files, File zipFile) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new BufferedInputStream(new FileInputStream(file));
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    CloseableUtil.closeSilently(in);
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }
}

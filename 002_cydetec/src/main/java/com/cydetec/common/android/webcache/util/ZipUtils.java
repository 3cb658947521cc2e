/*
 * Extracts a zip archive into a directory. Each entry's path is resolved canonically and checked
 * against the target. Missing directories are created, and each file's data is copied through an 8
 * KB buffer.
 */
package com.cydetec.common.android.webcache.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    private static final int BUFFER_LEN = 8192;

    private ZipUtils() {
        throw new UnsupportedOperationException("No instance");
    }

    /**
     * Extracts every entry of the zip into destDir, keeping the entries' paths and replacing
     * existing files.
     *
     * @throws IOException when the zip cannot be read, a file cannot be written, or an entry would
     *                     land outside destDir
     */
    public static void unzipFile(File zipFile, File destDir) throws IOException {
        // The trailing separator makes the prefix test exact: with destDir /data/cache, a file
        // under /data/cache2 does not start with /data/cache/ and is rejected.
        String destPath = destDir.getCanonicalPath() + File.separator;
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destDir, entry.getName());
                // an entry named like "../x" must not escape the target directory
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("zip entry outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!file.isDirectory() && !file.mkdirs()) {
                        throw new IOException("can not create " + file);
                    }
                    continue;
                }
                // Parent directories are created here as well, because an archive may list a file
                // before its directory entry, or without one.
                File parent = file.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("can not create " + parent);
                }
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new BufferedInputStream(zip.getInputStream(entry));
                    // FileOutputStream truncates an existing file, which is how existing files get
                    // replaced.
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    byte[] buffer = new byte[BUFFER_LEN];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } finally {
                    // Closed per entry, so only one output file is open at a time; closeIO accepts
                    // a null out when opening the input failed.
                    CloseUtils.closeIO(in, out);
                }
            }
        } finally {
            // The outer finally releases the archive even when an entry throws partway through.
            zip.close();
        }
    }
}

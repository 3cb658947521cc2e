/*
 * Computes a file's MD5 by streaming it through a MessageDigest in 8 KB chunks, so the whole file
 * is never held in memory.
 */
package com.cydetec.loader.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 流相关工具
 */
public class IoStreamUtils {

    /**
     * The MD5 digest of the file's bytes, null when the file can't be read.
     */
    public static byte[] readMD5(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Only the first len bytes of the buffer are new; the last read usually fills it
                // part way.
                digest.update(buffer, 0, len);
            }
            return digest.digest();
        } catch (IOException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } finally {
            // in stays null when opening the file fails, so there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // the digest is already taken
                }
            }
        }
    }
}
